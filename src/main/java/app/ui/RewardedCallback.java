/*
 * Tracks the rewarded ad's full-screen events for the generate screen. On dismissal it clears the
 * fragment's ad and requests a new one; on a failed show it only clears the ad.
 */
package app.ui;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.norridor.aiphotogenerator.ui.generate.GenerateFragment;

public final class RewardedCallback extends FullScreenContentCallback {

    public final GenerateFragment fragment;


    public RewardedCallback(GenerateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        GenerateFragment fragment = this.fragment;
        // Generation is not started here; the reward listener in PickImageResultCallback starts
        // it.
        fragment.rewardedAd = null;
        fragment.loadRewardedAd();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        this.fragment.rewardedAd = null;
    }

    @Override
    public void onAdShowedFullScreenContent() {}

}
