/*
 * Lazily creates one shared PackageQuery under a lock on INSTANCE; later calls return it whatever
 * context they pass.
 */
package app.instant;

import android.content.Context;

public final class PackageQueryHolder {
    public static PackageQueryHolder INSTANCE = new PackageQueryHolder();
    public PackageQuery query = null;

    public static PackageQuery getInstance(Context context) {
        PackageQueryHolder packageQueryHolder = INSTANCE;
        PackageQuery result;
        synchronized (packageQueryHolder) {
            if (packageQueryHolder.query == null) {
                // The application context is preferred so that an activity is not held for the
                // life of the process.
                packageQueryHolder.query = new PackageQuery(context.getApplicationContext() != null ? context.getApplicationContext() : context);
            }
            result = packageQueryHolder.query;
        }
        return result;
    }
}
