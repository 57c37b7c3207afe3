/*
 * Delayed step that leaves the splash screen. It marks an ad as shown through the static AdManager
 * flag and builds an AppOpenManager for the splash activity with an intent for HomeActivity.
 */
package app.listeners;

import android.content.Intent;

import ads.AdManager;

import com.bridatix.magic.video.song_video_status.Activity.HomeActivity;
import com.bridatix.magic.video.song_video_status.Activity.SplashActivity;
import com.bridatix.magic.video.song_video_status.util.AppOpenManager;

public final class SplashNavigationTask implements Runnable {
    public final SplashActivity activity;
    public SplashNavigationTask(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // The static flag is set before AppOpenManager is created, so anything that reads it
        // during that setup already sees true.
        AdManager.adShown = true;
        Intent homeIntent = new Intent(activity, HomeActivity.class).setAction(null);
        // The instance is not stored here, so any work it does is started from its constructor.
        new AppOpenManager(activity, homeIntent);
    }
}
