/*
 * Stand-in for the Play Store in-app update manager's factory (no store can be reached here).
 */
package sdk;

import android.content.Context;

import java.util.function.Supplier;

public final class AdsBuilder implements Supplier<Object> {
    public final Context context;
    private AdsManagerSdk manager;

    public AdsBuilder(Context context) {
        this.context = context;
    }

    @Override
    public synchronized Object get() {
        if (manager == null) {
            manager = new AdsManagerSdk();
        }
        return manager;
    }
}
