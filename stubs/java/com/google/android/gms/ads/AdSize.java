/*
 * Stand-in for the Google Mobile Ads SDK (no ad server can be reached here): only the members
 * that the app calls. Every load answers "no fill" on the main looper, as the SDK does when no
 * ad server answers; nothing is ever shown.
 */
package com.google.android.gms.ads;

public final class AdSize {
    public static final AdSize BANNER = new AdSize(320, 50);
    /** What the SDK answers when no size can be worked out. */
    public static final AdSize INVALID = new AdSize(0, 0);
    /** Set on sizes fitted to the screen width (anchored adaptive banners). */
    public boolean adaptive;
    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
