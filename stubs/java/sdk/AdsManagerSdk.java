/*
 * Stand-in for the Play Store in-app update manager (no store can be reached here), under the name
 * the app uses. It reports no update available; only a test's own call may set another availability.
 */
package sdk;

import android.app.Activity;
import android.content.IntentSender;

import app.update.UpdateInfo;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class AdsManagerSdk {
    /** What the store reports; 1 = no update available. */
    public static int availability = 1;
    /** The update info whose flow was last started, or null. */
    public UpdateInfo startedFlow;

    public Task<UpdateInfo> getTaskRunner() {
        return Tasks.forResult(new UpdateInfo(availability));
    }

    public void startUpdateFlow(UpdateInfo updateInfo, Activity activity) throws IntentSender.SendIntentException {
        startedFlow = updateInfo;
    }
}
