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
import android.os.RemoteException;
import android.util.DisplayMetrics;
import android.view.Display;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.bridatix.magic.video.song_video_status.R;

import e4.r3_2;

import f5.fu;
import f5.gw1;
import f5.ja0;
import f5.n40;
import f5.oa0;

import java.io.File;

import w3.g_2;
import w3.i_2;
import w3.j_2;

public final class AdManager {

    public Activity activity;

    public static boolean adShown = false;

    public ProgressDialog progressDialog;
    public int adCount;
    public static String adKey = "";
    public String bannerKey, bannerFallbackKey;
    public String nativeAdKey, nativeAdFallbackKey;
    public String interstitialKey, interstitialFallbackKey;

    public h4.a_2 interstitialAd;

    public AdManager(Activity activity) {
        this.activity = activity;
    }

    public final void shareVideoToApp(String packageName, String videoName) {
        boolean appFound;
        final PackageManager packageManager = activity.getPackageManager();
        String tag = packageName;
        try {
            // This throws NameNotFoundException when the package is not installed, which routes to
            // the toast.
            packageManager.getPackageInfo(tag, PackageManager.GET_META_DATA);
            appFound = true;
        } catch (PackageManager.NameNotFoundException e) {
            appFound = false;
        }
        if (appFound) {
            // For example, videoName "abc" resolves to Downloads/Song Video Status/abc.mp4.
            final File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/Song Video Status/" + videoName + ".mp4");
            Uri uri = FileProvider.a(activity, activity.getPackageName()).b(file);
            Intent intent = new Intent(Intent.ACTION_SEND);

            intent.setType("video/*");
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            // Lets the receiving app read the content URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + activity.getPackageName());
            // Restricts delivery to that one app, with no chooser.
            intent.setPackage(packageName);
            activity.startActivity(intent);
        } else {
            Toast.makeText(activity, "Can't find this App, please download and try it again", Toast.LENGTH_SHORT).show();
        }
    }

