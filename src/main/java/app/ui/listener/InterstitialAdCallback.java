package app.ui.listener;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.norridor.aiphotogenerator.ui.result.ResultFragment;

import kotlin.jvm.internal.Intrinsics;

/** The full-screen callback ResultFragment gives its rewarded ad (the reward listener does the action). */
public final class InterstitialAdCallback extends FullScreenContentCallback
{
    public final ResultFragment fragment;

    public InterstitialAdCallback(ResultFragment fragment)
    {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError)
    {
        Intrinsics.checkNotNullParameter(adError, "adError");
        ResultFragment owner = InterstitialAdCallback.this.fragment;
        // A failed show only clears the reference; no replacement ad is loaded on this path.
        owner.rewardedAd = null;
    }

    @Override
    public final void onAdShowedFullScreenContent()
    {
    }

    @Override
    public final void onAdDismissedFullScreenContent()
    {
        ResultFragment owner = InterstitialAdCallback.this.fragment;
        // After dismissal the next rewarded ad is loaded.
        owner.rewardedAd = null;
        InterstitialAdCallback.this.fragment.loadRewardedAd();
    }
}
