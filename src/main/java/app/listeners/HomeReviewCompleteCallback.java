/*
 * Runs once the review-info request of a HomeActivity completes. Only on success does it start the
 * in-app review flow, and it then closes the app through HomeExitCallback.
 */
package app.listeners;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import com.google.android.play.core.review.ReviewInfo;
import com.bridatix.magic.video.song_video_status.Activity.HomeActivity;

public final class HomeReviewCompleteCallback implements OnCompleteListener<ReviewInfo> {
    public final HomeActivity activity;
    public HomeReviewCompleteCallback(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete(Task<ReviewInfo> task) {
        // A failed request is ignored, so the app stays open and no review is shown.
        if (task.isSuccessful()) {
            activity.reviewManager.launchReviewFlow(activity, task.getResult()).addOnCompleteListener(new HomeExitCallback(activity));
        }
    }
}
