package com.bridatix.magic.video.song_video_status.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

/**
 * The player's video view: a VideoView with its control layer, a fullscreen switch and the
 * playback state the completion listener resets.
 */
public class UniversalVideoView extends VideoView {
    public UniversalMediaController mediaController;
    public VideoViewCallback callback;
    public int playbackState;

    public UniversalVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMediaController(UniversalMediaController controller) {
        this.mediaController = controller;
    }

    public void setVideoViewCallback(VideoViewCallback callback) {
        this.callback = callback;
    }

    public void setPlaybackState(int state) {
        this.playbackState = state;
    }

    /** Turns the activity to the given orientation. */
    public void setFullscreen(int screenOrientation, boolean fullscreen) {
        ((Activity) getContext()).setRequestedOrientation(screenOrientation);
    }

    /** Stops playback and frees the player. */
    public void release(boolean clearTargetState) {
        stopPlayback();
    }

    public interface VideoViewCallback {
    }
}
