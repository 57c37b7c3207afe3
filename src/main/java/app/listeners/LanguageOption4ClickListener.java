/*
 * Serves two click roles chosen by mode. In ENGLISH_MODE the target is a LanguageActivity and
 * option "4" is selected; in any other mode the target is a Dialog and is dismissed.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.bridatix.magic.video.song_video_status.Activity.LanguageActivity;

public final class LanguageOption4ClickListener implements View.OnClickListener {
    public final Object target;
    public final int mode;
    /**
     * The target is untyped, so a target that does not match the mode fails only when clicked,
     * with a ClassCastException.
     */
    public LanguageOption4ClickListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch(this.mode){
            case LanguageActivity.ENGLISH_MODE:
                LanguageActivity activity = (LanguageActivity)this.target;
                activity.selectLanguage("4");
                return;
            default:
                Dialog dialog = (Dialog)this.target;
                dialog.dismiss();
                return;
        }

    }
}
