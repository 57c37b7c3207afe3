package app.bottombar;

import android.animation.ValueAnimator;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.n_2;
import androidx.fragment.app.z;

import app.fragment.DownloadFragment;
import app.fragments.FavoritesFragment;
import app.fragment.HomeFragment;
import app.fragments.TrendingFragment;
import app.listeners.BottomBarTabListener;

import com.bridatix.magic.video.song_video_status.Activity.MainActivity;
import com.bridatix.magic.video.song_video_status.R;

import nl.joery.animatedbottombar.AnimatedBottomBar;

import o9.s_2;

public final class TabSelectListener extends p9.e_2
        implements s_2<Integer, AnimatedBottomBar.f_2, Integer, AnimatedBottomBar.f_2, Boolean, f9.h_2> {

    public final AnimatedBottomBar bottomBar;

    public TabSelectListener(AnimatedBottomBar bar) {
        super(5);
        bottomBar = bar;
    }

    @Override
    public final f9.h_2 d(Integer lastIndex, AnimatedBottomBar.f_2 lastTab, Integer index, Object obj, Boolean animate) {
        int lastPosition = lastIndex;
        int position = index;
        AnimatedBottomBar.f_2 tab = (AnimatedBottomBar.f_2) obj;
        boolean animated = animate;
        TabIndicator indicator = bottomBar.w;
        n_2 fragment = null;

        // Stop a running indicator animation before moving the indicator again
        ValueAnimator running = indicator.animator;
        if (running != null && running.isRunning()) {
            ValueAnimator current = indicator.animator;
            if (current != null) {
                current.cancel();
            }
        }
        if (indicator.bottomBar.getIndicatorStyle$nl_joery_animatedbottombar_library().indicatorAppearance
                != AnimatedBottomBar.b_2.INVISIBLE) {
            View childAt = indicator.tabsView.getChildAt(position);
            if (animated && lastPosition != -1 && childAt != null) {
                indicator.lastSelectedIndex = lastPosition;
                ValueAnimator animator = ValueAnimator.ofFloat(indicator.currentLeft, childAt.getLeft());
                animator.setDuration(indicator.bottomBar.getTabStyle$nl_joery_animatedbottombar_library().animationDuration);
                animator.setInterpolator(
                        indicator.bottomBar.getTabStyle$nl_joery_animatedbottombar_library().animationInterpolator);
                animator.addUpdateListener(new IndicatorAnimationListener(indicator));
                animator.start();
                indicator.animator = animator;
            } else {
                indicator.tabsView.postInvalidate();
            }
        }

        AnimatedBottomBar.e_2 listener = bottomBar.r;
        if (listener != null) {
            MainActivity activity = ((BottomBarTabListener) listener).activity;
            switch (tab.c) {
                case R.id.download:
                    fragment = new DownloadFragment();
                    activity.titleView.setText("Download");
                    break;
                case R.id.favorites:
                    fragment = new FavoritesFragment();
                    activity.titleView.setText("Favorites");
                    break;
                case R.id.home:
                    fragment = new HomeFragment();
                    activity.titleView.setText("Home");
                    break;
                case R.id.trending:
                    fragment = new TrendingFragment();
                    activity.titleView.setText("Trending");
                    break;
                default:
                    break;
            }
            if (fragment != null) {
                z manager = activity.p();
                activity.fragmentManager = manager;
                androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(manager);
                transaction.d(R.id.fragment_container, fragment);
                transaction.f(false);
            } else {
                Log.e("MainActivity", "Error in creating Fragment");
            }
        }

        q1.b_2 viewPager2 = bottomBar.x;
        if (viewPager2 != null) {
            viewPager2.setCurrentItem(position);
        }
        r1.a_2 viewPager = bottomBar.y;
        if (viewPager != null) {
            viewPager.setCurrentItem(position);
        }
        return f9.h_2.a;
    }
}
