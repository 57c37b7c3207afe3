/*
 * Pairs the PlayerActivity.VideoResponseCallback that owns it with the retrofit Response it
 * received, in the form of a PlayerVideoAdapter.PlayerVideoCallback. It only stores these two
 * references.
 */
package app.listeners;

import app.model.VideoListResponse;
import app.video.list.PlayerVideoAdapter;

import com.bridatix.magic.video.song_video_status.Activity.PlayerActivity;

import retrofit2.Response;

public final class PlayerRequestCallback implements PlayerVideoAdapter.PlayerVideoCallback {
    public final PlayerActivity.VideoResponseCallback owner;
    public final Response<VideoListResponse> response;
    public PlayerRequestCallback(PlayerActivity.VideoResponseCallback owner, Response<VideoListResponse> response) {
        this.owner = owner;
        this.response = response;
    }
}
