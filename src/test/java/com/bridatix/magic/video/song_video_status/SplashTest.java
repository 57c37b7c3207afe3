/*
 * Runs SplashActivity and its helpers under Robolectric: an online start that fetches the remote
 * config, stores ad unit ids and counters in shared preferences and opens HomeActivity; a failed
 * fetch that stays on the splash; an offline start whose retry restarts the splash; how the
 * app_o_single flag is resolved; and how fresh an app-open ad must be. setUp points RemoteConfig
 * at the shipped properties file before every test, so a test that changes that file property
 * affects only itself. Results are read from preferences, started intents, toasts and logs.
 */
package com.bridatix.magic.video.song_video_status;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import ads.AdManager;

import app.listeners.SplashAdConfigCallback;
import app.remoteconfig.RemoteConfig;

import com.bridatix.magic.video.song_video_status.Activity.HomeActivity;
import com.bridatix.magic.video.song_video_status.Activity.SplashActivity;
import com.bridatix.magic.video.song_video_status.util.AppOpenManager;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.tasks.Tasks;

import java.util.Date;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    @Before
    public void setUp() throws Exception {
        TestHost.start();
    }

    /**
     * Opens the same private preference files that the activity and its callbacks write.
     */
    private static SharedPreferences prefs(String name) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    @Test
    public void onlineStoresAdSettingsAndOpensHome() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // started checks for a started activity every 100 ms for up to 3 s and returns its class
        // name, or null if none was started.
        assertEquals(HomeActivity.class.getName(), TestHost.started(splash, 3000));
        assertEquals("a-interstitial-1", prefs("ad_id").getString("first_a_interstitial", null));
        assertEquals("native-3", prefs("ad_id").getString("third_native", null));
        assertEquals("a-banner-1", prefs("ad_id").getString("first_a_banner", null));
        // The default passed is true, so reading false proves the value was written.
        assertFalse(prefs("ad_id").getBoolean("app_o_single", true));
        assertEquals(1, prefs("DEFAULT_COUNT").getInt("DEFAULT_COUNT", 0));
        assertEquals(3, prefs("CLICK").getInt("CLICK", 0));
        assertEquals("app-open-1", AppOpenManager.adUnitId);
        // process start and splash: ads initialized, one line per adapter
        assertTrue(ShadowLog.getLogsForTag("MyApp").stream().anyMatch(l -> l.msg.startsWith(
                "Adapter name: com.google.android.gms.ads.MobileAds, Description: Ready, Latency: ")));
        // Home is started once, and Back on the splash closes the task
        shadowOf(splash).getNextStartedActivity();
        // With Home's intent taken off the queue, another second of settling must not start a
        // second activity.
        TestHost.settle(1000);
        assertNull(shadowOf(splash).getNextStartedActivity());
        splash.onBackPressed();
        assertTrue(splash.isFinishing());
    }

    @Test
    public void failedFetchShowsToastAndStays() throws Exception {
        // An unreadable file makes fetchAndActivate return a failed task, which the splash reports
        // as "Fetch failed" without opening Home.
        System.setProperty(RemoteConfig.FILE_PROPERTY, "stubs/data/missing.properties");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertNull(TestHost.started(splash, 1500));
        assertEquals("Fetch failed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void offlineShowsPanelAndRetryRestarts() {
        // Both Wi-Fi and mobile are marked disconnected, so the splash finds no network and shows
        // its offline panel.
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        for (int type : new int[]{ConnectivityManager.TYPE_WIFI, ConnectivityManager.TYPE_MOBILE}) {
            shadowOf(cm).setNetworkInfo(type, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED, type, 0, true, NetworkInfo.State.DISCONNECTED));
        }
        // The "from" extra is there to prove that the retry carries the launch intent's extras
        // into the restarted splash.
        Intent launch = new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class).putExtra("from", "launcher");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        assertEquals(View.VISIBLE, splash.findViewById(R.id.lin_no).getVisibility());
        splash.findViewById(R.id.cv_retry).performClick();
        // Retry finishes this splash and starts a new one rather than fetching again in place.
        assertTrue(splash.isFinishing());
        Intent restarted = shadowOf(splash).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), restarted.getComponent().getClassName());
        assertEquals("launcher", restarted.getStringExtra("from"));
    }

    /** app_o_single: a true/false activated value decides, else the default decides, else false. */
    @Test
    public void singleAdModeResolution() {
        // Built without setup(): no lifecycle runs, and the activity only serves as the callback's
        // Context.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).get();
        RemoteConfig config = new RemoteConfig();
        // Each case is {activated, default, expected}: "yes" matches the true pattern; "off"
        // matches the false pattern and wins over a default of "true"; "maybe" matches neither, so
        // a default of "on" gives true; no recognisable value at all gives false.
        String[][] cases = {{"yes", null, "true"}, {"off", "true", "false"}, {"maybe", "on", "true"},
                {"maybe", "maybe", "false"}, {null, null, "false"}};
        for (String[] c : cases) {
            // Both caches are emptied for each case so no value from the previous case is left
            // behind.
            config.parameterHandler.activatedCache.clear();
            config.parameterHandler.defaultsCache.clear();
            if (c[0] != null) config.parameterHandler.activatedCache.put("app_o_single", c[0]);
            if (c[1] != null) config.parameterHandler.defaultsCache.put("app_o_single", c[1]);
            // The callback runs as it would after a successful fetch and writes the resolved flag
            // into the ad_id preferences.
            new SplashAdConfigCallback(splash, config, new AdManager(splash)).onComplete(Tasks.forResult(true));
            // The default is the opposite of the expected value, so a case passes only if the flag
            // was written; the message names the case as activated/default.
            assertEquals(c[0] + "/" + c[1], Boolean.parseBoolean(c[2]), prefs("ad_id").getBoolean("app_o_single", !Boolean.parseBoolean(c[2])));
        }
    }

    /** The manager follows the started activity; a held app-open ad counts for four hours; single-ad mode never shows it. */
    @Test
    public void appOpenAdFreshnessAndSingleAdMode() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).get();
        AppOpenManager manager = new AppOpenManager(splash, new Intent(splash, HomeActivity.class));
        // registered for activity callbacks: a started activity becomes the current one
        Activity started = Robolectric.buildActivity(Activity.class).setup().get();
        assertSame(started, manager.currentActivity);
        int[] shown = {0};
        // A counting ad: show only bumps the counter, and the callback setter does nothing.
        manager.appOpenAd = new AppOpenAd() {
            @Override
            public void setFullScreenContentCallback(FullScreenContentCallback callback) {
            }

            @Override
            public void show(Activity activity) {
                shown[0]++;
            }
        };
        long hour = 3600000;
        // Loaded one minute short of four hours ago still counts as available; loaded exactly four
        // hours ago does not, so the window's end is excluded.
        manager.loadTime = new Date().getTime() - 4 * hour + 60000;
        assertTrue(manager.isAdAvailable());
        manager.loadTime = new Date().getTime() - 4 * hour;
        assertFalse(manager.isAdAvailable());
        manager.loadTime = new Date().getTime();
        // With single-ad mode on, even a freshly loaded ad is not shown; turning it off lets the
        // same ad show once.
        manager.singleAdMode = true;
        manager.showAdIfAvailable();
        assertEquals(0, shown[0]);
        manager.singleAdMode = false;
        manager.showAdIfAvailable();
        assertEquals(1, shown[0]);
    }
}
