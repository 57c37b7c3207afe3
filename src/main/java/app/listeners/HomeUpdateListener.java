package app.listeners;

import android.content.IntentSender;

import com.google.android.gms.tasks.OnSuccessListener;
import app.update.UpdateInfo;

import com.bridatix.magic.video.song_video_status.Activity.HomeActivity;

public final class HomeUpdateListener implements OnSuccessListener<Object> {
    public final HomeActivity activity;
    public HomeUpdateListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Object o) {
        HomeActivity activity = this.activity;
        UpdateInfo updateInfo = (UpdateInfo) o;
        int i = HomeActivity.REQUEST_CODE;
        activity.getClass();
        if (updateInfo.availability == 3) {
            try {
                activity.adsManagerSdk.startUpdateFlow(updateInfo, activity);
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        }
    }
}
