/*
 * Hosts the bottom tab bar and a fragment container, showing HomeFragment on first launch and
 * passing tab changes to BottomBarTabListener. Back on any tab other than home switches to the
 * home tab and swaps in a fresh HomeFragment; back on home uses the default behaviour.
 */
package com.bridatix.magic.video.song_video_status.Activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import base.BaseActivity;

import com.bridatix.magic.video.song_video_status.R;

import app.fragment.HomeFragment;

import app.listeners.BackButtonListener;
import app.listeners.BottomBarTabListener;

import nl.joery.animatedbottombar.AnimatedBottomBar;

public class MainActivity extends BaseActivity {
    public AnimatedBottomBar bottomBar;
    public static final int TAB_HOME = 0;
    public FragmentManager fragmentManager;
    public TextView titleView;

    @Override
    public final void onBackPressed() {
        // Back from another tab returns to the home tab
        if (bottomBar.getSelectedIndex() != TAB_HOME) {
            bottomBar.selectTabAt(TAB_HOME, true);
            HomeFragment fragment = new HomeFragment();
            // fragmentManager is set in onCreate only when there is no saved state, so it is
            // fetched again here rather than assumed.
            fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.fragment_container, fragment);
            fragmentTransaction.commit();
        } else {
            super.onBackPressed();
        }
    }

    /*-------------------- Handle UI-interaction --------------------*/
    @SuppressLint({"SetTextI18n", "NonConstantResourceId"})
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);


        // Back button
        RelativeLayout backButton = findViewById(R.id.btn_back);


        backButton.setOnClickListener(new BackButtonListener(this));

        titleView = findViewById(R.id.tvTitle);

        // Initialise animatedBottomBar
        bottomBar = findViewById(R.id.animatedBottomBar);



        // After recreation the fragment manager restores the shown fragment itself, so the home
        // fragment is added only on a fresh start.
        if (savedInstanceState == null) {
            bottomBar.selectTabAt(TAB_HOME, false);

            fragmentManager = getSupportFragmentManager();
            HomeFragment fragment = new HomeFragment();


            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.fragment_container, fragment);
            fragmentTransaction.commit();

        }


        // Tab selection listener
        bottomBar.setOnTabSelectListener(new BottomBarTabListener(this));


    }







}
