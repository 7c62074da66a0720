package x0;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.norridor.aiphotogenerator.model.ResultData;
import com.norridor.aiphotogenerator.ui.result.process.ProcessFragment;

/** Hands the loaded reference picture to the image-to-image request of the processing screen. */
public final class ImageLoadCallback extends CustomTarget<Bitmap> {
   /**
    * Held until the load ends; getViewModel and requireContext are read when the bitmap arrives.
    */
   public final ProcessFragment fragment;
   public final ResultData data;

   public ImageLoadCallback(ProcessFragment fragment, ResultData data) {
      this.fragment = fragment;
      this.data = data;
   }

   @Override
   public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
      // requireContext throws IllegalStateException if the fragment is no longer attached when the
      // load finishes.
      fragment.getViewModel().getImageToImage(fragment.requireContext(), bitmap, data);
   }

   /** An unreadable reference picture ends like a failed request: error toast and close. */
   @Override
   public void onLoadFailed(@Nullable Drawable errorDrawable) {
      // A null result is the failure signal.
      fragment.getViewModel().getImageResult().setValue(null);
   }

   /**
    * The bitmap is not kept here, so there is nothing to release.
    */
   @Override
   public void onLoadCleared(@Nullable Drawable drawable) {
   }
}
