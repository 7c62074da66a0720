/*
 * Handles two events for the generate screen: the result of an image-pick activity, and a reward
 * earned from an ad. A successful pick that carries a URI shows the image card, hides the select
 * button, stores the URI string in the fragment's result data, and loads the image through Glide
 * into a GenerateBitmapPostTarget. An earned reward starts generation.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.norridor.aiphotogenerator.ui.generate.GenerateFragment;


public final class PickImageResultCallback implements ActivityResultCallback<ActivityResult>, OnUserEarnedRewardListener {
   public final GenerateFragment fragment;

   @Override
   public void onActivityResult(ActivityResult result) {
      // Cancelled picks and results without a URI leave the screen unchanged.
      if (result.getResultCode() == Activity.RESULT_OK) {
         Intent data = result.getData();
         if (data != null) {
            Uri uri = data.getData();
            if (uri != null) {
               // The same string is both stored in the result data and handed to Glide as the load
               // source.
               String uriString = uri.toString();
               fragment.getBinding().cardImage.setVisibility(View.VISIBLE);
               fragment.getBinding().btnSelectImage.setVisibility(View.GONE);
               fragment.getResultData().setInputImage(uriString);
               // Glide is bound to the fragment, so this load follows the fragment's lifecycle.
               RequestBuilder<Bitmap> requestBuilder = Glide.with(fragment).asBitmap().load(uriString);
               requestBuilder.into(new GenerateBitmapPostTarget(fragment));
            }
         }
      }
   }

   @Override
   public void onUserEarnedReward(RewardItem item) {
      // With rewarded ads, generation starts here when the reward is earned; RewardedCallback only
      // clears and reloads the ad on dismissal.
      fragment.startGeneration();
   }

   public PickImageResultCallback(GenerateFragment fragment) {
      this.fragment = fragment;
   }
}
