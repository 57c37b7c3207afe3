/*
 * Handles one click in two ways, chosen by the mode passed in. POLICY_MODE treats the target as a
 * HomeActivity and opens a page in a viewer; any other mode treats it as a SplashActivity and
 * restarts that screen with its own launch intent.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import base.BaseActivity;

import com.bridatix.magic.video.song_video_status.Activity.HomeActivity;
import com.bridatix.magic.video.song_video_status.Activity.SplashActivity;

public final class HomeBlogOrRestartListener implements View.OnClickListener {
    public final BaseActivity target;
    public final int mode;
    /**
     * The target must be a HomeActivity for POLICY_MODE and a SplashActivity for every other mode,
     * or the cast in onClick throws ClassCastException.
     */
    public HomeBlogOrRestartListener(BaseActivity target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch(this.mode) {
            case HomeActivity.POLICY_MODE:
                HomeActivity activity = (HomeActivity)this.target;
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://app-blog.example/p/app-page.html"));
                activity.startActivity(intent);
                return;
            default:
                SplashActivity splashActivity = (SplashActivity)this.target;
                // The intent is read before finish so the restarted screen gets the same launch
                // extras and action.
                Intent restartIntent = splashActivity.getIntent();
                splashActivity.finish();
                splashActivity.startActivity(restartIntent);
                splashActivity.noInternetLayout.setVisibility(View.GONE);
                return;
        }

    }
}
