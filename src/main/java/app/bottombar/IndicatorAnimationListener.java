/*
 * Redraws the tabs view on every frame of an indicator animation, so the indicator is drawn at
 * each new position.
 */
package app.bottombar;

import android.animation.ValueAnimator;

public final class IndicatorAnimationListener implements ValueAnimator.AnimatorUpdateListener {

    public final TabIndicator indicator;

    public IndicatorAnimationListener(TabIndicator indicatorParam) {
        indicator = indicatorParam;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        indicator.tabsView.postInvalidate();
    }
}
