package app.listeners;

import android.view.ViewGroup;

import com.bridatix.magic.video.song_video_status.Activity.PlayerActivity;

/**
 * Runs once the video area is laid out: gives it a 16:9 height for its width, then hands the url
 * to the video view, which plays it when it is prepared.
 */
public final class ShowThumbRunnable implements Runnable {
    public final PlayerActivity activity;
    public final String url;

    public ShowThumbRunnable(PlayerActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public final void run() {
        int width = activity.videoLayout.getWidth();
        if (width > 0) {
            ViewGroup.LayoutParams params = activity.videoLayout.getLayoutParams();
            params.height = width * 9 / 16;
            activity.videoLayout.setLayoutParams(params);
        }
        PlayerActivity.videoView.setVideoPath(url);
        PlayerActivity.videoView.requestFocus();
    }
}
