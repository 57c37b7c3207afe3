/*
 * Checks AdManager's banner and native loading under Robolectric. The first test stores two
 * distinct ids and expects the banner container to end up holding the primary AdView followed by
 * exactly one fallback AdView of adaptive size. The second test stores no ids and expects a single
 * banner attempt, with nothing left scheduled on the main looper afterwards.
 */
package com.bridatix.magic.video.song_video_status;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import ads.AdManager;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.facebook.shimmer.ShimmerFrameLayout;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {
    /** The banner fits the screen width (capped at 90 high) and falls back to the second id once. */
    @Test
    @Config(qualifiers = "w800dp-h1280dp")
    public void bannerIsAdaptiveAndFallsBackOnce() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdManager ads = new AdManager(activity);
        // Distinct primary and fallback ids, so the second AdView can be told apart by its unit
        // id.
        ads.saveAdId("first_a_banner", "primary");
        ads.saveAdId("first_banner", "fallback");
        ads.bannerKey = "first_a_banner";
        ads.bannerFallbackKey = "first_banner";
        RelativeLayout container = new RelativeLayout(activity);
        ads.loadBannerAd(container, ads.getAdId("first_a_banner"));
        TestHost.settle(1000);
        assertEquals(2, container.getChildCount());
        assertEquals("primary", ((AdView) container.getChildAt(0)).getAdUnitId());
        assertEquals("fallback", ((AdView) container.getChildAt(1)).getAdUnitId());
        AdSize size = ((AdView) container.getChildAt(0)).getAdSize();
        // The w800dp qualifier sets the screen width, so the adaptive width comes out as 800.
        assertEquals(800, size.getWidth());
        assertEquals(90, size.getHeight());
        assertTrue(size.adaptive);
        // A key with no saved id reads "1".
        assertEquals("1", ads.getAdId("first_native"));
    }

    /** With no ids stored, primary and fallback read the same id: each ad is asked for once, not retried without end. */
    @Test
    public void sameFallbackIdIsNotRetried() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdManager ads = new AdManager(activity);
        ads.bannerKey = "first_a_banner";
        ads.bannerFallbackKey = "first_banner";
        ads.nativeAdKey = "first_a_native";
        ads.nativeAdFallbackKey = "first_native";
        RelativeLayout container = new RelativeLayout(activity);
        // With no saved ids, both keys resolve to the same id, so a fallback would repeat the same
        // request.
        ads.loadBannerAd(container, ads.getAdId("first_a_banner"));
        ads.loadNativeAd(new FrameLayout(activity), new ShimmerFrameLayout(activity), ads.getAdId("first_a_native"));
        ads.setAdKeys("first_a_interstitial", "first_interstitial");
        TestHost.settle(1000);
        // Only one AdView, so the fallback step added none.
        assertEquals(1, container.getChildCount());
        // Duration.ZERO means the main looper has no pending task, so no retry of the banner,
        // native or interstitial ad is waiting.
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
    }
}
