/*
 * Glide target that shrinks a loaded bitmap to at most 512 pixels wide and shows it in the
 * generate screen's selected-image view. Unlike GenerateBitmapPostTarget, it requests no new
 * layout of the container.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import com.norridor.aiphotogenerator.ui.generate.GenerateFragment;

public final class ReferenceImageCallback extends CustomTarget<Bitmap> {
   public final GenerateFragment fragment;

   @Override
   public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
      // scale down to at most 512 px wide, keeping the aspect ratio
      int width = Math.min(bitmap.getWidth(), 512);
      // A 300x600 bitmap keeps its size, since 600*300/300 = 600. Only wider bitmaps shrink:
      // 1024x768 becomes 512 wide and 768*512/1024 = 384 high.
      Bitmap scaled = Bitmap.createScaledBitmap(bitmap, width, bitmap.getHeight() * width / bitmap.getWidth(), true);
      fragment.getBinding().imgImageSelected.setImageBitmap(scaled);
   }

   @Override
   public void onLoadCleared(@Nullable Drawable drawable) {
   }

   public ReferenceImageCallback(GenerateFragment fragment) {
      super();
      this.fragment = fragment;
   }
}
