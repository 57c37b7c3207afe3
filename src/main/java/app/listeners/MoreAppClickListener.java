package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.bridatix.magic.video.song_video_status.Activity.LanguageActivity;

/**
 * Opens the store in the browser, on this app's listing, from where the maker's other apps are listed.
 */
public final class MoreAppClickListener implements View.OnClickListener {
    public final LanguageActivity activity;

    public MoreAppClickListener(LanguageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
    }
}
