/*
 * Loads and shows app open ads over whichever activity is in front, then continues to a stored
 * intent. The constructor registers for activity callbacks, which keep currentActivity current,
 * and for process lifecycle events, so each return of the app to the foreground calls
 * showAdIfAvailable. A cached ad counts as usable for four hours after it loads. Once it is
 * dismissed, or if a load fails, a set AdManager.adShown flag is cleared and the stored intent is
 * started from currentActivity.
 */
package com.bridatix.magic.video.song_video_status.util;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.bridatix.magic.video.song_video_status.Activity.SplashActivity;

import ads.AdManager;

import java.util.Date;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

// App Open AD uses androidx.lifecycle for detecting foreground state of the application
/**
 * Prefetches App Open Ads.
 */
public class AppOpenManager implements Application.ActivityLifecycleCallbacks, LifecycleObserver {

    /**
     * Static, so it can be assigned before any instance exists; loadAd reads it on every request.
     */
    public static String adUnitId;

    public AppOpenAd appOpenAd = null;
    public AppOpenAd.AppOpenAdLoadCallback loadCallback;

    public Activity currentActivity;
    public Intent intent;

    public AdManager appHelper;
    /**
     * Blocks showAdIfAvailable from showing while true; it is set once an ad is on screen and
     * reset from the "app_o_single" preference after dismissal.
     */
    public boolean singleAdMode = false;

    /**
     * Epoch milliseconds when the cached ad arrived; only meaningful while appOpenAd is non-null.
     */
    public long loadTime = 0;
    /**
     * Makes the first ad that finishes loading show at once; cleared after that single attempt, so
     * later loads only cache.
     */
    public boolean showOnLoad = true;

    public AppOpenManager(SplashActivity activity, Intent i) {
        currentActivity = activity;
        intent = i;
        appHelper = new AdManager(activity);
        activity.getApplication().registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    public void loadAd() {
        // Skips the request while a fresh ad is cached, so repeated calls do not stack loads.
        if (isAdAvailable()) {
            return;
        }

        loadCallback =
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        appOpenAd = ad;
                        loadTime = (new Date()).getTime();
                        if (showOnLoad) {
                            showAdIfAvailable();
                            showOnLoad = false;
                        }
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // No ad will appear after a failure, so a navigation waiting on adShown
                        // proceeds straight away.
                        if (AdManager.adShown) {
                            AdManager.adShown = false;
                            currentActivity.startActivity(intent);
                        }
                    }
                };
        AdRequest request = new AdRequest(new AdRequest.Builder());
        AppOpenAd.load(currentActivity, adUnitId, request, loadCallback);
        Log.v("App_______", "" + adUnitId);
    }

    public boolean isAdAvailable() {
        return appOpenAd != null && wasLoadTimeLessThanNHoursAgo();
    }

    private boolean wasLoadTimeLessThanNHoursAgo() {
        // With a limit of 14,400,000 ms, an ad loaded 3 hours ago (10,800,000) is still usable; at
        // 5 hours (18,000,000) it is not.
        long dateDifference = (new Date()).getTime() - this.loadTime;
        long numMilliSecondsPerHour = 3600000;
        return (dateDifference < (numMilliSecondsPerHour * 4));
    }

    public void showAdIfAvailable() {
        // Otherwise it falls through to loadAd, which refreshes a stale or missing ad for a later
        // foreground event.
        if (!singleAdMode && isAdAvailable()) {
            Log.d("AppOpenManager", "Will show ad.");

            FullScreenContentCallback fullScreenContentCallback =
                    new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Drops the used ad so isAdAvailable turns false and the loadAd call
                            // below fetches a replacement.
                            appOpenAd = null;
                            singleAdMode = appHelper.activity.getSharedPreferences("ad_id", Context.MODE_PRIVATE).getBoolean("app_o_single", false);
                            loadAd();
                            if (AdManager.adShown) {
                                AdManager.adShown = false;
                                currentActivity.startActivity(intent);
                            }
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            // Stays true until onAdDismissedFullScreenContent rereads the preference.
                            singleAdMode = true;
                        }

                        @Override
                        public void onAdImpression() {
                        }
                    };
            appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
            appOpenAd.show(currentActivity);

        } else {
            Log.d("AppOpenManager", "Can not show ad.");
            loadAd();
        }
    }

    /**
     * Process-wide ON_START fires when the app as a whole comes to the foreground, not on each
     * activity switch.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        showAdIfAvailable();
        Log.d("AppOpenManager", "onStart");
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Keeps the ad shown over, and the intent started from, the activity now visible.
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // no-op
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // no-op
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        // no-op
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        currentActivity = null;
    }
}
