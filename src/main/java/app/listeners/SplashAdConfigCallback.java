/*
 * Runs when the splash screen's remote-config fetch completes. On success it copies the app-open
 * unit id into AppOpenManager and writes a single-ad flag and two counters to their own
 * SharedPreferences files. It also stores fourteen ad ids through AdManager and, 500 ms later,
 * runs SplashNavigationTask. On failure it only shows a toast, so the splash screen does not move
 * on from here.
 */
package app.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.widget.Toast;

import ads.AdManager;

import app.configvalues.ParameterHandler;
import app.remoteconfig.RemoteConfig;

import com.bridatix.magic.video.song_video_status.Activity.SplashActivity;
import com.bridatix.magic.video.song_video_status.util.AppOpenManager;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class SplashAdConfigCallback implements OnCompleteListener<Boolean> {
    public final SplashActivity activity;
    public final RemoteConfig adConfig;
    public final AdManager preferenceHelper;
    public SplashAdConfigCallback(SplashActivity activity, RemoteConfig adConfig, AdManager preferenceHelper) {
        this.activity = activity;
        this.adConfig = adConfig;
        this.preferenceHelper = preferenceHelper;
    }

    @Override
    public final void onComplete(Task<Boolean> configFetchTask) {
        if (configFetchTask.isSuccessful()) {
            // Set first, so the unit id is already in place when AppOpenManager is built by the
            // delayed navigation task.
            AppOpenManager.adUnitId = adConfig.getString("appopen");
            ParameterHandler handler = adConfig.parameterHandler;
            String activeValue = ParameterHandler.getStringFromCache(handler.activatedCache, "app_o_single");
            // Starts true so that the true branches can leave the block without assigning.
            boolean singleAdMode = true;
            // Boolean lookup: activated value first, then the defaults, else false
            resolve: {
                // An activated value that matches neither pattern falls through to the defaults.
                // For example, activated "maybe" with default "true" resolves to true.
                if (activeValue != null) {
                    if (ParameterHandler.TRUE_PATTERN.matcher(activeValue).matches()) {
                        // Listeners are told only when the activated value decides the result; a
                        // result taken from the defaults calls no listeners.
                        handler.callListeners(ParameterHandler.getConfigs(handler.activatedCache), "app_o_single");
                        break resolve;
                    }
                    if (ParameterHandler.FALSE_PATTERN.matcher(activeValue).matches()) {
                        handler.callListeners(ParameterHandler.getConfigs(handler.activatedCache), "app_o_single");
                        singleAdMode = false;
                        break resolve;
                    }
                }
                String defaultValue = ParameterHandler.getStringFromCache(handler.defaultsCache, "app_o_single");
                if (defaultValue != null) {
                    // A default matching the true pattern keeps true. Any other default gives
                    // false, and it is logged as missing unless it matched the false pattern.
                    if (!ParameterHandler.TRUE_PATTERN.matcher(defaultValue).matches()) {
                        if (!ParameterHandler.FALSE_PATTERN.matcher(defaultValue).matches()) {
                            ParameterHandler.logMissingValue("app_o_single", "Boolean");
                        }
                        singleAdMode = false;
                    }
                } else {
                    // With no activated match and no default the flag is false, so a missing key
                    // turns single mode off.
                    ParameterHandler.logMissingValue("app_o_single", "Boolean");
                    singleAdMode = false;
                }
            }
            // Each setting goes to its own preferences file ("ad_id", "DEFAULT_COUNT", "CLICK"),
            // so readers must open the same file names. apply writes in the background and does
            // not wait.
            SharedPreferences.Editor adIdEditor = preferenceHelper.activity.getSharedPreferences("ad_id", Context.MODE_PRIVATE).edit();
            adIdEditor.putBoolean("app_o_single", singleAdMode);
            adIdEditor.apply();
            // The cast keeps only the low 32 bits, so a long above Integer.MAX_VALUE is stored as
            // a wrapped, possibly negative, number.
            int defaultCount = (int) adConfig.getLong("defaultCount");
            SharedPreferences.Editor countEditor = preferenceHelper.activity.getSharedPreferences("DEFAULT_COUNT", Context.MODE_PRIVATE).edit();
            countEditor.putInt("DEFAULT_COUNT", defaultCount);
            countEditor.apply();
            int clickCount = (int) adConfig.getLong("clickCount");
            SharedPreferences.Editor clickEditor = preferenceHelper.activity.getSharedPreferences("CLICK", Context.MODE_PRIVATE).edit();
            clickEditor.putInt("CLICK", clickCount);
            clickEditor.apply();
            // Remote keys with no suffix, 1 and 2 are stored under the first_, second_ and third_
            // prefixes, for example "a_native1" under "second_a_native".
            preferenceHelper.saveAdId("first_a_interstitial", adConfig.getString("a_interstitial"));
            preferenceHelper.saveAdId("first_a_native", adConfig.getString("a_native"));
            preferenceHelper.saveAdId("first_a_banner", adConfig.getString("a_banner"));
            preferenceHelper.saveAdId("second_a_interstitial", adConfig.getString("a_interstitial1"));
            preferenceHelper.saveAdId("second_a_native", adConfig.getString("a_native1"));
            preferenceHelper.saveAdId("third_a_interstitial", adConfig.getString("a_interstitial2"));
            preferenceHelper.saveAdId("third_a_native", adConfig.getString("a_native2"));
            preferenceHelper.saveAdId("first_interstitial", adConfig.getString("interstitial"));
            preferenceHelper.saveAdId("first_native", adConfig.getString("native"));
            preferenceHelper.saveAdId("first_banner", adConfig.getString("banner"));
            preferenceHelper.saveAdId("second_interstitial", adConfig.getString("interstitial1"));
            preferenceHelper.saveAdId("second_native", adConfig.getString("native1"));
            preferenceHelper.saveAdId("third_interstitial", adConfig.getString("interstitial2"));
            preferenceHelper.saveAdId("third_native", adConfig.getString("native2"));
            // A Handler created this way posts to the looper of the current thread, and the 500 ms
            // delay passes before navigation starts.
            new Handler().postDelayed(new SplashNavigationTask(activity), 500);
        } else {
            Toast.makeText(activity, "Fetch failed", Toast.LENGTH_SHORT).show();
        }
    }
}
