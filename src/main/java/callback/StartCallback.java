package callback;

import android.content.IntentSender;

import app.update.UpdateInfo;

import com.bridatix.magic.video.song_video_status.Activity.HomeActivity;
import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Checked on every start of Home: an available update (2) starts the store's update flow.
 */
public final class StartCallback implements OnSuccessListener<UpdateInfo> {
    public final HomeActivity activity;

    public StartCallback(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(UpdateInfo updateInfo) {
        if (updateInfo.availability == 2) {
            try {
                activity.adsManagerSdk.startUpdateFlow(updateInfo, activity);
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        }
    }
}
