/*
 * Prepares the application process: multidex is installed as the base context attaches, then the
 * Mobile Ads SDK is initialized once at creation, with an AdapterStatusLogger as its completion
 * listener.
 */
package com.bridatix.magic.video.song_video_status.util;

import android.content.Context;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.google.android.gms.ads.MobileAds;

import ads.AdapterStatusLogger;

public class MyApp extends MultiDexApplication {

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        MobileAds.initialize(this, new AdapterStatusLogger());

    }

}
