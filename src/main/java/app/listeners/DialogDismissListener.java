package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.bridatix.magic.video.song_video_status.Activity.HomeActivity;

public final class DialogDismissListener implements View.OnClickListener {
    public final Dialog dialog;
    public DialogDismissListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        Dialog dialog = this.dialog;
        int i = HomeActivity.REQUEST_CODE;
        dialog.dismiss();
    }
}
