/*
 * Passes the fixed code "5" to LanguageActivity.selectLanguage when its view is clicked.
 */
package app.listeners;

import android.view.View;

import com.bridatix.magic.video.song_video_status.Activity.LanguageActivity;

public final class KannadaClickListener implements View.OnClickListener {
    public final LanguageActivity activity;

    public KannadaClickListener(LanguageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.selectLanguage("5");
    }
}
