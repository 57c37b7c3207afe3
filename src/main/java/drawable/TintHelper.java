package drawable;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;

import androidx.core.graphics.drawable.DrawableCompat;

/**
 * A class to help with preparing drawables for tinting.
 */
public final class TintHelper {

    /**
     * If a tint list is given, the drawable is wrapped and mutated and the tint mode, if any, is set on it.
     * Otherwise the drawable is only mutated on platform versions below M.
     */
    public static Drawable tintDrawable(Drawable drawable, ColorStateList tintList, PorterDuff.Mode
            tintMode) {
        final boolean needsMutating = Build.VERSION.SDK_INT < Build.VERSION_CODES.M;

        // A null drawable is returned as null before any wrapping or mutating.
        if (drawable == null) return null;

        if (tintList != null) {
            // Wrap the drawable and apply the tint mode
            drawable = DrawableCompat.wrap(drawable).mutate();
            if (tintMode != null) {
                DrawableCompat.setTintMode(drawable, tintMode);
            }
        } else if (needsMutating) {
            drawable.mutate();
        }
        return drawable;
    }
}
