package com.bridatix.magic.video.song_video_status.Activity;

import a8.i_2;
import a8.m;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import b8.f_2;

import com.bridatix.magic.video.song_video_status.R;

import i7.d_2;

import java.util.concurrent.Executor;

import q5.l_2;

import ads.AdManager;

import app.listeners.MediationAdapterLogger;
import app.listeners.SplashAdConfigCallback;
import app.listeners.HomeBlogOrRestartListener;

/**
 * Checks connectivity first. When online, it fetches remote config and continues in
 * SplashAdConfigCallback. Otherwise it shows the no-internet layout with a retry button.
 */
@SuppressLint("CustomSplashScreen")
public class SplashActivity extends AppCompatActivity {

    public static final int defaultValue = 0;
    public LinearLayout noInternetLayout;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        f8.b_2.a(this, new MediationAdapterLogger());
        noInternetLayout = findViewById(R.id.lin_no);

        final AdManager adHelper = new AdManager(this);

        // Only Wi-Fi and mobile networks count as connected. Any other network is treated as
        // offline.
        ConnectivityManager connectivityManager = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifi = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        NetworkInfo mobileNet = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        boolean isConnected = (wifi != null && wifi.isConnected()) || (mobileNet != null && mobileNet.isConnected());
        if (isConnected) {
            d_2 firebaseApp = d_2.b();
            firebaseApp.a();
            a8.d_2 remoteConfig = ((m) firebaseApp.d.a(m.class)).c();
            i_2.a_2 settingsBuilder = new i_2.a_2();
            settingsBuilder.a = 0L;
            i_2 configSettings = new i_2(settingsBuilder);
            Executor executor = remoteConfig.b;
            l_2.c(new a8.a_2(remoteConfig, configSettings), executor);
            // Fetch and activate the remote config, then continue in the callback
            com.google.firebase.remoteconfig.internal.a_2 fetchHandler = remoteConfig.e;
            // Uses the stored fetch interval, or the handler's default when none has been saved.
            long minimumFetchInterval = fetchHandler.g.a.getLong("minimum_fetch_interval_in_seconds",
                    com.google.firebase.remoteconfig.internal.a_2.i);
            fetchHandler.e.b().g(fetchHandler.c, new f_2(fetchHandler, minimumFetchInterval))
                    .n(new androidx.recyclerview.widget.b_2()).o(remoteConfig.b, new r6.m(remoteConfig))
                    .b(this, new SplashAdConfigCallback(this, remoteConfig, adHelper));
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
        // Back closes every activity in this task, not just the splash.
        finishAffinity();
    }
}
