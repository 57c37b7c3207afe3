/*
 * Plays one video whose URL, thumbnail and details arrive as intent extras, shows a two-column
 * grid of related videos fetched through Retrofit, and offers share targets from a floating button
 * menu. Sharing goes through showShareDialog: if downloadChecker already lists the video it is
 * shared at once, otherwise an okdownload task saves it under the public Downloads folder while a
 * ShareDialogHandler updates the dialog and records the file when it completes. The player, its
 * controller and both Lottie views live in static fields, so they are reachable without an
 * instance and each onCreate overwrites them. onConfigurationChanged and onBackPressed together
 * keep isFullscreen in step with the video's layout, and seekPosition is captured in onPause and
 * carried across recreation through the saved-state bundle.
 */
package com.bridatix.magic.video.song_video_status.Activity;

import app.video.list.PlayerVideoAdapter;

import android.animation.Animator;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.bridatix.magic.video.song_video_status.R;
import com.bridatix.magic.video.song_video_status.view.UniversalMediaController;
import com.bridatix.magic.video.song_video_status.view.UniversalVideoView;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.testing.FakeReviewManager;
import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.SpeedCalculator;
import com.liulishuo.okdownload.core.breakpoint.BlockInfo;
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.listener.DownloadListener4WithSpeed;
import com.liulishuo.okdownload.core.listener.assist.Listener4SpeedAssistExtend;

import ads.AdManager;
import ads.DatabaseHelper;

import app.network.ApiClient;
import app.network.VideoService;

import app.model.VideoListResponse;

import listener.FabBackgroundClickListener;
import listener.FabClickListener;
import app.listeners.PlayerCompletionResetListener;
import app.listeners.PlayerCompletionReviewListener;
import app.listeners.PlayerFacebookShareListener;
import app.listeners.PlayerInstagramShareListener;
import app.listeners.PlayerLastShareListener;
import app.listeners.PlayerOtherShareListener;
import app.listeners.LanguageOption4ClickListener;
import app.listeners.PlayerRequestCallback;
import app.listeners.PlayerShareDialogListener;
import app.listeners.PlayerWhatsAppShareListener;
import app.listeners.ShowThumbRunnable;

