/*
 * Holds one mutable set of tab settings: the tab type shown when selected, the animations for
 * selected and other tabs, their duration and interpolator, colors, ripple and text appearance.
 * toString, equals and hashCode read all ten fields in the same order, so two configs are equal
 * only when every field matches.
 */
package app.bottombar;

import android.graphics.Color;
import android.view.animation.Interpolator;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import com.bridatix.magic.video.song_video_status.R;

import kotlin.jvm.internal.Intrinsics;

import nl.joery.animatedbottombar.AnimatedBottomBar;

public final class TabConfig {
    public AnimatedBottomBar.TabType selectedTabType;
    public AnimatedBottomBar.TabAnimation tabAnimationSelected;
    public AnimatedBottomBar.TabAnimation tabAnimation;
    public int animationDuration;
    public Interpolator animationInterpolator;
    public int tabColorSelected;
    public int tabColor;
    public boolean rippleEnabled;
    public int rippleColor;
    public int textAppearance;

    /**
     * Every instance starts from the same defaults whatever flags holds: icon tabs that slide in
     * both states over 400 ms, black colors, ripple off and the library's own text appearance
     * style.
     */
    public TabConfig(int flags) {
        this.selectedTabType = AnimatedBottomBar.TabType.ICON;
        this.tabAnimationSelected = AnimatedBottomBar.TabAnimation.SLIDE;
        this.tabAnimation = AnimatedBottomBar.TabAnimation.SLIDE;
        this.animationDuration = 400;
        // Each config gets its own interpolator object, and equals compares it through the
        // interpolator's own equals, so two default configs match only if that equals treats
        // separate instances as equal.
        this.animationInterpolator = new FastOutSlowInInterpolator();
        this.tabColorSelected = Color.BLACK;
        this.tabColor = Color.BLACK;
        this.rippleEnabled = false;
        this.rippleColor = Color.BLACK;
        // This is a style resource id, so equality compares ids, not the attributes inside the
        // style.
        this.textAppearance = R.style.AnimatedBottomBar_TextAppearance;
    }

    public TabConfig() {
        this(0);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Tab(");
        sb.append("selectedTabType=").append(this.selectedTabType).append(", ").append("tabAnimationSelected=").append(this.tabAnimationSelected).append(", ").append("tabAnimation=").append(this.tabAnimation).append(", ").append("animationDuration=").append(this.animationDuration).append(", ").append("animationInterpolator=").append(this.animationInterpolator).append(", ").append("tabColorSelected=").append(this.tabColorSelected).append(", ").append("tabColor=").append(this.tabColor).append(", ").append("rippleEnabled=").append(this.rippleEnabled).append(", ").append("rippleColor=").append(this.rippleColor).append(", ").append("textAppearance=").append(this.textAppearance);
        sb.append(")");

        return sb.toString();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof TabConfig)) {
            return false;
        } else {
            TabConfig config = (TabConfig) other;
            // Reference fields go through Intrinsics.areEqual, which is true for two nulls and
            // otherwise calls equals; int and boolean fields are compared directly with !=.
            if (!Intrinsics.areEqual(this.selectedTabType, config.selectedTabType)) {
                return false;
            } else if (!Intrinsics.areEqual(this.tabAnimationSelected, config.tabAnimationSelected)) {
                return false;
            } else if (!Intrinsics.areEqual(this.tabAnimation, config.tabAnimation)) {
                return false;
            } else if (this.animationDuration != config.animationDuration) {
                return false;
            } else if (!Intrinsics.areEqual(this.animationInterpolator, config.animationInterpolator)) {
                return false;
            } else if (this.tabColorSelected != config.tabColorSelected) {
                return false;
            } else if (this.tabColor != config.tabColor) {
                return false;
            } else if (this.rippleEnabled != config.rippleEnabled) {
                return false;
            } else if (this.rippleColor != config.rippleColor) {
                return false;
            } else {
                return this.textAppearance == config.textAppearance;
            }
        }
    }

    @Override
    public int hashCode() {
        // Seeds the hash with the tab type, then for each later field multiplies by 31 and adds
        // its part, with nulls adding 0; if the running value is 10 before rippleEnabled, true
        // makes it 311 and false 310.
        int result = this.selectedTabType != null ? this.selectedTabType.hashCode() : 0;
        result = result * 31 + (this.tabAnimationSelected != null ? this.tabAnimationSelected.hashCode() : 0);
        result = result * 31 + (this.tabAnimation != null ? this.tabAnimation.hashCode() : 0);
        result = result * 31 + this.animationDuration;
        result = result * 31 + (this.animationInterpolator != null ? this.animationInterpolator.hashCode() : 0);
        result = result * 31 + this.tabColorSelected;
        result = result * 31 + this.tabColor;
        result = result * 31 + (this.rippleEnabled ? 1 : 0);
        result = result * 31 + this.rippleColor;
        result = result * 31 + this.textAppearance;
        return result;
    }

}
