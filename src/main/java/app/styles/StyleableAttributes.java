/*
 * Supplies small helpers and shared constants: two static long-to-int narrowing routines, one that
 * throws when the value does not fit and one that clamps it. It also implements three interface
 * methods: one makes a new insertion-ordered set, one releases a RemoteResource, and one returns
 * the current value held by ConfigFlags. Beyond those, it declares two shared instances and a long
 * run of static int arrays, each listing platform and app attribute resource ids for one kind of
 * widget or layout. None of the methods reads or writes instance state, so every instance behaves
 * the same and callers may use any of them from any call site without setup or call order.
 */
package app.styles;

import android.os.RemoteException;

import remote.RemoteResource;

import common.MessageFormatter;
import common.ValueProvider;

import java.util.LinkedHashSet;
import java.util.List;

import config.ConfigFlags;

import flags.FlagSource;
import flags.FlagRegistry;

/**
 * Final and without instance fields, so its behaviour comes entirely from the interface methods
 * below and the static members. An object of this type can be handed to any caller that wants a
 * ValueProvider, an ObjectFactory or a FlagSource.
 */
public final class StyleableAttributes implements ValueProvider, reflect.ObjectFactory, FlagSource {

    /**
     * The no-argument constructor does nothing; DEFAULT_INSTANCE and SECONDARY_INSTANCE are both
     * built through it.
     */
    public StyleableAttributes() {
    }

    /**
     * The int argument is ignored, so an object built here is indistinguishable in behaviour from
     * one built by the no-argument constructor.
     */
    public StyleableAttributes(int arg) {
    }

    /**
     * Narrows a long to an int only when no information is lost, and throws
     * IllegalArgumentException otherwise. For example, 2147483648L casts to -2147483648, which
     * compares unequal to the input, so it throws; -1L casts to -1, which compares equal, so -1 is
     * returned. Its error message is built by MessageFormatter from the boxed input value.
     */
    public static int toIntExact(long value) {
        // The cast keeps only the low 32 bits of the long, so an out-of-range input silently wraps
        // here; the check on the next line is what catches that.
        int result = (int) value;
        // For this comparison, result is widened back to long, so the two differ exactly when the
        // cast dropped high bits or flipped the sign.
        if (result != value) {
            throw new IllegalArgumentException(MessageFormatter.format("Out of range: %s", Long.valueOf(value)));
        }
        return result;
    }
    /**
     * Narrows a long to an int by clamping instead of throwing, so it accepts every long input.
     * For example, 5000000000L returns Integer.MAX_VALUE, -5000000000L returns Integer.MIN_VALUE,
     * and 42L returns 42. Use toIntExact instead when an out-of-range value must be reported
     * rather than pinned to a bound.
     */
    public static int saturatedCastToInt(long value) {
        // The bounds are exclusive, so exactly Integer.MAX_VALUE and MIN_VALUE fall through to the
        // plain cast, which is lossless for them.
        if (value > Integer.MAX_VALUE) {
            return Integer.MAX_VALUE;
        }
        // Mirrors the upper bound check: anything below the int range is pinned to the smallest
        // int rather than wrapping to a large positive number.
        if (value < Integer.MIN_VALUE) {
            return Integer.MIN_VALUE;
        }
        // Both bounds have been ruled out by the checks above, so this cast is lossless and the
        // value comes back unchanged.
        return (int) value;
    }

    /**
     * Each call returns a brand-new LinkedHashSet, so callers never share a set and may mutate it
     * freely. The set keeps elements in insertion order and drops duplicates by equals. The raw
     * type places no restriction on element types.
     */
    @Override
    public Object createEmptySet() {
        return new LinkedHashSet();
    }

    /**
     * The argument must be a RemoteResource: any other type fails the cast with
     * ClassCastException. A null passes the cast but the release call then throws
     * NullPointerException. A RemoteException raised by release is not caught here and propagates
     * to the caller, as the throws clause declares.
     */
    @Override
    public void release(Object value) throws RemoteException {
        ((RemoteResource) value).release();
    }

