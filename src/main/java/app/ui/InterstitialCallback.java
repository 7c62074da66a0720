/*
 * Handles an interstitial ad's full-screen events for the generate screen. When the ad is
 * dismissed, it clears the fragment's ad, starts generation and requests a new ad.
 */
package app.ui;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.norridor.aiphotogenerator.ui.generate.GenerateFragment;

public final class InterstitialCallback extends FullScreenContentCallback {

    public final GenerateFragment fragment;


    public InterstitialCallback(GenerateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        GenerateFragment fragment = this.fragment;
        fragment.interstitialAd = null;
        fragment.startGeneration();
        this.fragment.loadInterstitialAd();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // A failed show starts no generation and requests no replacement ad here.
        this.fragment.interstitialAd = null;
    }

    @Override
    public void onAdShowedFullScreenContent() {}

}
