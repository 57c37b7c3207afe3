/*
 * Handles the WhatsApp share button. A downloaded video goes straight to WhatsApp. Otherwise the
 * share dialog opens with option 1, which PlayerShareDialogListener maps to WhatsApp. Either way
 * playback pauses and the menu closes.
 */
package app.listeners;

import android.view.View;

import com.bridatix.magic.video.song_video_status.Activity.PlayerActivity;

public final class PlayerWhatsAppShareListener implements View.OnClickListener {
    public final PlayerActivity activity;
    public PlayerWhatsAppShareListener(PlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (activity.downloadChecker.isDownloaded(activity.videoId)) {
            activity.adHelper.shareToApp("com.whatsapp", activity.videoTitle);
        } else {
            activity.showShareDialog(1);
        }
        PlayerActivity.videoView.pause();
        activity.closeFabMenu();
    }
}
