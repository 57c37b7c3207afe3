/*
 * Wraps PackageManager lookups for one stored context and decides whether the current Binder
 * caller is an instant app.
 */
package app.instant;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Binder;

import app.platform.BuildCheck;

public final class PackageQuery {
    public final Context context;

    public PackageQuery(Context context) {
        this.context = context;
    }

    public final ApplicationInfo getApplicationInfo(String packageName, int flags) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getApplicationInfo(packageName, flags);
    }

    public final PackageInfo getPackageInfo(String packageName, int flags) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getPackageInfo(packageName, flags);
    }

    /**
     * Outside a Binder call, getCallingUid returns this process's uid, so the check falls back to
     * the cached InstantAppChecker answer.
     */
    public final boolean isCallerInstantApp() {
        int callingUid = Binder.getCallingUid();
        int myUid = android.os.Process.myUid();
        if (callingUid == myUid) {
            return InstantAppChecker.isInstantApp(this.context);
        }
        // Without platform instant app support, any other caller counts as not instant.
        if (!BuildCheck.supportsInstantApps()) {
            return false;
        }
        PackageManager packageManager = this.context.getPackageManager();
        int callingUid2 = Binder.getCallingUid();
        String nameForUid = packageManager.getNameForUid(callingUid2);
        // getNameForUid gives null for a uid with no package, which yields false.
        return nameForUid != null && this.context.getPackageManager().isInstantApp(nameForUid);
    }
}
