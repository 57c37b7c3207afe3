/*
 * Holds shared helpers for the bottom bar: a fixed table of attribute ids, a flag source whose
 * default instance is read from ConfigFlags, and static helpers that compare two objects and join
 * strings with colons.
 */
package app.bottombar;

import com.bridatix.magic.video.song_video_status.R;

import java.util.List;

import config.ConfigFlags;

import flags.FlagRegistry;
import flags.FlagSource;

public final class BottomBarUtils implements FlagSource {
    /**
     * Nineteen attribute ids in alphabetical order; when passed to obtainStyledAttributes, each
     * id's position here is its index in the returned TypedArray, so reordering or inserting one
     * shifts every later index.
     */
    public static final int[] styleableAttributes = {
            R.attr.abb_animationDuration,
            R.attr.abb_animationInterpolator,
            R.attr.abb_indicatorAnimation,
            R.attr.abb_indicatorAppearance,
            R.attr.abb_indicatorColor,
            R.attr.abb_indicatorHeight,
            R.attr.abb_indicatorLocation,
            R.attr.abb_indicatorMargin,
            R.attr.abb_rippleColor,
            R.attr.abb_rippleEnabled,
            R.attr.abb_selectedIndex,
            R.attr.abb_selectedTabId,
            R.attr.abb_selectedTabType,
            R.attr.abb_tabAnimation,
            R.attr.abb_tabAnimationSelected,
            R.attr.abb_tabColor,
            R.attr.abb_tabColorSelected,
            R.attr.abb_tabs,
            R.attr.abb_textAppearance
    };
    public static final BottomBarUtils INSTANCE = new BottomBarUtils();

    @Override
    public Object getDefaultInstance() {
        // Reading this static field makes sure FlagRegistry's class is initialized before the
        // current value is read from ConfigFlags.
        List list = FlagRegistry.FLAGS;
        return ConfigFlags.INSTANCE.get().currentValue();
    }

    public static String joinPair(String a, String b) {
        // A null b becomes "null" through String.valueOf, while a must not be null since its
        // length is read; joinPair("tab", "3") sizes the buffer to 3+1+1 = 5 and returns "tab:3".
        int length = String.valueOf(b).length();
        StringBuilder sb = new StringBuilder(a.length() + 1 + length);
        sb.append(a).append(":").append(b);
        return sb.toString();
    }

    public static boolean equalsNullSafe(Object a, Object b) {
        return (a == b) || (a != null && a.equals(b));
    }

    public static String joinTriple(String a, String b, String c) {
        int length = String.valueOf(b).length();

        int length2 = String.valueOf(c).length();

        StringBuilder sb = new StringBuilder(a.length() + 2 + length + length2);

        sb.append(a).append(":").append(b).append(":").append(c);

        return sb.toString();
    }
}
