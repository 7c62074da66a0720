/*
 * Completion listener for the in-app review request. When the request succeeds and the fragment
 * still has an activity, it launches the review flow with the returned ReviewInfo. A failed
 * request or a detached fragment ends without any action.
 */
package app.ui.listener;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.norridor.aiphotogenerator.ui.result.ResultFragment;

import kotlin.jvm.internal.Intrinsics;

public final class ReviewFlowListener implements OnCompleteListener {
    public final ResultFragment fragment;
    public final ReviewManager manager;

    public ReviewFlowListener(ResultFragment fragment, ReviewManager manager) {
        this.fragment = fragment;
        this.manager = manager;
    }

    @Override
    public final void onComplete(Task task) {
        Fragment fragment = this.fragment;
        ReviewManager manager = this.manager;
        int initFlag = ResultFragment.initFlag;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(manager, "$manager");
        Intrinsics.checkNotNullParameter(task, "task");
        if (task.isSuccessful()) {
            // The result is read only after isSuccessful, because getResult throws for a failed
            // task.
            ReviewInfo reviewInfo = (ReviewInfo) task.getResult();
            // getActivity is null once the fragment has been detached, and then no flow is
            // launched.
            FragmentActivity activity = fragment.getActivity();
            if (activity != null) {
                Task flow = manager.launchReviewFlow(activity, reviewInfo);
                Intrinsics.checkNotNullExpressionValue(flow, "manager.launchReviewFlow(it, reviewInfo)");
                // The flow's completion needs no handling, so an empty listener is attached.
                flow.addOnCompleteListener(done -> { });
            }
        }
    }
}
