/*
 * Drives PlayerActivity under Robolectric against the local API server that TestHost starts,
 * covering playback and the related-videos list, likes, the share menu, downloading and sharing,
 * orientation and Back, the saved seek position and the review started when playback ends. Each
 * test opens the player through open, which builds the intent, runs the activity to its resumed
 * state and then settles the main looper so the network answers are delivered before anything is
 * asserted. The database, preferences and toast checks read state the activity leaves behind
 * rather than its internals.
 */
package com.bridatix.magic.video.song_video_status;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.res.Configuration;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ads.AdManager;
import ads.DatabaseHelper;

import com.bridatix.magic.video.song_video_status.Activity.PlayerActivity;
import com.google.android.gms.ads.AdView;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import videoapi.VideoApiServer;

@RunWith(RobolectricTestRunner.class)
public class PlayerTest {
    private String media;

    @Before
    public void setUp() throws Exception {
        TestHost.start();
        // A static field, so it is set again before every test and an earlier test's value never
        // carries over.
        AdManager.categoryId = "1";
        // Media URLs are derived from the API base: every "/api/" becomes "/media/", so with a
        // base of .../api/ the id 101 plays .../media/101.mp4 with the thumbnail
        // .../media/101.png.
        media = System.getProperty("api.base.url").replace("/api/", "/media/");
    }

    private ActivityController<PlayerActivity> open(String id, String title) throws Exception {
        // Counts travel as strings (views 10, downloads 2, liked 0), and each test picks the id
        // and title the assertions later look for.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayerActivity.class)
                .putExtra("VideoURl", media + id + ".mp4").putExtra("getThumbUrl", media + id + ".png")
                .putExtra("getVideoID", id).putExtra("getVideoTitle", title)
                .putExtra("getView", "10").putExtra("getDownload", "2").putExtra("getLiked", "0");
        // setup() runs create, start, resume and makes the window visible, so the activity starts
        // its requests here.
        ActivityController<PlayerActivity> controller = Robolectric.buildActivity(PlayerActivity.class, intent).setup();
        // Thirty rounds of 50 ms of looper time, each followed by a 20 ms sleep, give the
        // related-list request time to come back before the caller asserts.
        TestHost.settle(1500);
        return controller;
    }

    @Test
    public void playsVideoAndSwitchesToARelatedOne() throws Exception {
        // Written with commit before the activity is built, so the banner finds this unit id when
        // it is created.
        RuntimeEnvironment.getApplication().getSharedPreferences("ad_id", 0).edit().putString("first_a_banner", "banner-1").commit();
        PlayerActivity player = open("101", "Hindi Song 1").get();
        assertEquals(media + "101.mp4", shadowOf(PlayerActivity.videoView).getVideoPath());
        assertTrue(PlayerActivity.videoView.isPlaying());
        ViewGroup banner = player.findViewById(R.id.adView);
        assertEquals("banner-1", ((AdView) banner.getChildAt(0)).getAdUnitId());
        RecyclerView related = player.findViewById(R.id.recycle);
        // The related list must hold 12 entries, and the progress view must already be gone once
        // they have arrived.
        assertEquals(12, related.getAdapter().getItemCount());
        assertEquals(View.GONE, player.findViewById(R.id.progrss_).getVisibility());
        // The list has no real screen here, so it is measured and laid out by hand; a 20000 px
        // height keeps all 12 rows laid out, otherwise there would be no view holder for position
        // 2.
        related.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        related.layout(0, 0, 1080, 20000);
        View third = related.findViewHolderForAdapterPosition(2).itemView;
        assertEquals("Hindi Song 3", ((TextView) third.findViewById(R.id.txt_title)).getText().toString());
        // Liking a row is recorded in the database under that row's id (103), not under the video
        // being played.
        third.findViewById(R.id.img_like).performClick();
        assertTrue(new DatabaseHelper(player).isVideoLiked("103"));
        // Clicking the row itself switches the player to that video; the short settle lets the
        // switch run before the id, title and path are checked.
        third.performClick();
        TestHost.settle(200);
        assertEquals("103", player.videoId);
        assertEquals("Hindi Song 3", player.videoTitle);
        assertEquals(media + "103.mp4", shadowOf(PlayerActivity.videoView).getVideoPath());
    }

    @Test
    public void fabOpensAndClosesTheShareMenu() throws Exception {
        PlayerActivity player = open("101", "Hindi Song 1").get();
        // Looked up before the menu opens so the same view can be checked once it is shown and
        // again once it is hidden.
        View menuItem = player.findViewById(R.id.rel_whatsapp);
        player.findViewById(R.id.fab).performClick();
        assertTrue(player.isFabOpen);
        assertEquals(View.VISIBLE, player.findViewById(R.id.fabBGLayout).getVisibility());
        assertEquals(View.VISIBLE, menuItem.getVisibility());
        // Tapping the dimmed background closes the menu; the 500 ms settle lets delayed tasks
        // finish before the item is expected to be GONE.
        player.findViewById(R.id.fabBGLayout).performClick();
        TestHost.settle(500);
        assertFalse(player.isFabOpen);
        assertEquals(View.GONE, menuItem.getVisibility());
        // Two taps in a row open and then close again, so the menu ends closed.
        player.findViewById(R.id.fab).performClick();
        player.findViewById(R.id.fab).performClick();
        assertFalse(player.isFabOpen);
    }