    /**
     * The returned object comes from the static ConfigFlags.INSTANCE holder, not from this object,
     * so every instance of this class returns whatever that holder currently yields. The local
     * list is read only for its side effect and is not used afterwards; keep that read before the
     * ConfigFlags call.
     */
    @Override
    public Object getDefaultInstance() {
        // reading the list makes sure the flag registry is initialised
        List list = FlagRegistry.FLAGS;
        return ConfigFlags.INSTANCE.get().currentValue();
    }
    /**
     * Shared instance created during static initialisation; its constructor touches no fields, so
     * its position relative to the arrays below does not matter.
     */
    public static final StyleableAttributes DEFAULT_INSTANCE = new StyleableAttributes();
    public static final byte[] BASE64_ALPHABET = {65, 66, 67, 68, 69, 70, 71, 72, 73, 74, 75, 76, 77, 78, 79, 80, 81, 82, 83, 84, 85, 86, 87, 88, 89, 90, 97, 98, 99, 100, 101, 102, 103, 104, 105, 106, 107, 108, 109, 110, 111, 112, 113, 114, 115, 116, 117, 118, 119, 120, 121, 122, 48, 49, 50, 51, 52, 53, 54, 55, 56, 57, 43, 47};
    /**
     * A second shared instance that behaves exactly like DEFAULT_INSTANCE but is a distinct
     * object, so identity comparisons between the two are false.
     */
    public static final StyleableAttributes SECONDARY_INSTANCE = new StyleableAttributes();
    /**
     * Each attribute array holds resource ids. When it is passed to Android's
     * obtainStyledAttributes, the position of an id in the array is the index used to read its
     * value back from the TypedArray. For example, index 0 here reads the platform background and
     * index 3 reads the app's elevation. Platform ids come before app ids in every mixed array in
     * this class; keep the existing order, because inserting an entry shifts the index of every
     * entry after it.
     */
    public static final int[] APP_BAR_LAYOUT_ATTRS = {android.R.attr.background, android.R.attr.touchscreenBlocksFocus, android.R.attr.keyboardNavigationCluster, com.bridatix.magic.video.song_video_status.R.attr.elevation, com.bridatix.magic.video.song_video_status.R.attr.expanded, com.bridatix.magic.video.song_video_status.R.attr.liftOnScroll, com.bridatix.magic.video.song_video_status.R.attr.liftOnScrollTargetViewId, com.bridatix.magic.video.song_video_status.R.attr.statusBarForeground};
    /**
     * Holds only app attributes, so the three entries are read at indexes 0, 1 and 2 in the order
     * listed.
     */
    public static final int[] APP_BAR_LAYOUT_CHILD_ATTRS = {com.bridatix.magic.video.song_video_status.R.attr.layout_scrollEffect, com.bridatix.magic.video.song_video_status.R.attr.layout_scrollFlags, com.bridatix.magic.video.song_video_status.R.attr.layout_scrollInterpolator};
    /**
     * Three platform ids lead, at indexes 0 to 2, and the app's backgroundTint follows at index 3.
     * Here the only elevation is the platform one, at index 2.
     */
    public static final int[] BOTTOM_SHEET_BEHAVIOR_ATTRS = {android.R.attr.maxWidth, android.R.attr.maxHeight, android.R.attr.elevation, com.bridatix.magic.video.song_video_status.R.attr.backgroundTint, com.bridatix.magic.video.song_video_status.R.attr.behavior_draggable, com.bridatix.magic.video.song_video_status.R.attr.behavior_expandedOffset, com.bridatix.magic.video.song_video_status.R.attr.behavior_fitToContents, com.bridatix.magic.video.song_video_status.R.attr.behavior_halfExpandedRatio, com.bridatix.magic.video.song_video_status.R.attr.behavior_hideable, com.bridatix.magic.video.song_video_status.R.attr.behavior_peekHeight, com.bridatix.magic.video.song_video_status.R.attr.behavior_saveFlags, com.bridatix.magic.video.song_video_status.R.attr.behavior_skipCollapsed, com.bridatix.magic.video.song_video_status.R.attr.gestureInsetBottomIgnored, com.bridatix.magic.video.song_video_status.R.attr.marginLeftSystemWindowInsets, com.bridatix.magic.video.song_video_status.R.attr.marginRightSystemWindowInsets, com.bridatix.magic.video.song_video_status.R.attr.marginTopSystemWindowInsets, com.bridatix.magic.video.song_video_status.R.attr.paddingBottomSystemWindowInsets, com.bridatix.magic.video.song_video_status.R.attr.paddingLeftSystemWindowInsets, com.bridatix.magic.video.song_video_status.R.attr.paddingRightSystemWindowInsets, com.bridatix.magic.video.song_video_status.R.attr.paddingTopSystemWindowInsets, com.bridatix.magic.video.song_video_status.R.attr.shapeAppearance, com.bridatix.magic.video.song_video_status.R.attr.shapeAppearanceOverlay};
    /**
     * The platform ids run from textAppearance at index 0 to checkable at index 6, so the first
     * app attribute, checkedIcon, is read at index 7.
     */
    public static final int[] CHIP_ATTRS = {android.R.attr.textAppearance, android.R.attr.textSize, android.R.attr.textColor, android.R.attr.ellipsize, android.R.attr.maxWidth, android.R.attr.text, android.R.attr.checkable, com.bridatix.magic.video.song_video_status.R.attr.checkedIcon, com.bridatix.magic.video.song_video_status.R.attr.checkedIconEnabled, com.bridatix.magic.video.song_video_status.R.attr.checkedIconTint, com.bridatix.magic.video.song_video_status.R.attr.checkedIconVisible, com.bridatix.magic.video.song_video_status.R.attr.chipBackgroundColor, com.bridatix.magic.video.song_video_status.R.attr.chipCornerRadius, com.bridatix.magic.video.song_video_status.R.attr.chipEndPadding, com.bridatix.magic.video.song_video_status.R.attr.chipIcon, com.bridatix.magic.video.song_video_status.R.attr.chipIconEnabled, com.bridatix.magic.video.song_video_status.R.attr.chipIconSize, com.bridatix.magic.video.song_video_status.R.attr.chipIconTint, com.bridatix.magic.video.song_video_status.R.attr.chipIconVisible, com.bridatix.magic.video.song_video_status.R.attr.chipMinHeight, com.bridatix.magic.video.song_video_status.R.attr.chipMinTouchTargetSize, com.bridatix.magic.video.song_video_status.R.attr.chipStartPadding, com.bridatix.magic.video.song_video_status.R.attr.chipStrokeColor, com.bridatix.magic.video.song_video_status.R.attr.chipStrokeWidth, com.bridatix.magic.video.song_video_status.R.attr.chipSurfaceColor, com.bridatix.magic.video.song_video_status.R.attr.closeIcon, com.bridatix.magic.video.song_video_status.R.attr.closeIconEnabled, com.bridatix.magic.video.song_video_status.R.attr.closeIconEndPadding, com.bridatix.magic.video.song_video_status.R.attr.closeIconSize, com.bridatix.magic.video.song_video_status.R.attr.closeIconStartPadding, com.bridatix.magic.video.song_video_status.R.attr.closeIconTint, com.bridatix.magic.video.song_video_status.R.attr.closeIconVisible, com.bridatix.magic.video.song_video_status.R.attr.ensureMinTouchTargetSize, com.bridatix.magic.video.song_video_status.R.attr.hideMotionSpec, com.bridatix.magic.video.song_video_status.R.attr.iconEndPadding, com.bridatix.magic.video.song_video_status.R.attr.iconStartPadding, com.bridatix.magic.video.song_video_status.R.attr.rippleColor, com.bridatix.magic.video.song_video_status.R.attr.shapeAppearance, com.bridatix.magic.video.song_video_status.R.attr.shapeAppearanceOverlay, com.bridatix.magic.video.song_video_status.R.attr.showMotionSpec, com.bridatix.magic.video.song_video_status.R.attr.textEndPadding, com.bridatix.magic.video.song_video_status.R.attr.textStartPadding};
    /**
     * Two app attributes only, read at indexes 0 and 1.
     */
    public static final int[] CLOCK_FACE_ATTRS = {com.bridatix.magic.video.song_video_status.R.attr.clockFaceBackgroundColor, com.bridatix.magic.video.song_video_status.R.attr.clockNumberTextColor};
    /**
     * materialCircleRadius sits at index 1 here but at index 0 in CIRCLE_IMAGE_VIEW_ATTRS. An
     * index is therefore only valid against the array it was obtained with, even for the same
     * attribute.
     */
    public static final int[] CLOCK_HAND_ATTRS = {com.bridatix.magic.video.song_video_status.R.attr.clockHandColor, com.bridatix.magic.video.song_video_status.R.attr.materialCircleRadius, com.bridatix.magic.video.song_video_status.R.attr.selectorSize};
    /**
     * Contains no platform ids, so every index maps directly to an app attribute in the listed
     * order, from collapsedTitleGravity at 0 to toolbarId last.
     */
    public static final int[] COLLAPSING_TOOLBAR_LAYOUT_ATTRS = {com.bridatix.magic.video.song_video_status.R.attr.collapsedTitleGravity, com.bridatix.magic.video.song_video_status.R.attr.collapsedTitleTextAppearance, com.bridatix.magic.video.song_video_status.R.attr.collapsedTitleTextColor, com.bridatix.magic.video.song_video_status.R.attr.contentScrim, com.bridatix.magic.video.song_video_status.R.attr.expandedTitleGravity, com.bridatix.magic.video.song_video_status.R.attr.expandedTitleMargin, com.bridatix.magic.video.song_video_status.R.attr.expandedTitleMarginBottom, com.bridatix.magic.video.song_video_status.R.attr.expandedTitleMarginEnd, com.bridatix.magic.video.song_video_status.R.attr.expandedTitleMarginStart, com.bridatix.magic.video.song_video_status.R.attr.expandedTitleMarginTop, com.bridatix.magic.video.song_video_status.R.attr.expandedTitleTextAppearance, com.bridatix.magic.video.song_video_status.R.attr.expandedTitleTextColor, com.bridatix.magic.video.song_video_status.R.attr.extraMultilineHeightEnabled, com.bridatix.magic.video.song_video_status.R.attr.forceApplySystemWindowInsetTop, com.bridatix.magic.video.song_video_status.R.attr.maxLines, com.bridatix.magic.video.song_video_status.R.attr.scrimAnimationDuration, com.bridatix.magic.video.song_video_status.R.attr.scrimVisibleHeightTrigger, com.bridatix.magic.video.song_video_status.R.attr.statusBarScrim, com.bridatix.magic.video.song_video_status.R.attr.title, com.bridatix.magic.video.song_video_status.R.attr.titleCollapseMode, com.bridatix.magic.video.song_video_status.R.attr.titleEnabled, com.bridatix.magic.video.song_video_status.R.attr.titlePositionInterpolator, com.bridatix.magic.video.song_video_status.R.attr.titleTextEllipsize, com.bridatix.magic.video.song_video_status.R.attr.toolbarId};
    /**
     * Two app-only entries; the parallax multiplier is read at index 1.
     */
    public static final int[] COLLAPSING_TOOLBAR_CHILD_ATTRS = {com.bridatix.magic.video.song_video_status.R.attr.layout_collapseMode, com.bridatix.magic.video.song_video_status.R.attr.layout_collapseParallaxMultiplier};
    /**
     * behavior_autoHide is at index 0 here and also at index 0 in FAB_BEHAVIOR_AUTO_HIDE_ATTRS,
     * while behavior_autoShrink exists only in this array, at index 1.
     */
    public static final int[] EXTENDED_FAB_ATTRS = {com.bridatix.magic.video.song_video_status.R.attr.behavior_autoHide, com.bridatix.magic.video.song_video_status.R.attr.behavior_autoShrink};
    /**
     * The single platform id, enabled, is at index 0, which shifts the app's backgroundTint to
     * index 1.
     */
    public static final int[] FLOATING_ACTION_BUTTON_ATTRS = {android.R.attr.enabled, com.bridatix.magic.video.song_video_status.R.attr.backgroundTint, com.bridatix.magic.video.song_video_status.R.attr.backgroundTintMode, com.bridatix.magic.video.song_video_status.R.attr.borderWidth, com.bridatix.magic.video.song_video_status.R.attr.elevation, com.bridatix.magic.video.song_video_status.R.attr.ensureMinTouchTargetSize, com.bridatix.magic.video.song_video_status.R.attr.fabCustomSize, com.bridatix.magic.video.song_video_status.R.attr.fabSize, com.bridatix.magic.video.song_video_status.R.attr.hideMotionSpec, com.bridatix.magic.video.song_video_status.R.attr.hoveredFocusedTranslationZ, com.bridatix.magic.video.song_video_status.R.attr.maxImageSize, com.bridatix.magic.video.song_video_status.R.attr.pressedTranslationZ, com.bridatix.magic.video.song_video_status.R.attr.rippleColor, com.bridatix.magic.video.song_video_status.R.attr.shapeAppearance, com.bridatix.magic.video.song_video_status.R.attr.shapeAppearanceOverlay, com.bridatix.magic.video.song_video_status.R.attr.showMotionSpec, com.bridatix.magic.video.song_video_status.R.attr.useCompatPadding};
    /**
     * A one-element array, so the only valid index into the styled values is 0.
     */
    public static final int[] FAB_BEHAVIOR_AUTO_HIDE_ATTRS = {com.bridatix.magic.video.song_video_status.R.attr.behavior_autoHide};
    /**
     * The two platform foreground ids take indexes 0 and 1, and the app attribute is read at index
     * 2.
     */
    public static final int[] FOREGROUND_LAYOUT_ATTRS = {android.R.attr.foreground, android.R.attr.foregroundGravity, com.bridatix.magic.video.song_video_status.R.attr.foregroundInsidePadding};
    /**
     * inputType and popupElevation come from the platform at indexes 0 and 1, and the app's item
     * attributes start at index 2.
     */
    public static final int[] AUTO_COMPLETE_TEXT_VIEW_ATTRS = {android.R.attr.inputType, android.R.attr.popupElevation, com.bridatix.magic.video.song_video_status.R.attr.simpleItemLayout, com.bridatix.magic.video.song_video_status.R.attr.simpleItemSelectedColor, com.bridatix.magic.video.song_video_status.R.attr.simpleItemSelectedRippleColor, com.bridatix.magic.video.song_video_status.R.attr.simpleItems};
    /**
     * The four platform inset ids are at indexes 1 to 4 here, after background at 0, whereas in
     * NAVIGATION_VIEW_ITEM_ATTRS the same ids sit at indexes 0 to 3.
     */
    public static final int[] MATERIAL_BUTTON_ATTRS = {android.R.attr.background, android.R.attr.insetLeft, android.R.attr.insetRight, android.R.attr.insetTop, android.R.attr.insetBottom, android.R.attr.checkable, com.bridatix.magic.video.song_video_status.R.attr.backgroundTint, com.bridatix.magic.video.song_video_status.R.attr.backgroundTintMode, com.bridatix.magic.video.song_video_status.R.attr.cornerRadius, com.bridatix.magic.video.song_video_status.R.attr.elevation, com.bridatix.magic.video.song_video_status.R.attr.icon, com.bridatix.magic.video.song_video_status.R.attr.iconGravity, com.bridatix.magic.video.song_video_status.R.attr.iconPadding, com.bridatix.magic.video.song_video_status.R.attr.iconSize, com.bridatix.magic.video.song_video_status.R.attr.iconTint, com.bridatix.magic.video.song_video_status.R.attr.iconTintMode, com.bridatix.magic.video.song_video_status.R.attr.rippleColor, com.bridatix.magic.video.song_video_status.R.attr.shapeAppearance, com.bridatix.magic.video.song_video_status.R.attr.shapeAppearanceOverlay, com.bridatix.magic.video.song_video_status.R.attr.strokeColor, com.bridatix.magic.video.song_video_status.R.attr.strokeWidth, com.bridatix.magic.video.song_video_status.R.attr.toggleCheckedStateOnClick};
    /**
     * Three app-only entries, with checkedButton at index 0 and singleSelection at index 2.
     */
    public static final int[] MATERIAL_BUTTON_TOGGLE_GROUP_ATTRS = {com.bridatix.magic.video.song_video_status.R.attr.checkedButton, com.bridatix.magic.video.song_video_status.R.attr.selectionRequired, com.bridatix.magic.video.song_video_status.R.attr.singleSelection};
    /**
     * windowFullscreen is the only platform id, at index 0, so dayInvalidStyle is read at index 1.
     */
    public static final int[] MATERIAL_CALENDAR_ATTRS = {android.R.attr.windowFullscreen, com.bridatix.magic.video.song_video_status.R.attr.dayInvalidStyle, com.bridatix.magic.video.song_video_status.R.attr.daySelectedStyle, com.bridatix.magic.video.song_video_status.R.attr.dayStyle, com.bridatix.magic.video.song_video_status.R.attr.dayTodayStyle, com.bridatix.magic.video.song_video_status.R.attr.nestedScrollable, com.bridatix.magic.video.song_video_status.R.attr.rangeFillColor, com.bridatix.magic.video.song_video_status.R.attr.yearSelectedStyle, com.bridatix.magic.video.song_video_status.R.attr.yearStyle, com.bridatix.magic.video.song_video_status.R.attr.yearTodayStyle};
    /**
     * The platform insets fill indexes 0 to 3, and itemFillColor is the first app attribute, at
     * index 4.
     */
    public static final int[] NAVIGATION_VIEW_ITEM_ATTRS = {android.R.attr.insetLeft, android.R.attr.insetRight, android.R.attr.insetTop, android.R.attr.insetBottom, com.bridatix.magic.video.song_video_status.R.attr.itemFillColor, com.bridatix.magic.video.song_video_status.R.attr.itemShapeAppearance, com.bridatix.magic.video.song_video_status.R.attr.itemShapeAppearanceOverlay, com.bridatix.magic.video.song_video_status.R.attr.itemStrokeColor, com.bridatix.magic.video.song_video_status.R.attr.itemStrokeWidth, com.bridatix.magic.video.song_video_status.R.attr.itemTextColor};
    /**
     * button is the platform id at index 0, and buttonTint lands at index 5 after the four app
     * button attributes before it.
     */
    public static final int[] COMPOUND_BUTTON_ATTRS = {android.R.attr.button, com.bridatix.magic.video.song_video_status.R.attr.buttonCompat, com.bridatix.magic.video.song_video_status.R.attr.buttonIcon, com.bridatix.magic.video.song_video_status.R.attr.buttonIconTint, com.bridatix.magic.video.song_video_status.R.attr.buttonIconTintMode, com.bridatix.magic.video.song_video_status.R.attr.buttonTint, com.bridatix.magic.video.song_video_status.R.attr.centerIfNoTextEnabled, com.bridatix.magic.video.song_video_status.R.attr.checkedState, com.bridatix.magic.video.song_video_status.R.attr.errorAccessibilityLabel, com.bridatix.magic.video.song_video_status.R.attr.errorShown, com.bridatix.magic.video.song_video_status.R.attr.useMaterialThemeColors};
    /**
     * Both entries also appear in COMPOUND_BUTTON_ATTRS, but here buttonTint is at index 0 and
     * useMaterialThemeColors at index 1.
     */
    public static final int[] MATERIAL_CHECKBOX_ATTRS = {com.bridatix.magic.video.song_video_status.R.attr.buttonTint, com.bridatix.magic.video.song_video_status.R.attr.useMaterialThemeColors};
    /**
     * The same two shape attributes that end several other arrays; here they are read at indexes 0
     * and 1.
     */
    public static final int[] SHAPEABLE_IMAGE_ATTRS = {com.bridatix.magic.video.song_video_status.R.attr.shapeAppearance, com.bridatix.magic.video.song_video_status.R.attr.shapeAppearanceOverlay};
    /**
     * lineHeight appears twice as two distinct ids, the platform one at index 1 and the app one at
     * index 2, so both can be read separately.
     */
    public static final int[] LETTER_LINE_HEIGHT_ATTRS = {android.R.attr.letterSpacing, android.R.attr.lineHeight, com.bridatix.magic.video.song_video_status.R.attr.lineHeight};
    /**
     * Shares the lineHeight pair with LETTER_LINE_HEIGHT_ATTRS at the same indexes 1 and 2; only
     * index 0 differs, holding textAppearance instead of letterSpacing.
     */
    public static final int[] TEXT_APPEARANCE_LINE_HEIGHT_ATTRS = {android.R.attr.textAppearance, android.R.attr.lineHeight, com.bridatix.magic.video.song_video_status.R.attr.lineHeight};
    /**
     * Single entry read at index 0.
     */
    public static final int[] CIRCLE_IMAGE_VIEW_ATTRS = {com.bridatix.magic.video.song_video_status.R.attr.materialCircleRadius};
    /**
     * Single entry read at index 0.
     */
    public static final int[] HEADER_BEHAVIOR_ATTRS = {com.bridatix.magic.video.song_video_status.R.attr.behavior_overlapTop};
    /**
     * The ten entries form two groups of five: cornerFamily and its four per-corner variants at
     * indexes 0 to 4, and cornerSize and its four variants at indexes 5 to 9.
     */
    public static final int[] SHAPE_ATTRS = {com.bridatix.magic.video.song_video_status.R.attr.cornerFamily, com.bridatix.magic.video.song_video_status.R.attr.cornerFamilyBottomLeft, com.bridatix.magic.video.song_video_status.R.attr.cornerFamilyBottomRight, com.bridatix.magic.video.song_video_status.R.attr.cornerFamilyTopLeft, com.bridatix.magic.video.song_video_status.R.attr.cornerFamilyTopRight, com.bridatix.magic.video.song_video_status.R.attr.cornerSize, com.bridatix.magic.video.song_video_status.R.attr.cornerSizeBottomLeft, com.bridatix.magic.video.song_video_status.R.attr.cornerSizeBottomRight, com.bridatix.magic.video.song_video_status.R.attr.cornerSizeTopLeft, com.bridatix.magic.video.song_video_status.R.attr.cornerSizeTopRight};
    /**
     * maxWidth from the platform is at index 0, so actionTextColorAlpha, the first app attribute,
     * is read at index 1.
     */
    public static final int[] SNACKBAR_ATTRS = {android.R.attr.maxWidth, com.bridatix.magic.video.song_video_status.R.attr.actionTextColorAlpha, com.bridatix.magic.video.song_video_status.R.attr.animationMode, com.bridatix.magic.video.song_video_status.R.attr.backgroundOverlayColorAlpha, com.bridatix.magic.video.song_video_status.R.attr.backgroundTint, com.bridatix.magic.video.song_video_status.R.attr.backgroundTintMode, com.bridatix.magic.video.song_video_status.R.attr.elevation, com.bridatix.magic.video.song_video_status.R.attr.maxActionInlineWidth, com.bridatix.magic.video.song_video_status.R.attr.shapeAppearance, com.bridatix.magic.video.song_video_status.R.attr.shapeAppearanceOverlay};
    /**
     * fontFamily is listed twice: the platform id at index 10 and the app id at index 12, with
     * textFontWeight between them at index 11.
     */
    public static final int[] FONT_FAMILY_ATTRS = {android.R.attr.textSize, android.R.attr.typeface, android.R.attr.textStyle, android.R.attr.textColor, android.R.attr.textColorHint, android.R.attr.textColorLink, android.R.attr.shadowColor, android.R.attr.shadowDx, android.R.attr.shadowDy, android.R.attr.shadowRadius, android.R.attr.fontFamily, android.R.attr.textFontWeight, com.bridatix.magic.video.song_video_status.R.attr.fontFamily, com.bridatix.magic.video.song_video_status.R.attr.fontVariationSettings, com.bridatix.magic.video.song_video_status.R.attr.textAllCaps, com.bridatix.magic.video.song_video_status.R.attr.textLocale};
    /**
     * One-element array; its value is read at index 0.
     */
    public static final int[] TEXT_INPUT_LAYOUT_FOCUS_ATTRS = {com.bridatix.magic.video.song_video_status.R.attr.textInputLayoutFocusedRectEnabled};
    /**
     * Seven platform ids fill indexes 0 to 6, from enabled to minEms, so boxBackgroundColor, the
     * first app attribute, is at index 7.
     */
    public static final int[] TEXT_INPUT_LAYOUT_ATTRS = {android.R.attr.enabled, android.R.attr.textColorHint, android.R.attr.maxWidth, android.R.attr.minWidth, android.R.attr.hint, android.R.attr.maxEms, android.R.attr.minEms, com.bridatix.magic.video.song_video_status.R.attr.boxBackgroundColor, com.bridatix.magic.video.song_video_status.R.attr.boxBackgroundMode, com.bridatix.magic.video.song_video_status.R.attr.boxCollapsedPaddingTop, com.bridatix.magic.video.song_video_status.R.attr.boxCornerRadiusBottomEnd, com.bridatix.magic.video.song_video_status.R.attr.boxCornerRadiusBottomStart, com.bridatix.magic.video.song_video_status.R.attr.boxCornerRadiusTopEnd, com.bridatix.magic.video.song_video_status.R.attr.boxCornerRadiusTopStart, com.bridatix.magic.video.song_video_status.R.attr.boxStrokeColor, com.bridatix.magic.video.song_video_status.R.attr.boxStrokeErrorColor, com.bridatix.magic.video.song_video_status.R.attr.boxStrokeWidth, com.bridatix.magic.video.song_video_status.R.attr.boxStrokeWidthFocused, com.bridatix.magic.video.song_video_status.R.attr.counterEnabled, com.bridatix.magic.video.song_video_status.R.attr.counterMaxLength, com.bridatix.magic.video.song_video_status.R.attr.counterOverflowTextAppearance, com.bridatix.magic.video.song_video_status.R.attr.counterOverflowTextColor, com.bridatix.magic.video.song_video_status.R.attr.counterTextAppearance, com.bridatix.magic.video.song_video_status.R.attr.counterTextColor, com.bridatix.magic.video.song_video_status.R.attr.endIconCheckable, com.bridatix.magic.video.song_video_status.R.attr.endIconContentDescription, com.bridatix.magic.video.song_video_status.R.attr.endIconDrawable, com.bridatix.magic.video.song_video_status.R.attr.endIconMode, com.bridatix.magic.video.song_video_status.R.attr.endIconTint, com.bridatix.magic.video.song_video_status.R.attr.endIconTintMode, com.bridatix.magic.video.song_video_status.R.attr.errorContentDescription, com.bridatix.magic.video.song_video_status.R.attr.errorEnabled, com.bridatix.magic.video.song_video_status.R.attr.errorIconDrawable, com.bridatix.magic.video.song_video_status.R.attr.errorIconTint, com.bridatix.magic.video.song_video_status.R.attr.errorIconTintMode, com.bridatix.magic.video.song_video_status.R.attr.errorTextAppearance, com.bridatix.magic.video.song_video_status.R.attr.errorTextColor, com.bridatix.magic.video.song_video_status.R.attr.expandedHintEnabled, com.bridatix.magic.video.song_video_status.R.attr.helperText, com.bridatix.magic.video.song_video_status.R.attr.helperTextEnabled, com.bridatix.magic.video.song_video_status.R.attr.helperTextTextAppearance, com.bridatix.magic.video.song_video_status.R.attr.helperTextTextColor, com.bridatix.magic.video.song_video_status.R.attr.hintAnimationEnabled, com.bridatix.magic.video.song_video_status.R.attr.hintEnabled, com.bridatix.magic.video.song_video_status.R.attr.hintTextAppearance, com.bridatix.magic.video.song_video_status.R.attr.hintTextColor, com.bridatix.magic.video.song_video_status.R.attr.passwordToggleContentDescription, com.bridatix.magic.video.song_video_status.R.attr.passwordToggleDrawable, com.bridatix.magic.video.song_video_status.R.attr.passwordToggleEnabled, com.bridatix.magic.video.song_video_status.R.attr.passwordToggleTint, com.bridatix.magic.video.song_video_status.R.attr.passwordToggleTintMode, com.bridatix.magic.video.song_video_status.R.attr.placeholderText, com.bridatix.magic.video.song_video_status.R.attr.placeholderTextAppearance, com.bridatix.magic.video.song_video_status.R.attr.placeholderTextColor, com.bridatix.magic.video.song_video_status.R.attr.prefixText, com.bridatix.magic.video.song_video_status.R.attr.prefixTextAppearance, com.bridatix.magic.video.song_video_status.R.attr.prefixTextColor, com.bridatix.magic.video.song_video_status.R.attr.shapeAppearance, com.bridatix.magic.video.song_video_status.R.attr.shapeAppearanceOverlay, com.bridatix.magic.video.song_video_status.R.attr.startIconCheckable, com.bridatix.magic.video.song_video_status.R.attr.startIconContentDescription, com.bridatix.magic.video.song_video_status.R.attr.startIconDrawable, com.bridatix.magic.video.song_video_status.R.attr.startIconTint, com.bridatix.magic.video.song_video_status.R.attr.startIconTintMode, com.bridatix.magic.video.song_video_status.R.attr.suffixText, com.bridatix.magic.video.song_video_status.R.attr.suffixTextAppearance, com.bridatix.magic.video.song_video_status.R.attr.suffixTextColor};
    /**
     * textAppearance is the platform id at index 0, and the two app enforce flags follow at
     * indexes 1 and 2.
     */
    public static final int[] MATERIAL_THEME_ATTRS = {android.R.attr.textAppearance, com.bridatix.magic.video.song_video_status.R.attr.enforceMaterialTheme, com.bridatix.magic.video.song_video_status.R.attr.enforceTextAppearance};
    /**
     * Two app-only entries, keylines at index 0 and statusBarBackground at index 1.
     */
    public static final int[] COORDINATOR_LAYOUT_ATTRS = {com.bridatix.magic.video.song_video_status.R.attr.keylines, com.bridatix.magic.video.song_video_status.R.attr.statusBarBackground};
    /**
     * layout_gravity from the platform is at index 0, and the app's layout attributes follow from
     * layout_anchor at 1 to layout_keyline at 6.
     */
    public static final int[] COORDINATOR_CHILD_LAYOUT_ATTRS = {android.R.attr.layout_gravity, com.bridatix.magic.video.song_video_status.R.attr.layout_anchor, com.bridatix.magic.video.song_video_status.R.attr.layout_anchorGravity, com.bridatix.magic.video.song_video_status.R.attr.layout_behavior, com.bridatix.magic.video.song_video_status.R.attr.layout_dodgeInsetEdges, com.bridatix.magic.video.song_video_status.R.attr.layout_insetEdge, com.bridatix.magic.video.song_video_status.R.attr.layout_keyline};

}