    public final void shareVideo(String videoName) {
        final File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/Song Video Status/" + videoName + ".mp4");
        Uri uri = FileProvider.a(activity, activity.getPackageName()).b(file);
        Intent intent = new Intent(Intent.ACTION_SEND);

        intent.setType("video/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + activity.getPackageName());
        activity.startActivity(Intent.createChooser(intent, "Share via"));
    }

    public final void showAdThenStart(Intent intent) {

        // The counter falls back to DEFAULT_COUNT (itself defaulting to 1), and the interval
        // defaults to 1, which shows an ad on every call.
        SharedPreferences countPref = activity.getSharedPreferences("COUNT", Context.MODE_PRIVATE);
        int defCount = activity.getSharedPreferences("DEFAULT_COUNT", Context.MODE_PRIVATE).getInt("DEFAULT_COUNT", 1);
        adCount = countPref.getInt("COUNT", defCount);

        final SharedPreferences clickPref = activity.getSharedPreferences("CLICK", Context.MODE_PRIVATE);
        int click = clickPref.getInt("CLICK", 1);

        // Show the interstitial on every "click"-th start
        if (adCount % click == 0) {
            progressDialog = new ProgressDialog(activity, R.style.MyDialog);
            progressDialog.setMessage("Show Ads...");
            // The dialog cannot be dismissed during the 1500 ms wait before ShowAdRunnable starts
            // the intent.
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();
            new Handler().postDelayed(new ShowAdRunnable(this, intent), 1500);
        } else {
            activity.startActivity(intent);
        }

        // The count advances and persists on both paths.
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

    public final String getAdId(String key) {
        SharedPreferences sharedPreferences = activity.getSharedPreferences("ad_id", Context.MODE_PRIVATE);
        // Returns "1" when no id was saved under the key.
        return sharedPreferences.getString(key, "1");
    }

    public final void setAdKeys(String interstitialKey, String interstitialFallbackKey) {
        this.interstitialKey = interstitialKey;
        this.interstitialFallbackKey = interstitialFallbackKey;

        // The keys are preference names. The load uses the id stored under the primary key.
        loadInterstitialAd(getAdId(interstitialKey));
    }

    @SuppressLint("InflateParams")
    public final void loadNativeAd(FrameLayout container, ShimmerFrameLayout shimmer, final String adUnitId) {
        w3.d_2.a_2 builder = new w3.d_2.a_2(activity, adUnitId);
        NativeAdLoadedListener nativeAdListener = new NativeAdLoadedListener(this, container, shimmer);
        // Each RemoteException is only logged, and loading continues without that setting.
        try {
            builder.b.e4(new n40(nativeAdListener));
        } catch (RemoteException e) {
            oa0.h("Failed to add google native ad listener", e);
        }

        // On failure with the primary id, retry once with the fallback id
        w3.c_2 adListener = new w3.c_2() {
            @Override
            public final void c(j_2 error) {
                // Retries only when the failing id is the primary one, so a failure of the
                // fallback id ends the chain.
                if (adUnitId.matches(getAdId(nativeAdKey))) {
                    loadNativeAd(container, shimmer, getAdId(nativeAdFallbackKey));
                }
            }
        };
        try {
            builder.b.F1(new r3_2(adListener));
        } catch (RemoteException e) {
            oa0.h("Failed to set AdListener.", e);
        }

        try {
            builder.b.u1(new fu(4, false, -1, false, 1, null, false, 0));
        } catch (RemoteException e) {
            oa0.h("Failed to specify native ad options", e);
        }
        w3.d_2 adLoader = builder.a();

        w3.e_2.a_2 requestBuilder = new w3.e_2.a_2();
        adLoader.a(new w3.e_2(requestBuilder));
    }

    public final void loadBannerAd(final RelativeLayout container, final String adUnitId) {
        i_2 adView = new g_2(activity);

        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float adWidthPixels = outMetrics.widthPixels;

        // This is the width in dp. For example, 1080 px at density 2.75 gives 392.
        int adWidth = (int) (adWidthPixels / density);

        Context context = activity;
        w3.f_2 adSize = w3.f_2.i;
        gw1 defaultInstance = ja0.b;

        // Screen height in dp, or -1 when it can't be determined
        Resources resources;
        DisplayMetrics displayMetrics;
        int screenHeight;
        if (context != null && (resources = (context.getApplicationContext() != null ? context.getApplicationContext() : context)
                .getResources()) != null && (displayMetrics = resources.getDisplayMetrics()) != null
                && resources.getConfiguration() != null) {
            // This is the screen height in dp. For example, 2160 px at density 2.75 gives 785.
            screenHeight = Math.round(displayMetrics.heightPixels / displayMetrics.density);
        } else {
            screenHeight = -1;
        }

        if (screenHeight == -1) {
            adSize = w3.f_2.k;
        } else {
            // Height scaled from the width, capped at 15% of the screen height (at most 90) and at least 50
            int maxHeight = Math.min(90, Math.round(screenHeight * 0.15F));
            int adHeight;
            // Wider screens scale from larger base sizes. For example, width 392 falls to the last
            // tier and gives round(392/320*50) = 61.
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
            // The floor of 50 wins over the cap. When 15% of the screen is below 50, the height is
            // still 50.
            adSize = new w3.f_2(adWidth, Math.max(Math.min(adHeight, maxHeight), 50));
        }
        adSize.d = true;
        adView.setAdSize(adSize);
        adView.setAdUnitId(adUnitId);
        adView.setAdListener(new w3.c_2() {
            @Override
            public final void c(j_2 error) {
                // The fallback id loads only after the primary id fails, as with native ads.
                if (adUnitId.matches(getAdId(bannerKey))) {
                    loadBannerAd(container, getAdId(bannerFallbackKey));
                }
            }
        });
        container.addView(adView);
        w3.e_2.a_2 build = new w3.e_2.a_2();
        adView.a(new w3.e_2(build));
    }

    public final void loadInterstitialAd(final String adUnitId) {
        w3.e_2.a_2 requestBuilder = new w3.e_2.a_2();
        w3.e_2 adRequest = new w3.e_2(requestBuilder);

        h4.a_2.b(activity, adUnitId, adRequest, new h4.b_2() {
            @Override
            public final void c(j_2 error) {
                // Cleared so that ShowAdRunnable skips showing when no ad is loaded.
                interstitialAd = null;
                if (adUnitId.matches(getAdId(interstitialKey))) {
                    loadInterstitialAd(getAdId(interstitialFallbackKey));
                }
            }

            @Override
            public final void f(Object ad) {
                h4.a_2 loadedAd = (h4.a_2) ad;
                interstitialAd = loadedAd;

                loadedAd.c(new FullScreenCallback());
            }
        });
    }

}
