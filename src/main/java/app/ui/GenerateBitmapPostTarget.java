package app.ui;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.norridor.aiphotogenerator.ui.generate.GenerateFragment;

import app.databinding.GenerateBinding;

/**
 * Same scaling as the reference-image callback, then follow-up work is posted to the image
 * container.
 */
public final class GenerateBitmapPostTarget extends a0.c_2<Bitmap> {
   public final GenerateFragment fragment;

   @Override
   public void c(Object p0) {
      Bitmap bitmap = (Bitmap) p0;
      // scale down to at most 512 px wide, keeping the aspect ratio
      int width = Math.min(bitmap.getWidth(), 512);
      Bitmap scaled = Bitmap.createScaledBitmap(bitmap, width, bitmap.getHeight() * width / bitmap.getWidth(), true);
      ((GenerateBinding) this.fragment.getBinding()).inputImage.setImageBitmap(scaled);
      View container = ((GenerateBinding) this.fragment.getBinding()).imageContainer;
      GenerateFragment fragment = this.fragment;
      // Posting defers that work until after the current UI-thread message, once the new bitmap is
      // set.
      container.post(new androidx.activity.a_2(fragment, 4));
   }

   @Override
   public void h(Drawable drawable) {
   }

   public GenerateBitmapPostTarget(GenerateFragment fragment) {
      super();
      this.fragment = fragment;
   }
}
