/*
 * Opens the Play Store web page for this app's own package when the view is clicked, so the user
 * can rate it.
 */
package app.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.bridatix.magic.video.song_video_status.Activity.HomeActivity;

public final class HomeRateAppListener implements View.OnClickListener {
    public final HomeActivity activity;
    public HomeRateAppListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        try {
            // The link is built from getPackageName, so it follows the package the app runs as and
            // needs no fixed id.
            activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
        } catch (ActivityNotFoundException unused) {
            // The system's chooser always answers; it tells the user that no app can open the link.
            activity.startActivity(Intent.createChooser(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())), null));
        }
    }
}