import java.io.File;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PlayerActivity extends AppCompatActivity implements UniversalVideoView.VideoViewCallback {

    /**
     * Static: each new PlayerActivity overwrites it in onCreate, and both onBackPressed and
     * onDestroy release it.
     */
    public static UniversalVideoView videoView;

    @SuppressLint("StaticFieldLeak")
    public static LottieAnimationView loadingAnimation;

    @SuppressLint("StaticFieldLeak")
    public static LottieAnimationView bufferAnimation;

    @SuppressLint("StaticFieldLeak")
    public static UniversalMediaController mediaController;
    /**
     * Filled from intent extras in onCreate; any extra not supplied is null, and a null videoTitle
     * makes the download file name "null.mp4".
     */
    public String videoUrl, downloadData, videoId, thumbUrl, videoTitle, likedCount, viewCount;
    public Task<ReviewInfo> reviewRequest;
    public ReviewManager reviewManager;
    public AdManager adHelper;
    public DatabaseHelper downloadChecker;
    public RecyclerView recyclerView;
    public ImageView thumbnailView;
    public View videoLayout;
    public RelativeLayout.LayoutParams portraitLayoutParams;
    public View fabBackground;
    /**
     * True from openFabMenu until closeFabMenu; the close animation's end listener reads it so
     * items are not hidden if the menu was reopened meanwhile.
     */
    public boolean isFabOpen = false;
    public FloatingActionButton fab;
    /**
     * Playback position captured in onPause while playing, then saved and restored under
     * SEEK_POSITION_KEY.
     */
    public int seekPosition;
    /**
     * Starts at 1 and is not changed in this file, so onCreate takes the seek-and-start branch.
     */
    public int autoPlay = 1;
    public int position;
    /**
     * Set on a landscape change and cleared on a portrait change or when onBackPressed leaves
     * fullscreen.
     */
    public boolean isFullscreen;
    public RelativeLayout adsBannerLayout;
    public LinearLayout whatsappLayout, instaLayout, facebookLayout, shareLayout, downloadLayout;

    @Override
    @SuppressLint("WrongConstant")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player);

        Intent intent = getIntent();
        // Keys are matched exactly, including the spelling "VideoURl"; the starting intent must
        // use the same strings.
        videoUrl = intent.getStringExtra("VideoURl");
        downloadData = intent.getStringExtra("getDownload");
        thumbUrl = intent.getStringExtra("getThumbUrl");
        videoId = intent.getStringExtra("getVideoID");
        videoTitle = intent.getStringExtra("getVideoTitle");
        viewCount = intent.getStringExtra("getView");
        likedCount = intent.getStringExtra("getLiked");

        downloadChecker = new DatabaseHelper(this);

        Context context = this.getApplicationContext(); // Get application context
        if (context == null) {
            context = this; // If context is null, use the current activity context
        }
        // No Play Store can be reached here: the review library's own fake manager stands in.
        reviewManager = new FakeReviewManager(context);
        // Starts the review-flow request now, so its Task is already running whenever
        // reviewRequest is read later.
        reviewRequest = reviewManager.requestReviewFlow();
        adHelper = new AdManager(this);
        adHelper.bannerKey = "first_a_banner";
        adHelper.bannerFallbackKey = "first_banner";
        adHelper.loadBannerAd(findViewById(R.id.adView), adHelper.getAdId("first_a_banner"));

        adsBannerLayout = findViewById(R.id.ads_banner);

        whatsappLayout = findViewById(R.id.rel_whatsapp);
        facebookLayout = findViewById(R.id.rel_facebook);
        instaLayout = findViewById(R.id.rel_insta);
        shareLayout = findViewById(R.id.rel_share);
        downloadLayout = findViewById(R.id.rel_download);

        fab = findViewById(R.id.fab);
        FloatingActionButton fab1 = findViewById(R.id.fab1);
        FloatingActionButton fab2 = findViewById(R.id.fab2);
        FloatingActionButton fab3 = findViewById(R.id.fab3);
        FloatingActionButton fab4 = findViewById(R.id.fab4);
        FloatingActionButton fab5 = findViewById(R.id.fab5);
        fabBackground = findViewById(R.id.fabBGLayout);

        fab.setOnClickListener(new FabClickListener(this));

        fabBackground.setOnClickListener(new FabBackgroundClickListener(this));

        loadingAnimation = findViewById(R.id.progrss_);
        thumbnailView = findViewById(R.id.image);
        RequestBuilder<Drawable> requestBuilder = Glide.with(this)
                .load(thumbUrl).centerCrop();
        requestBuilder.into(thumbnailView);

        bufferAnimation = findViewById(R.id.progrss_1);
        bufferAnimation.setVisibility(View.VISIBLE);

        videoLayout = findViewById(R.id.video_layout);

        videoView = findViewById(R.id.videoView);

        mediaController = findViewById(R.id.media_controller);
        videoView.setMediaController(mediaController);
        mediaController.setVisibility(View.GONE);

        bufferAnimation.setVisibility(View.VISIBLE);

        // Posted, so ShowThumbRunnable runs later on the main thread after onCreate has returned
        // rather than during setup.
        videoLayout.post(new ShowThumbRunnable(this, videoUrl));
        videoView.setVideoViewCallback(this);

        videoView.setOnCompletionListener(new PlayerCompletionResetListener());
        videoView.setOnCompletionListener(new PlayerCompletionReviewListener(this));

        // With autoPlay at 1 the player seeks to 1 and starts at once with bufferAnimation still
        // showing; the else branch would seek to 1 and hide it without starting.
        if (autoPlay != 0) {
            videoView.seekTo(autoPlay);
            videoView.start();
        } else {
            videoView.seekTo(1);
            bufferAnimation.setVisibility(View.GONE);
        }

        recyclerView = findViewById(R.id.recycle);

        // Two columns; the adapter is attached only when the related-videos reply arrives.
        GridLayoutManager layoutManager = new GridLayoutManager(getApplicationContext(), 2);
        recyclerView.setLayoutManager(layoutManager);

        VideoService videoService = ApiClient.getRetrofit().create(VideoService.class);
        // Loads asynchronously. The list is filled only when the body is non-null and its status
        // is 1. Any other reply leaves loadingAnimation visible and the list empty; a failure hides
        // it and shows a toast.
        videoService.getCategoryVideos(getString(R.string.token), AdManager.categoryId, "15")
                .enqueue(new VideoResponseCallback() {
                    @SuppressLint("NotifyDataSetChanged")
                    @Override
                    public void onResponse(Call<VideoListResponse> call, Response<VideoListResponse> response) {

                        // Retrofit gives a null body for non-2xx replies, so those skip all UI
                        // work here.
                        if (response.body() != null) {
                            if (response.body().getStatus() == 1) {
                                loadingAnimation.setVisibility(View.GONE);

                                PlayerVideoAdapter playerVideoAdapter = new PlayerVideoAdapter(PlayerActivity.this,
                                        response.body().getVideos(), new PlayerRequestCallback(this, response));
                                playerVideoAdapter.notifyDataSetChanged();
                                recyclerView.setAdapter(playerVideoAdapter);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<VideoListResponse> call, Throwable t) {
                        loadingAnimation.setVisibility(View.GONE);
                        Toast.makeText(PlayerActivity.this, "No internet connection", Toast.LENGTH_SHORT).show();
                    }
                });

        whatsappLayout.setOnClickListener(new PlayerWhatsAppShareListener(this));

        facebookLayout.setOnClickListener(new PlayerFacebookShareListener(this));

        instaLayout.setOnClickListener(new PlayerInstagramShareListener(this));

        shareLayout.setOnClickListener(new PlayerOtherShareListener(this));

        downloadLayout.setOnClickListener(new PlayerLastShareListener(this));

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                Method m = StrictMode.class.getMethod("disableDeathOnFileUriExposure");
                m.invoke(null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.d("Play_Video_Activity", "onPause ");

        // The position is recorded only while playing, so pausing an already paused player keeps
        // the earlier seekPosition.
        if (videoView != null && videoView.isPlaying()) {
            seekPosition = videoView.getCurrentPosition();
            Log.d("Play_Video_Activity", "onPause mSeekPosition=" + seekPosition);
            videoView.pause();
        }
    }

    @Override
    public void onRestoreInstanceState(Bundle state) {
        super.onRestoreInstanceState(state);
        // Reads back what onSaveInstanceState stored; getInt gives 0 if the key is absent.
        seekPosition = state.getInt("SEEK_POSITION_KEY");
        Log.d("Play_Video_Activity", "onRestoreInstanceState Position=" + seekPosition);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The log shows the live position, but the bundle gets seekPosition as captured in
        // onPause.
        Log.d("Play_Video_Activity", "onSaveInstanceState Position=" + videoView.getCurrentPosition());
        outState.putInt("SEEK_POSITION_KEY", seekPosition);
    }

    /**
     * type picks the target: 1 WhatsApp, 2 Facebook, 3 Instagram, 4 or 5 the generic share; any
     * other value shares nothing. The dialog and its native ad are built on every call but shown
     * only when the video must first be downloaded.
     */
    public void showShareDialog(int type) {
        Dialog dialog = new Dialog(this);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Not cancelable, so it closes only through dismiss calls such as taskEnd's failure path
        // or the listeners given the dialog.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.download_dailoge);
        TextView txtPercent = dialog.findViewById(R.id.txt_percent);
        ProgressBar progressBar = dialog.findViewById(R.id.progressbarr);
        TextView title = dialog.findViewById(R.id.head);
        LinearLayout shareView = dialog.findViewById(R.id.share_lout);
        CardView shareCardView = dialog.findViewById(R.id.share_btn);
        CardView cancelCardView = dialog.findViewById(R.id.cancle_btn);
        adHelper.nativeAdKey = "third_a_native";
        adHelper.nativeAdFallbackKey = "third_native";
        FrameLayout nativeAdViewLay = dialog.findViewById(R.id.google_native_lay1);
        ShimmerFrameLayout shimmerContainer = dialog.findViewById(R.id.shimmer);
        adHelper.loadNativeAd(nativeAdViewLay, shimmerContainer, adHelper.getAdId("third_a_native"));

        // Example: type 2 with videoId already recorded calls shareToApp("com.facebook.katana",
        // videoTitle) and returns without showing the dialog.
        if (downloadChecker.isDownloaded(videoId)) {
            String packageName;
            if (type == 1) {
                packageName = "com.whatsapp";
                adHelper.shareToApp(packageName, videoTitle);
            } else if (type == 2) {
                packageName = "com.facebook.katana";
                adHelper.shareToApp(packageName, videoTitle);
            } else if (type == 3) {
                packageName = "com.instagram.android";
                adHelper.shareToApp(packageName, videoTitle);
            } else if (type == 4 || type == 5) {
                adHelper.share(videoTitle);
            }

        } else {
            dialog.show();
            // The file lands at <public Downloads>/Song Video Status/<videoTitle>.mp4.
            File fileDirectory = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Song Video Status");
            String url = videoUrl;
            Uri path = Uri.fromFile(fileDirectory);

            String name = videoTitle + ".mp4";
            // Progress callbacks are throttled to at most one per 16 ms, and
            // setPassIfAlreadyCompleted(false) makes the task download again even when a completed
            // file from an earlier run exists.
            DownloadTask downloadTask = new DownloadTask.Builder(url, path).setMinIntervalMillisCallbackProcess(16)
                    .setFilename(name).setPassIfAlreadyCompleted(false).build();

            // Anonymous subclass filling in the callbacks ShareDialogHandler leaves open; only
            // infoReady and progress do work.
            ShareDialogHandler listener = new ShareDialogHandler(dialog, type, txtPercent, progressBar, title, shareView, shareCardView, cancelCardView) {
                public String totalLengthText;
                public long totalLength;

                @Override
                public void taskStart(DownloadTask task) {
                }

                @Override
                public void connectStart(DownloadTask task, int i, Map<String, List<String>> headerFields) {
                }

                @Override
                public void connectEnd(DownloadTask task, int i, int i1, Map<String, List<String>> headerFields) {
                }

                @Override
                public void infoReady(DownloadTask task, BreakpointInfo info, boolean fromBreakpoint, Listener4SpeedAssistExtend.Listener4SpeedModel model) {
                    // totalLength stays 0 until this runs, which progress relies on;
                    // totalLengthText is whole KB by integer division, e.g. 1,500,000 bytes gives
                    // "1464 KB".
                    totalLength = info.getTotalLength();
                    totalLengthText = totalLength / 1024 + " KB";
                }

                @Override
                public void progress(DownloadTask task, long currentOffset, SpeedCalculator taskSpeed) {
                    // Zero or unknown length shows 0%. Example: 2,621,440 of 5,242,880 bytes gives
                    // 262,144,000 / 5,242,880 = 50. The multiply is done in long, so large files
                    // do not overflow before the divide.
                    int percent = totalLength > 0 ? (int) (currentOffset * 100 / totalLength) : 0;
                    percentView.setText(percent + "%");
                    progressBar.setProgress(percent);
                }
            };

            // Enqueue the download unless it is already completed or queued
            downloadTask.enqueue(listener);
        }
    }

    /**
     * Follows a download in its dialog. When the file is complete it is recorded in
     * tbl_download_video and the dialog offers share (to the chosen target) and cancel.
     */
    public abstract class ShareDialogHandler extends DownloadListener4WithSpeed {
        /**
         * Outer instance held by name, so listeners given this handler can reach the activity.
         */
        public final PlayerActivity activity = PlayerActivity.this;
        public final Dialog dialog;
        /**
         * The type passed to showShareDialog, forwarded to PlayerShareDialogListener once the file
         * is complete.
         */
        public final int shareOption;
        public final TextView percentView;
        public final ProgressBar progressBar;
        public final TextView title;
        public final LinearLayout shareView;
        public final CardView shareButton;
        public final CardView cancelButton;

        public ShareDialogHandler(Dialog dialog, int shareOption, TextView percentView, ProgressBar progressBar, TextView title,
                                  LinearLayout shareView, CardView shareButton, CardView cancelButton) {
            this.dialog = dialog;
            this.shareOption = shareOption;
            this.percentView = percentView;
            this.progressBar = progressBar;
            this.title = title;
            this.shareView = shareView;
            this.shareButton = shareButton;
            this.cancelButton = cancelButton;
        }

        @Override
        public void progressBlock(DownloadTask task, int blockIndex, long currentBlockOffset, SpeedCalculator blockSpeed) {
        }

        @Override
        public void blockEnd(DownloadTask task, int blockIndex, BlockInfo info, SpeedCalculator blockSpeed) {
        }

        @Override
        public void taskEnd(DownloadTask task, EndCause cause, Exception realCause, SpeedCalculator taskSpeed) {
            // Any end other than COMPLETED, such as an error or a cancel, shows a toast and closes
            // the dialog without recording anything.
            if (cause != EndCause.COMPLETED) {
                Toast.makeText(activity, "Download failed", Toast.LENGTH_SHORT).show();
                dialog.dismiss();
                return;
            }
            // Records the finished file and the video's details through downloadChecker, the same
            // helper showShareDialog asks through isDownloaded.
            downloadChecker.saveDownloadedVideo(videoId, task.getFile().getAbsolutePath(), thumbUrl, viewCount, downloadData, likedCount, videoTitle);
            percentView.setText("100%");
            progressBar.setProgress(100);
            title.setText("Download complete");
            shareView.setVisibility(View.VISIBLE);
            // Buttons are wired only now that the file exists; the cancel listener receives the
            // dialog along with the value 1.
            shareButton.setOnClickListener(new PlayerShareDialogListener(this, shareOption, dialog));
            cancelButton.setOnClickListener(new LanguageOption4ClickListener(1, dialog));
        }
    }

    /**
     * The related-videos request; the adapter's callback reaches the activity through activity.
     */
    public abstract class VideoResponseCallback implements Callback<VideoListResponse> {
        /**
         * Gives the anonymous subclass a named handle on the outer activity, which
         * PlayerRequestCallback receives through it.
         */
        public final PlayerActivity activity = PlayerActivity.this;
    }

    @Override
    public void onBackPressed() {
        // The first back in fullscreen only returns to portrait; a later back finishes the
        // activity and releases the player.
        if (isFullscreen) {
            videoView.setFullscreen(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, false);
            isFullscreen = false;
        } else {
            super.onBackPressed();
            videoView.release(true);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        try {
            if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                // The current params are kept as the portrait layout to restore later, and a copy
                // is edited so the kept object stays unchanged.
                portraitLayoutParams = (RelativeLayout.LayoutParams) videoView.getLayoutParams();

                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(portraitLayoutParams);
                lp.setMargins(0, 0, 0, 0);
                lp.height = RelativeLayout.LayoutParams.MATCH_PARENT;
                lp.width = RelativeLayout.LayoutParams.MATCH_PARENT;
                lp.addRule(RelativeLayout.CENTER_IN_PARENT);
                videoView.setLayoutParams(lp);

                isFullscreen = true;

            } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
                // If no landscape change has run yet, portraitLayoutParams is null; that
                // exception, like a cast failure in the landscape branch, is swallowed by the
                // empty catch, leaving isFullscreen unchanged.
                videoView.setLayoutParams(portraitLayoutParams);
                isFullscreen = false;
            }
        } catch (Exception ex) {
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        videoView.release(true);
    }

    /**
     * Shows the backdrop and every menu item, sliding the items up above the FAB.
     */
    public void openFabMenu() {
        isFabOpen = true;
        fabBackground.setVisibility(View.VISIBLE);
        // Rotates the FAB 135 degrees; closeFabMenu turns it back to 0.
        fab.animate().rotation(135);
        // -56 dp in pixels, negative to move upward. Example: at density 2.0 step is -112 px, so
        // whatsappLayout rises 112 px and downloadLayout, the fifth item, rises 560 px.
        float step = getResources().getDisplayMetrics().density * -56;
        LinearLayout[] items = {whatsappLayout, facebookLayout, instaLayout, shareLayout, downloadLayout};
        for (int i = 0; i < items.length; i++) {
            items[i].setVisibility(View.VISIBLE);
            items[i].animate().translationY(step * (i + 1));
        }
    }

    public void closeFabMenu() {
        isFabOpen = false;
        fabBackground.setVisibility(View.GONE);
        fab.animate().rotation(0);
        shareLayout.animate().translationY(0);
        instaLayout.animate().translationY(0);
        facebookLayout.animate().translationY(0);
        whatsappLayout.animate().translationY(0);
        downloadLayout.animate().translationY(0);

        // View.animate() returns the same animator each time, so this listener stays attached and
        // also fires after openFabMenu's animation; the isFabOpen check stops it from hiding the
        // items then.
        downloadLayout.animate().translationY(0).setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                if (!isFabOpen) {
                    shareLayout.setVisibility(View.GONE);
                    instaLayout.setVisibility(View.GONE);
                    facebookLayout.setVisibility(View.GONE);
                    whatsappLayout.setVisibility(View.GONE);
                    downloadLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });
    }

}
