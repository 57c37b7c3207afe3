/*
 * Stand-in for Firebase Remote Config's value lookup (no Firebase project can be reached here),
 * under the names the app uses: the activated and default values, and the boolean patterns.
 */
package app.configvalues;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

public final class ParameterHandler {
    public static final Pattern TRUE_PATTERN = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);
    public static final Pattern FALSE_PATTERN = Pattern.compile("^(0|false|f|no|n|off|)$", Pattern.CASE_INSENSITIVE);

    public final Map<String, String> activatedCache = new HashMap<>();
    public final Map<String, String> defaultsCache = new HashMap<>();

    /** The value of key in the cache, or null when the cache does not hold it. */
    public static String getStringFromCache(Map<String, String> cache, String key) {
        return cache.get(key);
    }

    /** A snapshot of the cache's values, as handed to the listeners. */
    public static Map<String, String> getConfigs(Map<String, String> cache) {
        return new HashMap<>(cache);
    }

    /** Records that an activated value was used for key. */
    public void callListeners(Map<String, String> configs, String key) {
        Log.d("RemoteConfig", "Activated value used: " + key + "=" + configs.get(key));
    }

    public static void logMissingValue(String key, String type) {
        Log.w("RemoteConfig", String.format("No value of type '%s' exists for parameter key '%s'.", type, key));
    }

    /** Activated value first, then the default; null when neither is set. */
    public String get(String key) {
        String value = activatedCache.get(key);
        return value != null ? value : defaultsCache.get(key);
    }
}
