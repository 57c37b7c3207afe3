/*
 * Shares downloaded videos from the public Downloads folder and loads AdMob banner, native and
 * interstitial ads for one activity. Ad unit ids live in the "ad_id" preferences and are resolved
 * through getAdId from key fields that must be set before loading. Each loader retries once with
 * the fallback id when the primary id fails. showAdThenStart counts starts in preferences, and on
 * every click-th start it shows a progress dialog and hands the intent to ShowAdRunnable, which
 * shows the interstitial kept by loadInterstitialAd.
 */
package ads;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Display;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.bridatix.magic.video.song_video_status.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAdOptions;

import java.io.File;

public final class AdManager {

    public Activity activity;

    public static boolean adShown = false;

    /**
     * Created by showAdThenStart and dismissed by ShowAdRunnable once the delay ends.
     */
    public ProgressDialog progressDialog;
    /**
     * Start counter, read from the "COUNT" preferences and saved back incremented on each
     * showAdThenStart call.
     */
    public int adCount;
    public static String categoryId = "";
    /**
     * These are keys into the "ad_id" preferences, not ad unit ids; getAdId turns them into ids,
     * and the fallback key names the id tried after the primary id fails.
     */
    public String bannerKey, bannerFallbackKey;
    public String nativeAdKey, nativeAdFallbackKey;
    public String interstitialKey, interstitialFallbackKey;

    /**
     * Null until a load succeeds, and set back to null by a failed load; ShowAdRunnable shows it
     * only when it is non-null.
     */
    public InterstitialAd interstitialAd;

    public AdManager(Activity activity) {
        this.activity = activity;
    }

