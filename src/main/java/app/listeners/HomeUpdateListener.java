/*
 * Success listener for an app-update check. It restarts an immediate update only when one
 * triggered earlier is still in progress, and reports the result under HomeActivity.REQUEST_CODE.
 */
package app.listeners;

import android.content.IntentSender;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;

import com.bridatix.magic.video.song_video_status.Activity.HomeActivity;

public final class HomeUpdateListener implements OnSuccessListener<AppUpdateInfo> {
    public final HomeActivity activity;
    public HomeUpdateListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(AppUpdateInfo appUpdateInfo) {
        // Every other availability value, including a new update simply being available, leaves
        // the app untouched here.
        if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
            try {
                activity.appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.IMMEDIATE, activity, HomeActivity.REQUEST_CODE);
            } catch (IntentSender.SendIntentException e) {
                // A failed launch is only printed, and the user continues without the update.
                e.printStackTrace();
            }
        }
    }
}
