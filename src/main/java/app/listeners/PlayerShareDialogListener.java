/*
 * Click handler inside the player's share dialog. It maps the option number to a share target: 1
 * WhatsApp, 2 Facebook, 3 Instagram, and 4 or 5 the general share. It then dismisses the dialog.
 */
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
        if (shareOption == 1) {
            owner.activity.adHelper.shareToApp("com.whatsapp", owner.activity.videoTitle);
        } else if (shareOption == 2) {
            owner.activity.adHelper.shareToApp("com.facebook.katana", owner.activity.videoTitle);
        } else if(shareOption == 3) {
            owner.activity.adHelper.shareToApp("com.instagram.android", owner.activity.videoTitle);
        } else if (shareOption == 4 || shareOption == 5) {
            owner.activity.adHelper.share(owner.activity.videoTitle);
        }
        dialog.dismiss();
    }
}
