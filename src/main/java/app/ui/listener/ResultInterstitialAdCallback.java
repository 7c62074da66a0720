/*
 * Clears the fragment's interstitialAd reference when the ad fails to show or is dismissed. On
 * dismissal it then runs upscaleImage or navigateToProcess, chosen by the upscale flag, and loads
 * the next interstitial.
 */
package app.ui.listener;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.norridor.aiphotogenerator.ui.result.ResultFragment;

import kotlin.jvm.internal.Intrinsics;

/** The full-screen callback ResultFragment gives its interstitial ad: the action runs when it closes. */
public final class ResultInterstitialAdCallback extends FullScreenContentCallback
{
    public final ResultFragment fragment;
    public final boolean upscale;

    public ResultInterstitialAdCallback(ResultFragment fragment, boolean upscale)
    {
        super();
        this.fragment = fragment;
        this.upscale = upscale;
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError)
    {
        Intrinsics.checkNotNullParameter(adError, "adError");
        // A failed show only drops the reference; no action runs and no replacement ad is
        // requested here.
        fragment.interstitialAd = null;
    }

    @Override
    public final void onAdShowedFullScreenContent()
    {
    }

    @Override
    public final void onAdDismissedFullScreenContent()
    {
        fragment.interstitialAd = null;
        if (upscale) fragment.upscaleImage();
        else fragment.navigateToProcess();
        // The next ad is requested after the action, so the cleared reference can be refilled
        // before the next use.
        fragment.loadInterstitialAd();
    }
}
