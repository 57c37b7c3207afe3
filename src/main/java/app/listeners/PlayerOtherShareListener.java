/*
 * Handles the general share button. A downloaded video goes to the general share path. Otherwise
 * the share dialog opens with option 4, the general share in PlayerShareDialogListener. Either way
 * playback pauses and the menu closes.
 */
package app.listeners;

import android.view.View;

import com.bridatix.magic.video.song_video_status.Activity.PlayerActivity;

public final class PlayerOtherShareListener implements View.OnClickListener {
    public final PlayerActivity activity;
    public PlayerOtherShareListener(PlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (activity.downloadChecker.isDownloaded(activity.videoId)) {
            activity.adHelper.share(activity.videoTitle);
        } else {
            activity.showShareDialog(4);
        }
        PlayerActivity.videoView.pause();
        activity.closeFabMenu();
    }
}
