/*
 * Inflates the native ad layout once an ad is loaded, fills and registers its headline, binds the
 * ad to the view, then puts the view into the container and stops the placeholder. The manager
 * supplies the activity whose inflater is used.
 */
package ads;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bridatix.magic.video.song_video_status.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * Shows a loaded native ad in its container in place of the shimmer placeholder.
 */
public final class NativeAdLoadedListener implements NativeAd.OnNativeAdLoadedListener {
    public final AdManager manager;
    public final FrameLayout container;
    public final ShimmerFrameLayout shimmer;

    public NativeAdLoadedListener(AdManager manager, FrameLayout container, ShimmerFrameLayout shimmer) {
        this.manager = manager;
        this.container = container;
        this.shimmer = shimmer;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        // Inflated against the container for its layout params but not attached; it is added
        // explicitly below.
        NativeAdView adView = (NativeAdView) LayoutInflater.from(manager.activity).inflate(R.layout.native_ad_view, container, false);
        TextView headline = adView.findViewById(R.id.ad_headline);
        headline.setText(nativeAd.getHeadline());
        adView.setHeadlineView(headline);
        adView.setNativeAd(nativeAd);
        // Clears the container first, so only the new ad view remains.
        container.removeAllViews();
        container.addView(adView);
        shimmer.stopShimmer();
        shimmer.setVisibility(View.GONE);
    }
}
