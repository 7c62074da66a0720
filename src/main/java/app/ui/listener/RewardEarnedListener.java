/*
 * Reward listener for ResultFragment's rewarded ad. Once the user earns the reward, it runs
 * upscaleImage when isAdFlow is true and navigateToProcess otherwise.
 */
package app.ui.listener;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.norridor.aiphotogenerator.ui.result.ResultFragment;

import kotlin.jvm.internal.Intrinsics;

public final class RewardEarnedListener implements OnUserEarnedRewardListener
{
    public final ResultFragment fragment;
    public final boolean isAdFlow;

    public RewardEarnedListener(ResultFragment fragment, boolean isAdFlow)
    {
        super();
        this.fragment = fragment;
        this.isAdFlow = isAdFlow;
    }

    @Override
    public final void onUserEarnedReward(RewardItem it)
    {
        ResultFragment fragment = this.fragment;
        boolean isAdFlow = this.isAdFlow;
        int initFlag = ResultFragment.initFlag;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(it, "it");
        // These are the same two actions the interstitial runs on dismissal; here they depend on
        // the reward being earned, not on the ad closing.
        if (isAdFlow) fragment.upscaleImage();
        else fragment.navigateToProcess();
    }
}
