/*
 * Completion listener that ends the app's task stack with finishAffinity once a review flow task
 * completes, whether it succeeded or failed.
 */
package app.listeners;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import com.bridatix.magic.video.song_video_status.Activity.HomeActivity;

public final class HomeExitCallback implements OnCompleteListener<Void> {
    public final HomeActivity activity;
    public HomeExitCallback(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }

    @Override
    public final void onComplete(Task<Void> task) {
        activity.finishAffinity();
    }
}
