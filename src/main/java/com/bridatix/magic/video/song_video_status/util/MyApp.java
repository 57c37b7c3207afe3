package com.bridatix.magic.video.song_video_status.util;

import android.content.Context;

import d1.a_2;
import d1.b_2;

import ads.AdapterStatusLogger;

public class MyApp extends b_2 {

    public static final int  zeroValue = 0;
    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs as soon as the base context is attached, before onCreate.
        a_2.d(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Runs once per process start.
        f8.b_2.a(this, new AdapterStatusLogger());

    }

}
