/*
 * Answers whether this app runs as an instant app and caches that answer in static fields,
 * together with the application context it was computed for. isInstantApp is synchronized, so the
 * cache check and its refill happen as one step. The class also serves as a ResultProvider whose
 * version is a config flag's current value, and as an Identifiable whose identity returns its
 * input unchanged.
 */
package app.instant;

import android.content.Context;

import app.identity.Identifiable;
import app.platform.BuildCheck;
import app.results.ResultProvider;

import config.ConfigFlags;

import flags.FlagRegistry;

import java.util.List;

public class InstantAppChecker implements ResultProvider, Identifiable {
    public static final InstantAppChecker firstInstance = new InstantAppChecker();

    public static final InstantAppChecker secondInstance = new InstantAppChecker();

    /**
     * Compared by reference; a different application context forces a fresh lookup.
     */
    public static Context appContext;

    /**
     * Null means no answer is cached yet.
     */
    public static Boolean instantAppCache;

    @Override
    public Object getVersion() {
        List results = FlagRegistry.FLAGS;
        return (int) ConfigFlags.INSTANCE.get().currentValue();
    }

    public static synchronized boolean isInstantApp(Context context) {
        Context applicationContext = context.getApplicationContext();
        Context cachedContext = appContext;
        // reuse the cached answer while the application context is unchanged
        if (cachedContext != null) {
            Boolean cached = instantAppCache;
            if (cached != null && cachedContext == applicationContext) {
                return cached;
            }
        }
        // Cleared first so that a lookup which throws leaves no earlier answer behind.
        instantAppCache = null;
        if (BuildCheck.supportsInstantApps()) {
            instantAppCache = applicationContext.getPackageManager().isInstantApp();
        } else {
            // without platform support, the presence of the instant apps runtime marks an instant app
            try {
                context.getClassLoader().loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime");
                instantAppCache = Boolean.TRUE;
            } catch (ClassNotFoundException e) {
                instantAppCache = Boolean.FALSE;
            }
        }
        appContext = applicationContext;
        return instantAppCache;
    }

    @Override
    public int identity(int input) {
        return input;
    }
}
