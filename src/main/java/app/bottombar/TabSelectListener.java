/*
 * Runs as the bar's five-argument selection callback, taking the previous position and tab, the
 * new position and tab, and whether to animate. Each call moves the indicator first, then tells
 * the app's select listener, then sets any attached pager to the new position. indicator must be
 * set before the first call because it is read without a null check; the listener and pagers may
 * stay null and are then skipped.
 */
package app.bottombar;

import android.animation.ValueAnimator;
import android.view.View;

import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import kotlin.Unit;
import kotlin.jvm.functions.Function5;
import kotlin.jvm.internal.Lambda;

import nl.joery.animatedbottombar.AnimatedBottomBar;

public final class TabSelectListener extends Lambda<Unit>
        implements Function5<Integer, AnimatedBottomBar.Tab, Integer, AnimatedBottomBar.Tab, Boolean, Unit> {

    public final AnimatedBottomBar bottomBar;
    // The bar's indicator, listener and attached pagers, as the bar hands them over
    public TabIndicator indicator;
    public AnimatedBottomBar.OnTabSelectListener listener;
    public ViewPager2 viewPager2;
    public ViewPager viewPager;

    public TabSelectListener(AnimatedBottomBar bar) {
        super(5);
        bottomBar = bar;
    }

    @Override
    public final Unit invoke(Integer lastPosition, AnimatedBottomBar.Tab lastTab, Integer position, AnimatedBottomBar.Tab tab, Boolean animated) {
        // Stop a running indicator animation before moving the indicator again
        ValueAnimator running = indicator.animator;
        if (running != null && running.isRunning()) {
            ValueAnimator current = indicator.animator;
            if (current != null) {
                current.cancel();
            }
        }
        // With an INVISIBLE appearance the indicator is neither animated nor redrawn, but the
        // listener and pagers below still update.
        if (indicator.bottomBar.getIndicatorStyle$nl_joery_animatedbottombar_library().getIndicatorAppearance()
                != AnimatedBottomBar.IndicatorAppearance.INVISIBLE) {
            View childAt = indicator.tabsView.getChildAt(position);
            // Animates only when asked, when there was a previous selection (lastPosition is not
            // -1) and the new tab's view exists; otherwise only a redraw is requested.
            if (animated && lastPosition != -1 && childAt != null) {
                indicator.lastSelectedIndex = lastPosition;
                // The slide runs from the indicator's current left edge to the new tab's left
                // edge, say from 0 to 240 pixels, over the tab style's animation duration.
                ValueAnimator animator = ValueAnimator.ofFloat(indicator.currentLeft, childAt.getLeft());
                animator.setDuration(indicator.bottomBar.getTabStyle$nl_joery_animatedbottombar_library().getAnimationDuration());
                animator.setInterpolator(
                        indicator.bottomBar.getTabStyle$nl_joery_animatedbottombar_library().getAnimationInterpolator());
                animator.addUpdateListener(new IndicatorAnimationListener(indicator));
                animator.start();
                // Kept so that the next call can cancel it if it is still running.
                indicator.animator = animator;
            } else {
                indicator.tabsView.postInvalidate();
            }
        }

        // The tab switch itself is the app's listener's job (BottomBarTabListener)
        AnimatedBottomBar.OnTabSelectListener listener = this.listener;
        if (listener != null) {
            listener.onTabSelected(lastPosition, lastTab, position, tab);
        }

        ViewPager2 viewPager2 = this.viewPager2;
        if (viewPager2 != null) {
            viewPager2.setCurrentItem(position);
        }
        ViewPager viewPager = this.viewPager;
        if (viewPager != null) {
            viewPager.setCurrentItem(position);
        }
        return Unit.INSTANCE;
    }
}
