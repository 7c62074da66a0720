package app.ui.listener;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.norridor.aiphotogenerator.ui.result.ResultFragment;

import kotlin.jvm.internal.Intrinsics;

/** The full-screen callback ResultFragment gives its interstitial ad: the action runs when it closes. */
public final class RewardedAdCallback extends FullScreenContentCallback
{
    public final ResultFragment fragment;
    public final boolean showNext;

    public RewardedAdCallback(ResultFragment fragment, boolean showNext)
    {
        super();
        this.fragment = fragment;
        this.showNext = showNext;
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError)
    {
        Intrinsics.checkNotNullParameter(adError, "adError");
        ResultFragment owner = RewardedAdCallback.this.fragment;
        // Cleared so the failed ad is not shown again; neither follow-up action runs on this path.
        owner.interstitialAd = null;
    }

    @Override
    public final void onAdShowedFullScreenContent()
    {
    }

    @Override
    public final void onAdDismissedFullScreenContent()
    {
        ResultFragment owner = RewardedAdCallback.this.fragment;
        // Every dismissal clears the ad, runs upscaleImage or navigateToProcess, then loads an
        // interstitial for the next turn.
        owner.interstitialAd = null;
        if (showNext) RewardedAdCallback.this.fragment.upscaleImage();
        else RewardedAdCallback.this.fragment.navigateToProcess();
        RewardedAdCallback.this.fragment.loadInterstitialAd();
    }
}
