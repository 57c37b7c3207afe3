/*
 * Gates entry to the language screen on storage access. Without both read and write grants the
 * click only asks for them. With both it builds an intent for LanguageActivity and hands it to the
 * activity's ad manager to show an ad before starting it.
 */
package app.listeners;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bridatix.magic.video.song_video_status.Activity.HomeActivity;
import com.bridatix.magic.video.song_video_status.Activity.LanguageActivity;

public final class HomePermissionClickListener implements View.OnClickListener {
    public final HomeActivity activity;
    public HomePermissionClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Both storage permissions must be granted; one missing grant counts as not granted.
        boolean isPermissionsAgranted = ContextCompat.checkSelfPermission(activity.getApplicationContext(), "android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(activity.getApplicationContext(), "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED;
        if (!isPermissionsAgranted) {
            // Both permissions are asked for even if one is already granted. 200 is the request
            // code that the activity receives back with the result; this click does not navigate
            // afterwards.
            ActivityCompat.requestPermissions(activity,new String[]{"android.permission.READ_EXTERNAL_STORAGE","android.permission.WRITE_EXTERNAL_STORAGE"}, 200);
        } else {
            Intent intent = new Intent(activity, LanguageActivity.class);
            // Navigation goes through adManager instead of startActivity, so that this screen
            // change can be tied to an ad.
            activity.adManager.showAdThenStart(intent);
        }
    }
}
