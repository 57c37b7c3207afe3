/*
 * Completion listener that sets the shared static player view to playback state 1 when a video
 * finishes.
 */
package app.listeners;

import android.media.MediaPlayer;

import com.bridatix.magic.video.song_video_status.Activity.PlayerActivity;

public final class PlayerCompletionResetListener implements MediaPlayer.OnCompletionListener {
    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        PlayerActivity.videoView.setPlaybackState(1);
    }
}
