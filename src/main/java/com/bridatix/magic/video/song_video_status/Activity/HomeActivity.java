/*
 * Runs the start screen. onCreate builds the update and review managers, requests the review flow,
 * loads a native ad and gives the start, rate and policy controls listeners that each receive this
 * activity. The public fields are how those listeners reach the managers and views, so they stay
 * null until onCreate has run. Each start and resume fetches update info again and passes it to
 * StartCallback and then HomeUpdateListener. The back key opens an exit dialog instead of leaving.
 */
package com.bridatix.magic.video.song_video_status.Activity;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import ads.AdManager;

import base.BaseActivity;

import callback.StartCallback;

import com.bridatix.magic.video.song_video_status.R;

import app.listeners.DialogDismissListener;
import app.listeners.HomeBlogOrRestartListener;
import app.listeners.HomePermissionClickListener;
import app.listeners.HomeRateAppListener;
import app.listeners.HomeReviewDialogListener;
import app.listeners.HomeUpdateListener;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.testing.FakeReviewManager;

public class HomeActivity extends BaseActivity {
    public CardView startCard;  // Start button
    public RelativeLayout policyLayout;  // Privacy policy button
    public CardView rateCard;  // Rate button
    /**
     * Passed together with the activity to HomeBlogOrRestartListener for the privacy policy row.
     */
    public static final int POLICY_MODE = 0;
    public ReviewManager reviewManager;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // No Play Store can be reached here: the update and review libraries' own fake managers
        // stand in for it. The update manager reports no update until told otherwise.
        Context applicationContext = getApplicationContext();
        // Each manager falls back to the activity itself as its Context when getApplicationContext
        // returns null.
        appUpdateManager = new FakeAppUpdateManager(applicationContext == null ? this : applicationContext);
        reviewManager = new FakeReviewManager(applicationContext == null ? this : applicationContext);
        // The review flow is requested once here and its Task is kept in reviewRequest, so code
        // holding the activity can read the result later without making a new request.
        reviewRequest = reviewManager.requestReviewFlow();
        adManager = new AdManager(this);
        // These are the interstitial keys for this screen; LanguageActivity sets the second_ pair,
        // so each screen uses its own keys.
        adManager.setAdKeys("first_a_interstitial", "first_interstitial");

        //load native ad
        adManager.nativeAdKey = "first_a_native";
        adManager.nativeAdFallbackKey = "first_native";
        // The primary native key sets nativeAdKey and also looks up the ad id passed here.
        adManager.loadNativeAd(findViewById(R.id.google_native_lay1), findViewById(R.id.shimmer), adManager.getAdId("first_a_native"));

        /*-------------------- Views --------------------*/
        CoordinatorLayout coordinatorLayout = findViewById(R.id.coordinator); // Coordinator layout
        startCard = findViewById(R.id.cv_start);  // Start card
        rateCard = findViewById(R.id.cv_rate);  // Rate card
        policyLayout = findViewById(R.id.rel_policy);  // Privacy policy button
        startCard.setOnClickListener(new HomePermissionClickListener(this));
        rateCard.setOnClickListener(new HomeRateAppListener(this));
        // POLICY_MODE is 0.
        policyLayout.setOnClickListener(new HomeBlogOrRestartListener(this, POLICY_MODE));
    }

    /**
     * Declared below onCreate but assigned in it; onStart and onResume dereference
     * appUpdateManager, which works because Android calls onCreate before either of them.
     */
    public AppUpdateManager appUpdateManager;
    public Task<ReviewInfo> reviewRequest;
    public AdManager adManager;

    @Override
    public final void onResume() {
        super.onResume();

        Task<AppUpdateInfo> updateTask = appUpdateManager.getAppUpdateInfo();

        // onResume runs after onStart, so this listener is attached after StartCallback's, each to
        // the Task from its own getAppUpdateInfo call.
        updateTask.addOnSuccessListener(new HomeUpdateListener(this));



    }

    @Override
    public final void onStart() {
        super.onStart();

        // Start the Task
        Task<AppUpdateInfo> startTask = appUpdateManager.getAppUpdateInfo();

        startTask.addOnSuccessListener(new StartCallback(this));

    }




    /*-------------------- Back function pressed :: exit app --------------------*/
    @Override
    public final void onBackPressed() {
        // super.onBackPressed is never called, so back alone does not close this screen, and a new
        // dialog is built on each press.
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.exit_dialog);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // With cancel and outside taps both off, the dialog can be left only through the listeners
        // on its two buttons.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.findViewById(R.id.enjoyed).setOnClickListener(new HomeReviewDialogListener(this, dialog));
        dialog.findViewById(R.id.exit_app).setOnClickListener(new DialogDismissListener(dialog));

        dialog.show();
    }

}
