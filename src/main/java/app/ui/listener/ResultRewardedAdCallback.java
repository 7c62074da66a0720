package app.ui.listener;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.norridor.aiphotogenerator.ui.result.ResultFragment;

import kotlin.jvm.internal.Intrinsics;

/** The full-screen callback ResultFragment gives its rewarded ad (the reward listener does the action). */
public final class ResultRewardedAdCallback extends FullScreenContentCallback
{
    /**
     * The callback clears this fragment's rewardedAd on failure or dismissal.
     */
    public final ResultFragment fragment;

    public ResultRewardedAdCallback(ResultFragment fragment)
    {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError)
    {
        Intrinsics.checkNotNullParameter(adError, "adError");
        // A failed show only clears the reference; no replacement ad is loaded on this path.
        fragment.rewardedAd = null;
    }

    /**
     * Showing changes nothing; rewardedAd stays set until dismissal or a failed show.
     */
    @Override
    public final void onAdShowedFullScreenContent()
    {
    }

    @Override
    public final void onAdDismissedFullScreenContent()
    {
        // After dismissal the next rewarded ad is loaded.
        fragment.rewardedAd = null;
        // Loaded only after dismissal, never after a failed show.
        fragment.loadRewardedAd();
    }
}
