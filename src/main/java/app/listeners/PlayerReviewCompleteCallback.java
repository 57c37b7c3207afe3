package app.listeners;

import app.tasks.CompleteListener;
import app.tasks.TaskRunner;

import com.google.android.play.core.review.ReviewInfo;
import com.bridatix.magic.video.song_video_status.Activity.PlayerActivity;
import com.bridatix.magic.video.song_video_status.view.UniversalMediaController;

public final class PlayerReviewCompleteCallback implements CompleteListener {
    public final PlayerActivity activity;
    public PlayerReviewCompleteCallback(PlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete(TaskRunner taskRunner) {
        PlayerActivity activity = this.activity;
        UniversalMediaController mediaController = PlayerActivity.mediaController;
        activity.getClass();
        // The review flow runs only when the request succeeded, using its ReviewInfo result.
        // Completion goes to ReviewFlowCompleteListener, and a failed request is ignored.
        if (taskRunner.isSuccessful()) {
            activity.adLoader.launchReviewFlow(activity, (ReviewInfo) taskRunner.getResult()).addCompleteListener(new ReviewFlowCompleteListener());
        }
    }
}
