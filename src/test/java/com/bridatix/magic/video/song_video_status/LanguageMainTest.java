/*
 * Robolectric tests drive the language picker and the main screen through real clicks and check
 * what each click leaves behind. The language test taps every language card in layout order and
 * checks that the shared category id becomes the card's 1-based position and that the main screen
 * starts each time. It then checks the more-apps button and that the toolbar's up arrow finishes
 * the activity. The main-screen tests switch bottom-bar tabs, call TestHost.settle, and then
 * compare the fragment in the container and the title text. The back test checks that the first
 * back returns to the home tab and the second finishes.
 */
package com.bridatix.magic.video.song_video_status;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;

import ads.AdManager;

import app.fragment.DownloadFragment;
import app.fragment.FeaturedFragment;
import app.fragment.HomeFragment;
import app.fragment.LikedFragment;

import com.bridatix.magic.video.song_video_status.Activity.LanguageActivity;
import com.bridatix.magic.video.song_video_status.Activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LanguageMainTest {
    @Before
    public void setUp() throws Exception {
        TestHost.start();
        // no interstitial dialog on these starts
        RuntimeEnvironment.getApplication().getSharedPreferences("CLICK", 0).edit().putInt("CLICK", 1000).commit();
        // Each test starts from category 1, because the language test overwrites this static field
        // with every card it taps.
        AdManager.categoryId = "1";
    }

    @Test
    public void languagePickStoresCategoryAndOpensMain() throws Exception {
        LanguageActivity language = Robolectric.buildActivity(LanguageActivity.class).setup().get();
        assertEquals("Languages", language.getSupportActionBar().getTitle());
        assertTrue((language.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        // Order matters: the card at index i must set categoryId to i + 1, so the fourth card,
        // english, must set "4".
        int[] cards = {R.id.f_cv_hindi, R.id.f_cv_gujarati, R.id.f_cv_punjabi, R.id.f_cv_english,
                R.id.f_cv_kannada, R.id.f_cv_marathi, R.id.f_cv_malayalam, R.id.f_cv_bhojpuri};
        for (int i = 0; i < cards.length; i++) {
            language.findViewById(cards[i]).performClick();
            assertEquals(String.valueOf(i + 1), AdManager.categoryId);
            // getNextStartedActivity consumes the recorded intent, so each card's start is checked
            // on its own and cannot be mistaken for an earlier one.
            assertEquals(MainActivity.class.getName(), shadowOf(language).getNextStartedActivity().getComponent().getClassName());
        }
        language.findViewById(R.id.More_app).performClick();
        Intent store = shadowOf(language).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // Only the store prefix is checked, so the app path after it can change without breaking
        // the test.
        assertTrue(store.getDataString().startsWith("https://play.google.com/store/apps/"));
        androidx.appcompat.widget.Toolbar toolbar = language.findViewById(R.id.toobar);
        // The up arrow is found by its type, so every ImageButton child of the toolbar is clicked.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof android.widget.ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        assertTrue(language.isFinishing());
    }

    /**
     * Returns the fragment that currently occupies the container, or null when none does.
     */
    private static Fragment shown(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    @Test
    public void bottomBarTabsSwapFragmentAndTitle() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestHost.settle(200);
        assertTrue(shown(main) instanceof HomeFragment);
        Class<?>[] fragments = {HomeFragment.class, FeaturedFragment.class, LikedFragment.class, DownloadFragment.class};
        String[] titles = {"Home", "Trending", "Favorites", "Download"};
        // Tabs are visited in the order 1, 2, 3 and then 0, so Home is also checked after a real
        // swap and not only at startup; the tab index picks both the expected class and the title.
        for (int tab : new int[]{1, 2, 3, 0}) {
            // The false argument selects the tab without animation.
            main.bottomBar.selectTabAt(tab, false);
            TestHost.settle(200);
            // assertSame on the class objects requires the exact fragment class, not a subclass.
            assertSame(fragments[tab], shown(main).getClass());
            assertEquals(titles[tab], ((TextView) main.findViewById(R.id.tvTitle)).getText().toString());
        }
    }

    @Test
    public void backReturnsToHomeTabThenLeaves() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.bottomBar.selectTabAt(2, false);
        TestHost.settle(200);
        Fragment liked = shown(main);
        // The in-screen back button on a non-home tab must return to Home rather than finish the
        // activity.
        main.findViewById(R.id.btn_back).performClick();
        TestHost.settle(200);
        assertEquals(0, main.bottomBar.getSelectedIndex());
        assertTrue(shown(main) instanceof HomeFragment);
        assertEquals("Home", ((TextView) main.findViewById(R.id.tvTitle)).getText().toString());
        assertFalse(main.isFinishing());
        // The liked fragment is either being removed or already detached, so it was replaced
        // rather than kept underneath Home.
        assertTrue(liked.isRemoving() || !liked.isAdded());
        // A second back, now on the home tab, finishes the activity.
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
