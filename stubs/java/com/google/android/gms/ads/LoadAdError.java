/*
 * Stand-in for the Google Mobile Ads SDK (no ad server can be reached here): only the members
 * that the app calls. Every load answers "no fill" on the main looper, as the SDK does when no
 * ad server answers; nothing is ever shown.
 */
package com.google.android.gms.ads;

public final class LoadAdError {
    public static final int ERROR_CODE_NO_FILL = 3;
    private final int code;
    private final String message;

    public LoadAdError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
