package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.bridatix.magic.video.song_video_status.Activity.PlayerActivity;

public final class PlayerShareDialogListener implements View.OnClickListener {
    public final PlayerActivity.ShareDialogHandler owner;
    public final Dialog dialog;
    public final int shareOption;
    public PlayerShareDialogListener(PlayerActivity.ShareDialogHandler owner, int shareOption, Dialog dialog) {
        this.owner = owner;
        this.shareOption = shareOption;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        PlayerActivity.ShareDialogHandler activity = this.owner;
        int shareOption = this.shareOption;
        Dialog dialog = this.dialog;
        if (shareOption == 1) {
            activity.activity.adHelper.shareToApp("com.whatsapp", activity.activity.videoTitle);
        } else if (shareOption == 2) {
            activity.activity.adHelper.shareToApp("com.facebook.katana", activity.activity.videoTitle);
        } else if(shareOption == 3) {
            activity.activity.adHelper.shareToApp("com.instagram.android", activity.activity.videoTitle);
        } else if (shareOption == 4 || shareOption == 5) {
            activity.activity.adHelper.share(activity.activity.videoTitle);
        }
        // The dialog is dismissed for every option, unknown ones included.
        dialog.dismiss();
    }
}
