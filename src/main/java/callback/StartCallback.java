/*
 * Handles a successful AppUpdateInfo lookup for HomeActivity, starting the immediate flow through
 * that activity's own appUpdateManager with HomeActivity.REQUEST_CODE, so the flow's result is
 * delivered to that activity.
 */
package callback;

import android.content.IntentSender;

import com.bridatix.magic.video.song_video_status.Activity.HomeActivity;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;

/**
 * Checked on every start of Home: an available update starts the store's immediate update flow.
 */
public final class StartCallback implements OnSuccessListener<AppUpdateInfo> {
    public final HomeActivity activity;

    public StartCallback(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(AppUpdateInfo appUpdateInfo) {
        // Any other availability, an update already in progress included, starts nothing here.
        if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
            try {
                activity.appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.IMMEDIATE, activity, HomeActivity.REQUEST_CODE);
            } catch (IntentSender.SendIntentException e) {
                // A failed send is printed and dropped; nothing retries it.
                e.printStackTrace();
            }
        }
    }
}
