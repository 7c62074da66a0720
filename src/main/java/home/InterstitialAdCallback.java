/*
 * Handles full-screen events of the home screen's interstitial ad. After dismissal it clears the
 * fragment's ad, continues to the result screen and loads a new ad; a failed show only clears the
 * ad.
 */
package home;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.norridor.aiphotogenerator.ui.home.HomeFragment;

import kotlin.jvm.internal.Intrinsics;

public final class InterstitialAdCallback extends FullScreenContentCallback {
    public final HomeFragment fragment;
    public final boolean reopenOnDismiss;

    public InterstitialAdCallback(HomeFragment fragment) {
        this.fragment = fragment;
        this.reopenOnDismiss = true;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        // reopenOnDismiss is set to true in the constructor and is final, so navigation follows
        // every dismissal.
        this.fragment.interstitialAd = null;
        if (this.reopenOnDismiss) {
            this.fragment.navigateToResult();
        }
        this.fragment.loadInterstitialAd();
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        Intrinsics.checkNotNullParameter(adError, "adError");
        this.fragment.interstitialAd = null;
    }

    @Override
    public final void onAdShowedFullScreenContent() {
    }
}
