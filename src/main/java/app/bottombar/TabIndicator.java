package app.bottombar;

import android.animation.ValueAnimator;

import androidx.recyclerview.widget.RecyclerView;

import nl.joery.animatedbottombar.AnimatedBottomBar;

/**
 * The indicator under the selected tab: where it stands and the animation that moves it.
 */
public final class TabIndicator {
    public final AnimatedBottomBar bottomBar;
    public final RecyclerView tabsView;
    public ValueAnimator animator;
    public int lastSelectedIndex = -1;
    public float currentLeft;

    public TabIndicator(AnimatedBottomBar bottomBar, RecyclerView tabsView) {
        this.bottomBar = bottomBar;
        this.tabsView = tabsView;
    }
}
