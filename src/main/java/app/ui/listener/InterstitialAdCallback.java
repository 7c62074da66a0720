package app.ui.listener;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.norridor.aiphotogenerator.ui.result.ResultFragment;

import k1.Intrinsics;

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
        Intrinsics.f(adError, "adError");
        ResultFragment owner = InterstitialAdCallback.this.fragment;
        // A failed show only clears the reference; no replacement ad is loaded on this path.
        owner.interstitialAd = null;
    }

    @Override
    public final void onAdShowedFullScreenContent()
    {
    }

    @Override
    public final void onAdDismissedFullScreenContent()
    {
        ResultFragment owner = InterstitialAdCallback.this.fragment;
        // After dismissal a rewarded ad is loaded, so the two ad types alternate with
        // RewardedAdCallback.
        owner.interstitialAd = null;
        InterstitialAdCallback.this.fragment.loadRewardedAd();
    }
}
