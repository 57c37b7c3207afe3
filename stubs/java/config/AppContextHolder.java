/*
 * Stand-in for the Play Store in-app review context holder (no store can be reached here).
 */
package config;

import android.content.Context;

public final class AppContextHolder {
    public final Context context;

    public AppContextHolder(Context context) {
        this.context = context;
    }
}
