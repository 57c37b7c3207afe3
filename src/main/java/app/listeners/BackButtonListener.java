/*
 * Routes a click on its view to the activity's onBackPressed, so the view takes the same path as
 * back.
 */
package app.listeners;

import android.view.View;

import com.bridatix.magic.video.song_video_status.Activity.MainActivity;

public final class BackButtonListener implements View.OnClickListener {
    public final MainActivity activity;

    public BackButtonListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.onBackPressed();
    }
}
