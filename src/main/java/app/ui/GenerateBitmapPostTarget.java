/*
 * Glide target for the generate screen that receives a loaded bitmap. It shrinks the bitmap to at
 * most 512 pixels wide, shows it in the selected-image view, and then asks the image container to
 * lay itself out again.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import com.norridor.aiphotogenerator.ui.generate.GenerateFragment;

public final class GenerateBitmapPostTarget extends CustomTarget<Bitmap> {
   public final GenerateFragment fragment;

   @Override
   public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
      // scale down to at most 512 px wide, keeping the aspect ratio
      int width = Math.min(bitmap.getWidth(), 512);
      // The height keeps the ratio. A 2048x1536 bitmap becomes 512 wide and 1536*512/2048 = 384
      // high, while narrower bitmaps keep their size. Multiplying before dividing limits
      // truncation in the integer division.
      Bitmap scaled = Bitmap.createScaledBitmap(bitmap, width, bitmap.getHeight() * width / bitmap.getWidth(), true);
      this.fragment.getBinding().imgImageSelected.setImageBitmap(scaled);
      View container = this.fragment.getBinding().imageContainer;
      // Posting defers the layout request to the view's message queue, so it runs after the
      // current work on the UI thread.
      container.post(container::requestLayout); // re-lays out the container around the new picture
   }

   @Override
   public void onLoadCleared(@Nullable Drawable drawable) {
   }

   public GenerateBitmapPostTarget(GenerateFragment fragment) {
      super();
      this.fragment = fragment;
   }
}
