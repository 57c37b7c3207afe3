/*
 * Runs once the player's review-info request completes. Only on success does it start the in-app
 * review flow, and it ends with a ReviewFlowCompleteListener, so the player stays open.
 */
package app.listeners;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import com.google.android.play.core.review.ReviewInfo;
import com.bridatix.magic.video.song_video_status.Activity.PlayerActivity;

public final class PlayerReviewCompleteCallback implements OnCompleteListener<ReviewInfo> {
    public final PlayerActivity activity;
    public PlayerReviewCompleteCallback(PlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete(Task<ReviewInfo> task) {
        // A failed request is ignored, so playback continues without a review.
        if (task.isSuccessful()) {
            activity.reviewManager.launchReviewFlow(activity, task.getResult()).addOnCompleteListener(new ReviewFlowCompleteListener());
        }
    }
}
