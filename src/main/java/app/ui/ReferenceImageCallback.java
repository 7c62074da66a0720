package app.ui;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.norridor.aiphotogenerator.ui.generate.GenerateFragment;

import app.databinding.GenerateBinding;

public final class ReferenceImageCallback extends a0.c_2<Bitmap> {
   public final GenerateFragment fragment;

   @Override
   public void c(Object p0) {
      Bitmap bitmap = (Bitmap) p0;
      // scale down to at most 512 px wide, keeping the aspect ratio
      int width = Math.min(bitmap.getWidth(), 512);
      // The height keeps the ratio, so 1024x768 becomes 512x384. Narrower images keep their size,
      // and integer math truncates.
      Bitmap scaled = Bitmap.createScaledBitmap(bitmap, width, bitmap.getHeight() * width / bitmap.getWidth(), true);
      ((GenerateBinding) fragment.getBinding()).inputImage.setImageBitmap(scaled);
   }

   @Override
   public void h(Drawable drawable) {
   }

   public ReferenceImageCallback(GenerateFragment fragment) {
      super();
      this.fragment = fragment;
   }
}
