/*
 * Drives HomeActivity under Robolectric after setUp seeds the CLICK and DEFAULT_COUNT preferences
 * with 3 and 1. The tests cover the start card's permission request and its path to
 * LanguageActivity through the ad counter, the rate and policy links, the two choices of the back
 * dialog, and the update checks made against a recording FakeAppUpdateManager. Started activities
 * are read from the shadow's queue, so every getNextStartedActivity call consumes one intent.
 */
package com.bridatix.magic.video.song_video_status;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;

import com.bridatix.magic.video.song_video_status.Activity.HomeActivity;
import com.bridatix.magic.video.song_video_status.Activity.LanguageActivity;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private static final String READ = "android.permission.READ_EXTERNAL_STORAGE";
    private static final String WRITE = "android.permission.WRITE_EXTERNAL_STORAGE";

    @Before
    public void setUp() throws Exception {
        TestHost.start();
        Context app = RuntimeEnvironment.getApplication();
        // commit writes synchronously, so the values are in place before any activity is built.
        app.getSharedPreferences("CLICK", 0).edit().putInt("CLICK", 3).commit();
        app.getSharedPreferences("DEFAULT_COUNT", 0).edit().putInt("DEFAULT_COUNT", 1).commit();
    }

    /**
     * setup runs create through resume and makes the window visible before the wait.
     */
    private static HomeActivity home() throws InterruptedException {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        TestHost.settle(300);
        return home;
    }

    @Test
    public void startAsksForStoragePermissions() throws Exception {
        HomeActivity home = home();
        home.findViewById(R.id.cv_start).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(home).getLastRequestedPermission();
        // Request code 200, with READ listed before WRITE.
        assertEquals(200, request.requestCode);
        assertEquals(READ + "," + WRITE, String.join(",", request.requestedPermissions));
        // the only activity started is the system's permission request
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(home).getNextStartedActivity().getAction());
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    /** With CLICK 3 and DEFAULT_COUNT 1 the ad dialog shows exactly on the third start. */
    @Test
    public void startOpensLanguageThroughTheInterstitialCounter() throws Exception {
        // Granted up front so the start card goes past the permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(READ, WRITE);
        HomeActivity home = home();
        for (int start = 1; start <= 3; start++) {
            home.findViewById(R.id.cv_start).performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            boolean adStart = start == 3;
            assertEquals("start " + start, adStart, dialog instanceof ProgressDialog && dialog.isShowing());
            if (adStart) {
                // While the dialog shows, LanguageActivity has not been started yet; it follows
                // once the 1600 wait has closed the dialog.
                assertNull(shadowOf(home).getNextStartedActivity());
                TestHost.settle(1600);
                assertFalse(dialog.isShowing());
            }
            // Every start, with or without the dialog, ends in LanguageActivity.
            assertEquals(LanguageActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
        // COUNT is read with 0 as its default, so a missing key would fail here.
        assertEquals(4, home.getSharedPreferences("COUNT", 0).getInt("COUNT", 0));
    }

    @Test
    public void rateAndPolicyOpenTheirPages() throws Exception {
        HomeActivity home = home();
        home.findViewById(R.id.cv_rate).performClick();
        Intent rate = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        // The rate card's target is built from the app's package name.
        assertEquals("https://play.google.com/store/apps/details?id=" + TestHost.PACKAGE, rate.getDataString());
        home.findViewById(R.id.rel_policy).performClick();
        // The policy row opens its fixed page URL.
        assertEquals("https://app-blog.example/p/app-page.html", shadowOf(home).getNextStartedActivity().getDataString());
    }

    @Test
    public void backExitDialogReviewThenCloses() throws Exception {
        HomeActivity home = home();
        home.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // exit_app closes the dialog but leaves the activity running.
        dialog.findViewById(R.id.exit_app).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(home.isFinishing());
        home.onBackPressed();
        dialog = ShadowDialog.getLatestDialog();
        // enjoyed closes the dialog and, after the wait, finishes the activity.
        dialog.findViewById(R.id.enjoyed).performClick();
        TestHost.settle(300);
        assertFalse(dialog.isShowing());
        assertTrue(home.isFinishing());
    }

    /** The store's availability of each update flow that Home starts: 2 on start, 3 (in progress) on resume. */
    @Test
    public void updateFlowFollowsTheStoreAvailability() throws Exception {
        List<Integer> started = new ArrayList<>();
        // Records the availability of each info handed to startUpdateFlowForResult, then calls
        // super so the fake's own flow state still advances.
        FakeAppUpdateManager store = new FakeAppUpdateManager(RuntimeEnvironment.getApplication()) {
            @Override
            public boolean startUpdateFlowForResult(AppUpdateInfo info, int type, Activity activity, int requestCode) {
                started.add(info.updateAvailability());
                return super.startUpdateFlowForResult(info, type, activity, requestCode);
            }
        };
        // Only create runs before the swap, so both the start and the resume checks use the fake.
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).create();
        controller.get().appUpdateManager = store;
        controller.start().resume();
        TestHost.settle(300);
        // No update is set yet, so no flow starts.
        assertTrue(started.isEmpty());
        store.setUpdateAvailable(2);
        // A full stop and start runs the start check, which starts the flow for the available
        // update.
        controller.pause().stop().start().resume();
        TestHost.settle(300);
        assertEquals(Arrays.asList(2), started);
        store.userAcceptsUpdate();
        // Pause and resume without a stop run only the resume path, which starts a flow for the
        // in-progress update.
        controller.pause().resume();
        TestHost.settle(300);
        assertEquals(Arrays.asList(2, 3), started);
    }
}
