/*
 * Names five groups of bottom bar settings, as plain constants.
 */
package app.bottombar;

public enum ConfigSection {
    TAB_TYPE,
    COLORS,
    ANIMATIONS,
    RIPPLE,
    TEXT_APPEARANCE
}
