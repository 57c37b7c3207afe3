package com.bridatix.magic.video.song_video_status.util;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.activity.result.d_2;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.bridatix.magic.video.song_video_status.Activity.SplashActivity;

import ads.AdManager;

import java.util.Date;

import w3.e_2;
import w3.j_2;

import y3.a_2;

// App Open AD uses androidx.lifecycle for detecting foreground state of the application
/**
 * Prefetches App Open Ads.
 */
public class AppOpenManager implements Application.ActivityLifecycleCallbacks, LifecycleObserver {

    public static String adUnitId;

    public a_2 appOpenAd = null;
    public a_2.a_3 loadCallback;

    public Activity currentActivity;
    public Intent intent;

    public AdManager appHelper;
    public boolean singleAdMode = false;

    public long loadTime = 0;
    public boolean showOnLoad = true;

    public AppOpenManager(SplashActivity activity, Intent i) {
        currentActivity = activity;
        intent = i;
        appHelper = new AdManager(activity);
        // Registering with the process lifecycle makes onStart run each time the app as a whole
        // comes to the foreground.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    public void loadAd() {
        // A held ad under four hours old blocks a new request, so a fresh ad is never replaced.
        if (isAdAvailable()) {
            return;
        }

        loadCallback =
                new a_2.a_3() {
                    @Override
                    public void f(a_2 ad) {
                        appOpenAd = ad;
                        loadTime = (new Date()).getTime();
                        // Only the first successful load displays the ad at once; later loads just
                        // store it for the next start.
                        if (showOnLoad) {
                            showAdIfAvailable();
                            showOnLoad = false;
                        }
                    }

                    @Override
                    public void c(j_2 loadAdError) {
                        // The flag is cleared before starting the intent, so the pending
                        // navigation happens once.
                        if (AdManager.adShown) {
                            AdManager.adShown = false;
                            currentActivity.startActivity(intent);
                        }
                    }
                };
        e_2 request = new e_2(new e_2.a_2());
        a_2.b(currentActivity, adUnitId, request, loadCallback);
        Log.v("App_______", "" + adUnitId);
    }

    public boolean isAdAvailable() {
        return appOpenAd != null && wasLoadTimeLessThanNHoursAgo();
    }

    /**
     * Window is 4 × 3,600,000 = 14,400,000 ms; an ad stored at loadTime 0 reads as expired.
     */
    private boolean wasLoadTimeLessThanNHoursAgo() {
        long dateDifference = (new Date()).getTime() - this.loadTime;
        long numMilliSecondsPerHour = 3600000;
        return (dateDifference < (numMilliSecondsPerHour * 4));
    }

    public void showAdIfAvailable() {
        if (!singleAdMode && isAdAvailable()) {
            Log.d("AppOpenManager", "Will show ad.");

            d_2 fullScreenContentCallback =
                    new d_2() {
                        @Override
                        public void b() {
                            // Must be cleared before loadAd, or isAdAvailable stays true and
                            // loadAd returns without requesting.
                            appOpenAd = null;
                            // When "app_o_single" is true, later calls only request and never
                            // display.
                            singleAdMode = appHelper.context.getSharedPreferences("ad_id", 0).getBoolean("app_o_single", false);
                            loadAd();
                            if (AdManager.adShown) {
                                AdManager.adShown = false;
                                currentActivity.startActivity(intent);
                            }
                        }

                        @Override
                        public void g() {
                            // Stays true until b rereads the preference.
                            singleAdMode = true;
                        }

                        @Override
                        public void d() {
                        }
                    };
            appOpenAd.c(fullScreenContentCallback);
            appOpenAd.d(currentActivity);

        } else {
            Log.d("AppOpenManager", "Can not show ad.");
            // A missing or expired ad is requested again on this start.
            loadAd();
        }
    }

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
