/*
 * Robolectric tests run the main screen's four tabs against data loaded through ApiClient, then
 * check list sizes, row text, clicks into the player, and the favourites and downloads kept by
 * DatabaseHelper. list() builds one MainActivity for each test on first use, switches the bottom
 * bar, settles, and returns a RecyclerView from the fragment that is shown. row() forces a measure
 * and layout, so a view holder exists for the position being asked for. setUp resets the CLICK
 * preference and category id before each test, and the database tests check rows both through the
 * lists and through DatabaseHelper directly.
 */
package com.bridatix.magic.video.song_video_status;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import ads.AdManager;
import ads.DatabaseHelper;
import app.network.ApiClient;

import com.bridatix.magic.video.song_video_status.Activity.MainActivity;
import com.bridatix.magic.video.song_video_status.Activity.PlayerActivity;

import java.io.File;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import retrofit2.Retrofit;

@RunWith(RobolectricTestRunner.class)
public class ListsTest {
    /**
     * Shared by the list() calls within one test; JUnit makes a new test instance for each test,
     * so every test starts with null.
     */
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        TestHost.start();
        RuntimeEnvironment.getApplication().getSharedPreferences("CLICK", 0).edit().putInt("CLICK", 1000).commit();
        AdManager.categoryId = "1";
    }

    private RecyclerView list(int tab, int listId) throws Exception {
        if (main == null) {
            main = Robolectric.buildActivity(MainActivity.class).setup().get();
        }
        main.bottomBar.selectTabAt(tab, false);
        // Settles for 1500 before the fragment is read, longer than the 200 used for plain tab
        // switches in LanguageMainTest.
        TestHost.settle(1500);
        Fragment fragment = main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // Expects the fragment to have a view; if it does not, this throws a NullPointerException.
        return fragment.getView().findViewById(listId);
    }

    private static View row(RecyclerView list, int position) {
        // An exact 1080 by 20000 measure lays the list out tall enough for the positions these
        // tests ask for; a position that was never laid out would have no holder and throw a
        // NullPointerException here.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Home tab: the chosen category's 12 videos with an ad slot before the tenth; a tap opens the player with the row's video. */
    @Test
    public void homeTabListsCategoryVideosWithAdSlot() throws Exception {
        RecyclerView list = list(0, R.id.recyclerview_home_video);
        // Twelve videos plus one ad slot make 13 items; view type 2 at position 9 is the ad slot
        // and type 1 at position 10 is a video again.
        assertEquals(13, list.getAdapter().getItemCount());
        assertEquals(2, list.getAdapter().getItemViewType(9));
        assertEquals(1, list.getAdapter().getItemViewType(10));
        View first = row(list, 0);
        assertEquals("Hindi Song 1", text(first, R.id.txt_title));
        // Counts are shown with a "+" suffix, while the extras below carry the raw numbers.
        assertEquals("1707+", text(first, R.id.txt_view_video));
        assertEquals("403+", text(first, R.id.txt_download));
        assertEquals(View.GONE, main.findViewById(R.id.progrss_).getVisibility());
        first.performClick();
        Intent player = shadowOf(main).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), player.getComponent().getClassName());
        assertEquals("101", player.getStringExtra("getVideoID"));
        assertEquals("Hindi Song 1", player.getStringExtra("getVideoTitle"));
        assertTrue(player.getStringExtra("VideoURl").endsWith("/media/101.mp4"));
        assertTrue(player.getStringExtra("getThumbUrl").endsWith("/media/101.png"));
        assertEquals("1707", player.getStringExtra("getView"));
        assertEquals("403", player.getStringExtra("getDownload"));
        assertEquals("1", player.getStringExtra("getLiked"));
        // the last row, after the ad slot, opens the video it shows
        View last = row(list, 12);
        last.performClick();
        player = shadowOf(main).getNextStartedActivity();
        // Adapter position 12 sits one past the ad slot and maps to the twelfth video, id 112, so
        // the click accounts for the ad offset.
        assertEquals("112", player.getStringExtra("getVideoID"));
        assertEquals(text(last, R.id.txt_title), player.getStringExtra("getVideoTitle"));
        assertTrue(player.getStringExtra("VideoURl").endsWith("/media/112.mp4"));
    }

    @Test
    public void unknownCategoryShowsNoDataFound() throws Exception {
        // Category 99 has no videos, so no adapter is set and a toast reports it.
        AdManager.categoryId = "99";
        RecyclerView list = list(0, R.id.recyclerview_home_video);
        assertNull(list.getAdapter());
        assertEquals("No Data Found", ShadowToast.getTextOfLatestToast());
    }

    /** Offline: each tab's failed request ends its progress view with a toast, also after the tab was left. */
    @Test
    public void failedRequestEndsTheProgress() throws Exception {
        // The working instance is kept so the finally block can restore it for later tests.
        Retrofit online = ApiClient.getRetrofit();
        // a server that takes connections and never answers, until it is closed
        ServerSocket silent = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        // Same base URL, but pointed at the silent socket's port.
        ApiClient.retrofit = online.newBuilder().baseUrl(online.baseUrl().newBuilder().port(silent.getLocalPort()).build()).build();
        try {
            // The home tab's request is left pending when the test moves to the trending tab,
            // whose request also hangs.
            list(0, R.id.recyclerview_home_video);
            RecyclerView list = list(1, R.id.recyclerview_home_video);
            // Closing the socket fails both pending requests at once.
            silent.close();
            TestHost.settle(1500);
            assertNull(list.getAdapter());
            assertEquals(View.GONE, main.findViewById(R.id.progrss_).getVisibility());
            assertEquals("No internet connection", ShadowToast.getTextOfLatestToast());
            // Two toasts are shown, one for each tab, including the home tab that was already
            // left.
            assertEquals(2, ShadowToast.shownToastCount());
        } finally {
            // Closing again is harmless if the earlier close already ran; restoring the instance
            // lets other tests reach the real host.
            silent.close();
            ApiClient.retrofit = online;
        }
    }

    @Test
    public void trendingTabListsTrendingVideos() throws Exception {
        RecyclerView list = list(1, R.id.recyclerview_home_video);
        // 13 trending videos in the catalog, with an ad slot before the tenth
        assertEquals(14, list.getAdapter().getItemCount());
        assertEquals(2, list.getAdapter().getItemViewType(9));
        assertEquals("Hindi Song 2", text(row(list, 0), R.id.txt_title));
        row(list, 0).performClick();
        assertEquals("102", shadowOf(main).getNextStartedActivity().getStringExtra("getVideoID"));
        // Position 13, after the ad slot, is the last trending video, id 126.
        View last = row(list, 13);
        last.performClick();
        Intent player = shadowOf(main).getNextStartedActivity();
        assertEquals("126", player.getStringExtra("getVideoID"));
        assertEquals(text(last, R.id.txt_title), player.getStringExtra("getVideoTitle"));
        assertTrue(player.getStringExtra("VideoURl").endsWith("/media/126.mp4"));
    }

    @Test
    public void likeShowsInFavoritesAndUnlikeDropsIt() throws Exception {
        RecyclerView home = list(0, R.id.recyclerview_home_video);
        // Row 1 of category 1 is Hindi Song 2, id 102, which becomes the only favourite.
        row(home, 1).findViewById(R.id.img_like).performClick();
        assertEquals("Video Added in Favorites", ShadowToast.getTextOfLatestToast());
        RecyclerView favorites = list(2, R.id.download);
        assertEquals(1, favorites.getAdapter().getItemCount());
        assertEquals("Hindi Song 2", text(row(favorites, 0), R.id.txt_title));
        // While the list has a row, the empty view stays INVISIBLE.
        assertEquals(View.INVISIBLE, main.findViewById(R.id.list_empty).getVisibility());
        row(favorites, 0).performClick();
        assertEquals("102", shadowOf(main).getNextStartedActivity().getStringExtra("getVideoID"));
        // Unliking from favourites drops the row at once and deletes the database record.
        row(favorites, 0).findViewById(R.id.img_like).performClick();
        assertEquals("Video Removed in Favorites", ShadowToast.getTextOfLatestToast());
        assertEquals(0, favorites.getAdapter().getItemCount());
        assertFalse(new DatabaseHelper(main).isVideoLiked("102"));
        // Leaving and returning rebuilds the favourites tab, which now shows the empty view.
        list(0, R.id.recyclerview_home_video);
        list(2, R.id.download);
        assertEquals(View.VISIBLE, main.findViewById(R.id.list_empty).getVisibility());
    }

    @Test
    public void downloadTabSharesAndDeletes() throws Exception {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Song Video Status");
        dir.mkdirs();
        File file = new File(dir, "Hindi Song 3.mp4");
        Files.write(file.toPath(), new byte[]{1, 2, 3});
        DatabaseHelper db = new DatabaseHelper(RuntimeEnvironment.getApplication());
        // The thumbnail URL is built from the api.base.url property by replacing /api/ with
        // /media/.
        db.saveDownloadedVideo("103", file.getAbsolutePath(), System.getProperty("api.base.url").replace("/api/", "/media/") + "103.png", "1721", "409", "3", "Hindi Song 3");
        RecyclerView downloads = list(3, R.id.download);
        assertEquals(1, downloads.getAdapter().getItemCount());
        View row = row(downloads, 0);
        assertEquals("Hindi Song 3", text(row, R.id.txt_title));
        row.findViewById(R.id.rel_share).performClick();
        Intent chooser = shadowOf(main).getNextStartedActivity();
        // The share intent arrives wrapped in a chooser, and its stream is a content URI whose
        // authority is the package name rather than a file path.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        assertEquals(TestHost.PACKAGE, stream.getAuthority());
        row.performClick();
        Intent player = shadowOf(main).getNextStartedActivity();
        // Opening a downloaded row plays the local file path, not a remote URL.
        assertEquals(file.getAbsolutePath(), player.getStringExtra("VideoURl"));
        row.findViewById(R.id.rel_delete).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Choosing No closes the dialog and keeps the row.
        dialog.findViewById(R.id.cv_no).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(1, downloads.getAdapter().getItemCount());
        row.findViewById(R.id.rel_delete).performClick();
        dialog = ShadowDialog.getLatestDialog();
        // Choosing Yes deletes the row, shows a toast and clears the database record.
        dialog.findViewById(R.id.cv_yes).performClick();
        assertEquals("Video Deleted", ShadowToast.getTextOfLatestToast());
        assertEquals(0, downloads.getAdapter().getItemCount());
        assertFalse(db.isDownloaded("103"));
    }

    /** Likes are rows keyed by video id; unliking removes only the first matching row. */
    @Test
    public void databaseLikeRules() {
        DatabaseHelper db = new DatabaseHelper(RuntimeEnvironment.getApplication());
        assertFalse(db.isVideoLiked("7"));
        db.saveLikedVideo("7", "u", "t", "1", "2", "0", "Seven");
        // Saving the same id twice stores two rows, so the first remove leaves the video liked and
        // the second clears it.
        db.saveLikedVideo("7", "u", "t", "1", "2", "0", "Seven");
        assertTrue(db.isVideoLiked("7"));
        db.removeLikedVideo("7");
        assertTrue(db.isVideoLiked("7"));
        db.removeLikedVideo("7");
        assertFalse(db.isVideoLiked("7"));
        // Removing an id that was never liked does nothing, and the table ends up empty.
        db.removeLikedVideo("8");
        try (Cursor cursor = db.getReadableDatabase().rawQuery("SELECT * FROM tbl_liked_video", null)) {
            assertEquals(0, cursor.getCount());
        }
    }
}