    /**
     * The package lookup decides between sending the video straight to that app and showing a
     * toast, so a missing app never reaches startActivity.
     */
    public final void shareToApp(String packageName, String videoName) {
        boolean appFound;
        final PackageManager packageManager = activity.getPackageManager();
        try {
            // getPackageInfo throws NameNotFoundException for an uninstalled package, and that
            // exception is the only not-found signal used.
            packageManager.getPackageInfo(packageName, PackageManager.GET_META_DATA);
            appFound = true;
        } catch (PackageManager.NameNotFoundException e) {
            appFound = false;
        }
        if (appFound) {
            // Builds Downloads/Song Video Status/<videoName>.mp4, the same path that share uses.
            final File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/Song Video Status/" + videoName + ".mp4");
            // The FileProvider authority is the app's own package name, so getUriForFile needs a
            // provider declared with exactly that authority.
            Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName(), file);
            Intent intent = new Intent(Intent.ACTION_SEND);

            intent.setType("video/*");
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            // The read grant lets the receiving app open the content URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + activity.getPackageName());
            // setPackage limits delivery to the named app, so no chooser appears.
            intent.setPackage(packageName);
            activity.startActivity(intent);
        } else {
            Toast.makeText(activity, "Can't find this App, please download and try it again", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Sends the same file and link text as shareToApp, but lets the user pick any receiving app
     * through a chooser.
     */
    public final void share(String videoName) {
        final File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/Song Video Status/" + videoName + ".mp4");
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName(), file);
        Intent intent = new Intent(Intent.ACTION_SEND);

        intent.setType("video/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + activity.getPackageName());
        activity.startActivity(Intent.createChooser(intent, "Share via"));
    }

    /**
     * Either starts the intent at once, or shows a dialog and defers the start by 1500 ms to
     * ShowAdRunnable; in both cases the counter is saved one higher. Example with click 3 and
     * COUNT values 0, 1, 2, 3: the dialog path runs for 0 and 3, and the direct start runs for 1
     * and 2.
     */
    public final void showAdThenStart(Intent intent) {

        SharedPreferences countPref = activity.getSharedPreferences("COUNT", Context.MODE_PRIVATE);
        // The fallback count comes from a separate "DEFAULT_COUNT" preference and is used only
        // until "COUNT" has been saved once.
        int defCount = activity.getSharedPreferences("DEFAULT_COUNT", Context.MODE_PRIVATE).getInt("DEFAULT_COUNT", 1);
        adCount = countPref.getInt("COUNT", defCount);

        final SharedPreferences clickPref = activity.getSharedPreferences("CLICK", Context.MODE_PRIVATE);
        // A stored click of 0 makes the modulo below throw ArithmeticException.
        int click = clickPref.getInt("CLICK", 1);

        // Show the interstitial on every "click"-th start
        if (adCount % click == 0) {
            progressDialog = new ProgressDialog(activity, R.style.MyDialog);
            progressDialog.setMessage("Show Ads...");
            // Non-cancelable, so the user can't close the dialog before the runnable runs and
            // dismisses it.
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();
            // The no-argument Handler uses the calling thread's looper, so this method must run on
            // a looper thread, normally the main thread.
            new Handler().postDelayed(new ShowAdRunnable(this, intent), 1500);
        } else {
            activity.startActivity(intent);
        }

        // The increment comes after the check, so the first call tests the stored or default count
        // itself.
        adCount++;
        SharedPreferences.Editor countEditor = activity.getSharedPreferences("COUNT", Context.MODE_PRIVATE).edit();
        countEditor.putInt("COUNT", adCount);
        countEditor.apply();
    }

    public final void saveAdId(String key, String id) {
        SharedPreferences.Editor editor = activity.getSharedPreferences("ad_id", Context.MODE_PRIVATE).edit();
        editor.putString(key, id);
        editor.apply();
    }

    /**
     * Returns "1" for a key that was never saved. If both the primary and fallback keys are
     * unsaved, both resolve to "1", and the retry checks below then skip the fallback load.
     */
    public final String getAdId(String key) {
        SharedPreferences sharedPreferences = activity.getSharedPreferences("ad_id", Context.MODE_PRIVATE);
        return sharedPreferences.getString(key, "1");
    }

    /**
     * The keys are stored before loading because the failure callback reads them to decide on the
     * fallback.
     */
    public final void setAdKeys(String interstitialKey, String interstitialFallbackKey) {
        this.interstitialKey = interstitialKey;
        this.interstitialFallbackKey = interstitialFallbackKey;

        loadInterstitialAd(getAdId(interstitialKey));
    }

    /**
     * NativeAdLoadedListener receives the loaded ad together with this container and shimmer;
     * failures go to the AdListener below.
     */
    @SuppressLint("InflateParams")
    public final void loadNativeAd(FrameLayout container, ShimmerFrameLayout shimmer, final String adUnitId) {
        AdLoader.Builder builder = new AdLoader.Builder(activity, adUnitId);
        NativeAdLoadedListener nativeAdListener = new NativeAdLoadedListener(this, container, shimmer);
        builder.forNativeAd(nativeAdListener);

        // On failure with the primary id, retry once with the fallback id
        AdListener adListener = new AdListener() {
            @Override
            public final void onAdFailedToLoad(LoadAdError error) {
                // Retries only when the failing id is the primary one and the fallback id differs
                // from it, so a failure of the fallback id ends the chain.
                if (adUnitId.matches(getAdId(nativeAdKey)) && !adUnitId.equals(getAdId(nativeAdFallbackKey))) {
                    loadNativeAd(container, shimmer, getAdId(nativeAdFallbackKey));
                }
            }
        };
        builder.withAdListener(adListener);
        builder.withNativeAdOptions(new NativeAdOptions.Builder().build());
        AdLoader adLoader = builder.build();

        AdRequest.Builder requestBuilder = new AdRequest.Builder();
        adLoader.loadAd(new AdRequest(requestBuilder));
    }

    public final void loadBannerAd(final RelativeLayout container, final String adUnitId) {
        AdView adView = new AdView(activity);

        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float adWidthPixels = outMetrics.widthPixels;

        // Width in dp, truncated toward zero; for example, 1080 px at density 2.75 gives 392.
        int adWidth = (int) (adWidthPixels / density);

        Context context = activity;
        AdSize adSize = AdSize.BANNER;

        // Screen height in dp, or -1 when it can't be determined
        Resources resources;
        DisplayMetrics displayMetrics;
        int screenHeight;
        if (context != null && (resources = (context.getApplicationContext() != null ? context.getApplicationContext() : context)
                .getResources()) != null && (displayMetrics = resources.getDisplayMetrics()) != null
                && resources.getConfiguration() != null) {
            screenHeight = Math.round(displayMetrics.heightPixels / displayMetrics.density);
        } else {
            screenHeight = -1;
        }

        if (screenHeight == -1) {
            adSize = AdSize.INVALID;
        } else {
            // Height scaled from the width, capped at 15% of the screen height (at most 90) and at least 50
            int maxHeight = Math.min(90, Math.round(screenHeight * 0.15F));
            int adHeight;
            // The width bands either scale the height from 728x90, 468x60 or 320x50, or use the
            // fixed heights 81 and 68. Example: width 392 and a screen 851 dp high give
            // round(61.25) = 61 and a cap of min(90, 128) = 90, so the size is 392x61.
            if (adWidth > 655) {
                adHeight = Math.round(adWidth / 728.0F * 90.0F);
            } else if (adWidth > 632) {
                adHeight = 81;
            } else if (adWidth > 526) {
                adHeight = Math.round(adWidth / 468.0F * 60.0F);
            } else if (adWidth > 432) {
                adHeight = 68;
            } else {
                adHeight = Math.round(adWidth / 320.0F * 50.0F);
            }
            adSize = new AdSize(adWidth, Math.max(Math.min(adHeight, maxHeight), 50));
        }
        adSize.adaptive = true;
        adView.setAdSize(adSize);
        adView.setAdUnitId(adUnitId);
        adView.setAdListener(new AdListener() {
            @Override
            public final void onAdFailedToLoad(LoadAdError error) {
                // The fallback id loads only after the primary id fails, and only when it differs
                // from it, as with native ads.
                if (adUnitId.matches(getAdId(bannerKey)) && !adUnitId.equals(getAdId(bannerFallbackKey))) {
                    loadBannerAd(container, getAdId(bannerFallbackKey));
                }
            }
        });
        // The view is added before it loads, and a fallback load adds a second AdView to the same
        // container.
        container.addView(adView);
        AdRequest.Builder build = new AdRequest.Builder();
        adView.loadAd(new AdRequest(build));
    }

    public final void loadInterstitialAd(final String adUnitId) {
        AdRequest.Builder requestBuilder = new AdRequest.Builder();
        AdRequest adRequest = new AdRequest(requestBuilder);

        // The result arrives later in a callback; until then interstitialAd keeps its previous
        // value.
        InterstitialAd.load(activity, adUnitId, adRequest, new InterstitialAdLoadCallback() {
            @Override
            public final void onAdFailedToLoad(LoadAdError error) {
                // Cleared so that ShowAdRunnable skips showing a stale ad.
                interstitialAd = null;
                // As with banners, the same id is not loaded again as its own fallback.
                if (adUnitId.matches(getAdId(interstitialKey)) && !adUnitId.equals(getAdId(interstitialFallbackKey))) {
                    loadInterstitialAd(getAdId(interstitialFallbackKey));
                }
            }

            @Override
            public final void onAdLoaded(InterstitialAd ad) {
                interstitialAd = ad;

                // Every handler in FullScreenCallback is empty, so show, dismiss, click and
                // impression events have no effect here.
                ad.setFullScreenContentCallback(new FullScreenCallback());
            }
        });
    }

}
