/*
 * Receives full-screen events from AdManager's interstitials; all four overrides are empty, so
 * these events change nothing.
 */
package ads;

import com.google.android.gms.ads.FullScreenContentCallback;

public final class FullScreenCallback extends FullScreenContentCallback {
    @Override
    public final void onAdDismissedFullScreenContent() {

    }

    @Override
    public final void onAdImpression() {

    }

    @Override
    public final void onAdClicked() {

    }

    @Override
    public final void onAdShowedFullScreenContent() {

    }
}