    @Test
    public void downloadFillsDialogSavesFileAndRowThenShares() throws Exception {
        PlayerActivity player = open("104", "Hindi Song 4").get();
        player.findViewById(R.id.rel_download).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The download is expected in the public Downloads folder, in a "Song Video Status"
        // subfolder, named after the title.
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Song Video Status/Hindi Song 4.mp4");
        DatabaseHelper db = new DatabaseHelper(player);
        // The download runs off the main thread, so this polls up to 100 times in 100 ms settles
        // (about 10 s) until its database row appears.
        for (int i = 0; i < 100 && !db.isDownloaded("104"); i++) {
            TestHost.settle(100);
        }
        assertTrue(db.isDownloaded("104"));
        // The file length must equal the server's whole video body, and the dialog must read 100%
        // and offer sharing.
        assertEquals(VideoApiServer.VIDEO_BYTES, file.length());
        assertEquals("100%", ((TextView) dialog.findViewById(R.id.txt_percent)).getText().toString());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.share_lout).getVisibility());
        // Sharing starts a chooser that wraps an ACTION_SEND intent and closes the dialog.
        dialog.findViewById(R.id.share_btn).performClick();
        Intent chooser = shadowOf(player).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(Intent.ACTION_SEND, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void downloadedVideoIsSharedAtOnce() throws Exception {
        // A row saying video 105 is already downloaded means its share buttons act at once,
        // without a download dialog.
        new DatabaseHelper(RuntimeEnvironment.getApplication()).saveDownloadedVideo("105", "/x.mp4", "t", "1", "2", "0", "Hindi Song 5");
        PlayerActivity player = open("105", "Hindi Song 5").get();
        player.findViewById(R.id.rel_whatsapp).performClick();
        // With no WhatsApp package installed, the button only shows this toast.
        assertEquals("Can't find this App, please download and try it again", ShadowToast.getTextOfLatestToast());
        PackageInfo whatsapp = new PackageInfo();
        whatsapp.packageName = "com.whatsapp";
        // Installing a package named com.whatsapp in the shadow package manager lets the second
        // click send straight to that package.
        shadowOf(player.getPackageManager()).installPackage(whatsapp);
        player.findViewById(R.id.rel_whatsapp).performClick();
        Intent share = shadowOf(player).getNextStartedActivity();
        assertEquals("com.whatsapp", share.getPackage());
        assertEquals(Intent.ACTION_SEND, share.getAction());
        player.findViewById(R.id.rel_share).performClick();
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(player).getNextStartedActivity().getAction());
        // Sharing leaves playback stopped.
        assertFalse(PlayerActivity.videoView.isPlaying());
    }

    @Test
    public void landscapeFillsScreenAndBackLeavesFullscreenFirst() throws Exception {
        ActivityController<PlayerActivity> controller = open("101", "Hindi Song 1");
        PlayerActivity player = controller.get();
        Configuration landscape = new Configuration(player.getResources().getConfiguration());
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        // Turning to landscape stretches the video to the parent's height and marks the player as
        // full screen.
        controller.configurationChange(landscape);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) PlayerActivity.videoView.getLayoutParams();
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, params.height);
        assertTrue(player.isFullscreen);
        // The first Back only leaves full screen and asks for portrait; only the second one
        // finishes the activity.
        player.onBackPressed();
        assertFalse(player.isFullscreen);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, player.getRequestedOrientation());
        assertFalse(player.isFinishing());
        player.onBackPressed();
        assertTrue(player.isFinishing());
    }

    @Test
    public void seekPositionSurvivesRecreation() throws Exception {
        ActivityController<PlayerActivity> controller = open("101", "Hindi Song 1");
        // The seek position must come back after the activity is destroyed and rebuilt by
        // recreate().
        PlayerActivity.videoView.seekTo(4200);
        controller.recreate();
        assertEquals(4200, controller.get().seekPosition);
    }

    @Test
    public void reviewIsLaunchedWhenPlaybackEnds() throws Exception {
        open("101", "Hindi Song 1");
        ShadowLog.clear();
        // Playback end is simulated by calling the completion listener directly, with no media
        // player, and the settle lets the review flow log its completion.
        shadowOf(PlayerActivity.videoView).getOnCompletionListener().onCompletion(null);
        TestHost.settle(200);
        assertTrue(ShadowLog.getLogsForTag("Play_Video_Activity").stream().anyMatch(l -> l.msg.equals("review flow completed")));
    }
}
