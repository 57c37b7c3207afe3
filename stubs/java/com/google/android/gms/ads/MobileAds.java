/*
 * Stand-in for the Google Mobile Ads SDK (no ad server can be reached here): only the members
 * that the app calls. Every load answers "no fill" on the main looper, as the SDK does when no
 * ad server answers; nothing is ever shown.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Collections;
import java.util.function.Consumer;

public final class MobileAds {
    private MobileAds() {
    }

    /** Reports the one adapter there is, the SDK's own, once the main looper runs. */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        long start = System.currentTimeMillis();
        new Handler(Looper.getMainLooper()).post(() -> listener.onInitializationComplete(new InitializationStatus(
                Collections.singletonMap("com.google.android.gms.ads.MobileAds",
                        new AdapterStatus("Ready", (int) (System.currentTimeMillis() - start))))));
    }

    /** The stand-in's one answer to every load: "no fill", a short while later on the main looper. */
    public static void noFill(Consumer<LoadAdError> onFailed) {
        new Handler(Looper.getMainLooper()).postDelayed(
                () -> onFailed.accept(new LoadAdError(LoadAdError.ERROR_CODE_NO_FILL, "No fill.")), 100);
    }
}
