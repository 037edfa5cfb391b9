/*
 * Finishes the review request that ReportEffectCollector starts, with the ReviewManager that made
 * it, so the ReviewInfo goes back to that manager. A task that failed or was cancelled is dropped
 * with no message.
 */
package app.ui.event;

import com.briletix.sleepcenter.history.reportDetail.ReportDetailFragment;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;

/** When the in-app review request succeeds, the review flow is shown over the screen's activity. */
public final class ReviewFlowListener implements OnCompleteListener {
    public final ReviewManager reviewManager;
    public final ReportDetailFragment fragment;

    public ReviewFlowListener(ReviewManager reviewManager, ReportDetailFragment fragment) {
        this.reviewManager = reviewManager;
        this.fragment = fragment;
    }

    @Override
    public void onComplete(Task task) {
        if (task.isSuccessful()) {
            // requireActivity throws IllegalStateException if the fragment is no longer attached
            // when the task completes.
            this.reviewManager.launchReviewFlow(this.fragment.requireActivity(), (ReviewInfo) task.getResult());
        }
    }
}
