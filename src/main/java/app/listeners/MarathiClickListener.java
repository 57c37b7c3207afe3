/*
 * Passes the fixed code "6" to LanguageActivity.selectLanguage when its view is clicked.
 */
package app.listeners;

import android.view.View;

import com.bridatix.magic.video.song_video_status.Activity.LanguageActivity;

public final class MarathiClickListener implements View.OnClickListener {
    public final LanguageActivity activity;

    public MarathiClickListener(LanguageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.selectLanguage("6");
    }
}
