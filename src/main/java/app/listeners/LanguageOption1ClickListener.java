/*
 * Click listener that passes option "1" to LanguageActivity.selectLanguage when the view bound to
 * the first language choice is tapped.
 */
package app.listeners;

import android.view.View;

import com.bridatix.magic.video.song_video_status.Activity.LanguageActivity;

public final class LanguageOption1ClickListener implements View.OnClickListener {
    public final LanguageActivity activity;
    public LanguageOption1ClickListener(LanguageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.selectLanguage("1");
    }
}
