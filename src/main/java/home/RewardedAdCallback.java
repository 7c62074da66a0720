/*
 * Handles full-screen events of the home screen's rewarded ad: dismissal clears the fragment's ad
 * and requests a new one, a failed show only clears it, and showing does nothing.
 */
package home;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.norridor.aiphotogenerator.ui.home.HomeFragment;

import kotlin.jvm.internal.Intrinsics;

public final class RewardedAdCallback extends FullScreenContentCallback {
    public final HomeFragment fragment;

    public RewardedAdCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        // Cleared before the reload so the dismissed ad is not shown again while the new one
        // loads.
        this.fragment.rewardedAd = null;
        this.fragment.loadRewardedAd();
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        Intrinsics.checkNotNullParameter(adError, "adError");
        this.fragment.rewardedAd = null;
    }

    @Override
    public final void onAdShowedFullScreenContent() {
    }
}
