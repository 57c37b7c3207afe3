/*
 * Handles the Facebook share button. A downloaded video is shared straight to the Facebook app.
 * Otherwise the share dialog opens with option 2, which PlayerShareDialogListener maps to
 * Facebook. Either way playback pauses and the menu closes.
 */
package app.listeners;

import android.view.View;

import com.bridatix.magic.video.song_video_status.Activity.PlayerActivity;

public final class PlayerFacebookShareListener implements View.OnClickListener {
    public final PlayerActivity activity;
    public PlayerFacebookShareListener(PlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (activity.downloadChecker.isDownloaded(activity.videoId)) {
            activity.adHelper.shareToApp("com.facebook.katana", activity.videoTitle);
        } else {
            activity.showShareDialog(2);
        }
        PlayerActivity.videoView.pause();
        activity.closeFabMenu();
    }
}
