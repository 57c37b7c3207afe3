/*
 * Turns a bottom-bar tab selection into a fresh fragment and a title on MainActivity, then swaps
 * the fragment container's content in one committed transaction. Selection is dispatched by tab id
 * across four known ids; any other id changes nothing and only logs an error. Each successful
 * selection also stores the support fragment manager on the activity. Reselecting the current tab
 * is ignored.
 */
package app.listeners;

import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.fragment.DownloadFragment;
import app.fragment.FeaturedFragment;
import app.fragment.HomeFragment;
import app.fragment.LikedFragment;
import app.video.list.DownloadAdapter;

import com.bridatix.magic.video.song_video_status.Activity.MainActivity;
import com.bridatix.magic.video.song_video_status.R;

import nl.joery.animatedbottombar.AnimatedBottomBar;

/**
 * Main's bottom bar listener: a selected tab swaps the fragment and the title. The Download tab
 * also hands it to its adapter as the callback that knows the fragment (owner).
 */
public final class BottomBarTabListener implements AnimatedBottomBar.OnTabSelectListener, DownloadAdapter.DownloadCallback {
    public final MainActivity activity;
    public final Fragment owner;

    public BottomBarTabListener(MainActivity activity) {
        this.activity = activity;
        this.owner = null;
    }

    public BottomBarTabListener(DownloadFragment owner) {
        this.activity = null;
        this.owner = owner;
    }

    @Override
    public final void onTabSelected(int lastIndex, AnimatedBottomBar.Tab lastTab, int newIndex, AnimatedBottomBar.Tab tab) {
        // Stays null for an id outside the four cases; then the title and the container keep their
        // content.
        Fragment fragment = null;
        switch (tab.getId()) {
            case R.id.download:
                fragment = new DownloadFragment();
                activity.titleView.setText("Download");
                break;
            case R.id.favorites:
                fragment = new LikedFragment();
                activity.titleView.setText("Favorites");
                break;
            case R.id.home:
                fragment = new HomeFragment();
                activity.titleView.setText("Home");
                break;
            case R.id.trending:
                fragment = new FeaturedFragment();
                activity.titleView.setText("Trending");
                break;
            default:
                break;
        }
        if (fragment != null) {
            FragmentManager manager = activity.getSupportFragmentManager();
            // Written back to the activity on every successful selection, overwriting any earlier
            // value.
            activity.fragmentManager = manager;
            FragmentTransaction transaction = manager.beginTransaction();
            // replace removes whatever fragment the container holds, so every selection shows a
            // new instance.
            transaction.replace(R.id.fragment_container, fragment);
            // commit schedules the change rather than applying it at once.
            transaction.commit();
        } else {
            Log.e("MainActivity", "Error in creating Fragment");
        }
    }

    /**
     * Empty on purpose, so tapping the current tab keeps its fragment.
     */
    @Override
    public final void onTabReselected(int index, AnimatedBottomBar.Tab tab) {
    }
}
