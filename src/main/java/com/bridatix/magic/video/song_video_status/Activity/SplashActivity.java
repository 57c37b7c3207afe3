/*
 * Entry screen that starts the Mobile Ads SDK and then checks for a Wi-Fi or mobile connection.
 * When connected it fetches and activates remote config and hands control to
 * SplashAdConfigCallback, bound to this activity; when not, it shows the no-internet layout with a
 * retry card. Back closes this activity and those beneath it in the task.
 */
package com.bridatix.magic.video.song_video_status.Activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

import base.BaseActivity;

import com.bridatix.magic.video.song_video_status.R;

import com.google.android.gms.ads.MobileAds;

import ads.AdManager;

import app.remoteconfig.RemoteConfig;

import app.listeners.MediationAdapterLogger;
import app.listeners.SplashAdConfigCallback;
import app.listeners.HomeBlogOrRestartListener;

@SuppressLint("CustomSplashScreen")
public class SplashActivity extends BaseActivity {

    public LinearLayout noInternetLayout;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // Initialization runs asynchronously; the listener gets the adapter statuses once it
        // finishes.
        MobileAds.initialize(this, new MediationAdapterLogger());
        noInternetLayout = findViewById(R.id.lin_no);

        final AdManager adHelper = new AdManager(this);

        ConnectivityManager connectivityManager = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifi = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        NetworkInfo mobileNet = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        // Only Wi-Fi and mobile are checked, and a missing NetworkInfo counts as not connected, so
        // a device online only through Ethernet takes the offline branch.
        boolean isConnected = (wifi != null && wifi.isConnected()) || (mobileNet != null && mobileNet.isConnected());
        if (isConnected) {
            RemoteConfig remoteConfig = RemoteConfig.getInstance();
            // Fetch and activate the remote config with a minimum fetch interval of 0, then continue
            // in the callback on this activity
            long minimumFetchInterval = 0L;
            // The listener is scoped to this activity and is removed in onStop, so leaving before
            // the fetch completes means SplashAdConfigCallback never runs.
            remoteConfig.fetchAndActivate(minimumFetchInterval)
                    .addOnCompleteListener(this, new SplashAdConfigCallback(this, remoteConfig, adHelper));
        } else {
            noInternetLayout.setVisibility(View.VISIBLE);
            final CardView retry = findViewById(R.id.cv_retry);
            retry.setOnClickListener(new HomeBlogOrRestartListener(this, 1));
        }
    }


    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        finishAffinity();
    }
}
