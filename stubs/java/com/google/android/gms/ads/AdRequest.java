/*
 * Stand-in for the Google Mobile Ads SDK (no ad server can be reached here): only the members
 * that the app calls. Every load answers "no fill" on the main looper, as the SDK does when no
 * ad server answers; nothing is ever shown.
 */
package com.google.android.gms.ads;

public final class AdRequest {
    public AdRequest(Builder builder) {
    }

    public static final class Builder {
    }
}
