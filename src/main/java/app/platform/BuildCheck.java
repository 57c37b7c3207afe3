package app.platform;

import android.os.Build;

public final class BuildCheck {
    /** Instant apps are known to the platform from Android O (API 26). */
    public static boolean supportsInstantApps() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }
}
