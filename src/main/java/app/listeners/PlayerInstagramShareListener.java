/*
 * Handles the Instagram share button. A downloaded video goes straight to the Instagram app.
 * Otherwise the share dialog opens with option 3, which PlayerShareDialogListener maps to
 * Instagram. Either way playback pauses and the menu closes.
 */
package app.listeners;

import android.view.View;

import com.bridatix.magic.video.song_video_status.Activity.PlayerActivity;

public final class PlayerInstagramShareListener implements View.OnClickListener {
    public final PlayerActivity activity;
    public PlayerInstagramShareListener(PlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (activity.downloadChecker.isDownloaded(activity.videoId)) {
            activity.adHelper.shareToApp("com.instagram.android", activity.videoTitle);
        } else {
            activity.showShareDialog(3);
        }
        PlayerActivity.videoView.pause();
        activity.closeFabMenu();
    }
}
