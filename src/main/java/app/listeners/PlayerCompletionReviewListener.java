/*
 * When a video finishes, attaches a PlayerReviewCompleteCallback to the player activity's
 * review-info task, which can then start the in-app review.
 */
package app.listeners;

import android.media.MediaPlayer;

import com.bridatix.magic.video.song_video_status.Activity.PlayerActivity;

public final class PlayerCompletionReviewListener implements MediaPlayer.OnCompletionListener {
    public final PlayerActivity activity;
    public PlayerCompletionReviewListener(PlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        // Each completion attaches one more callback, so a video that finishes again will ask for
        // the review flow again.
        activity.reviewRequest.addOnCompleteListener(new PlayerReviewCompleteCallback(activity));
    }
}
