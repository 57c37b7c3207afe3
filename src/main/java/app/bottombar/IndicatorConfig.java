/*
 * Holds one mutable set of indicator settings (height, margin, color, appearance, location and
 * animation) and gives it value semantics: toString, equals and hashCode all read the same six
 * fields, so two configs with equal fields compare equal and hash alike.
 */
package app.bottombar;

import android.content.res.Resources;
import android.graphics.Color;

import kotlin.jvm.internal.Intrinsics;

import nl.joery.animatedbottombar.AnimatedBottomBar;

public final class IndicatorConfig {
    public AnimatedBottomBar.IndicatorAppearance indicatorAppearance;
    public int indicatorColor;
    public AnimatedBottomBar.IndicatorAnimation indicatorAnimation;
    public AnimatedBottomBar.IndicatorLocation indicatorLocation;
    public int indicatorMargin;
    public int indicatorHeight;

    /**
     * Every instance starts from the same defaults whatever flags holds: a black square indicator
     * at the top that slides.
     */
    public IndicatorConfig(int flags) {
        Resources system = Resources.getSystem();
        // The height is 3 dp converted with the system display density and truncated by the cast;
        // at density 2.75 this gives 8.25, stored as 8 pixels.
        this.indicatorHeight = (int) (3 * system.getDisplayMetrics().density);
        this.indicatorMargin = 0;
        this.indicatorColor = Color.BLACK;
        this.indicatorAppearance = AnimatedBottomBar.IndicatorAppearance.SQUARE;
        this.indicatorLocation = AnimatedBottomBar.IndicatorLocation.TOP;
        this.indicatorAnimation = AnimatedBottomBar.IndicatorAnimation.SLIDE;
    }

    public IndicatorConfig() {
        this(0);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Indicator(");
        sb.append("indicatorHeight=").append(this.indicatorHeight).append(", ").append("indicatorMargin=").append(this.indicatorMargin).append(", ").append("indicatorColor=").append(this.indicatorColor).append(", ").append("indicatorAppearance=").append(this.indicatorAppearance).append(", ").append("indicatorLocation=").append(this.indicatorLocation).append(", ").append("indicatorAnimation=").append(this.indicatorAnimation);
        sb.append(")");

        return sb.toString();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof IndicatorConfig)) {
            return false;
        } else {
            IndicatorConfig config = (IndicatorConfig) other;
            if (this.indicatorHeight != config.indicatorHeight) {
                return false;
            } else if (this.indicatorMargin != config.indicatorMargin) {
                return false;
            } else if (this.indicatorColor != config.indicatorColor) {
                return false;
            } else if (!Intrinsics.areEqual(this.indicatorAppearance, config.indicatorAppearance)) {
                return false;
            } else if (!Intrinsics.areEqual(this.indicatorLocation, config.indicatorLocation)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.indicatorAnimation, config.indicatorAnimation);
            }
        }
    }

    @Override
    public int hashCode() {
        // Combines the fields in the order equals checks them, multiplying by 31 each step, with
        // null enums adding 0; with height 8, margin 0 and black color (-16777216) the value goes
        // 8, then 248, then 7688 - 16777216 = -16769528.
        int result = this.indicatorHeight;
        result = result * 31 + this.indicatorMargin;
        result = result * 31 + this.indicatorColor;
        result = result * 31 + (this.indicatorAppearance != null ? this.indicatorAppearance.hashCode() : 0);
        result = result * 31 + (this.indicatorLocation != null ? this.indicatorLocation.hashCode() : 0);
        result = result * 31 + (this.indicatorAnimation != null ? this.indicatorAnimation.hashCode() : 0);
        return result;
    }
}
