/*
 * Turns a tap on a MixedListAdapter video row into a PlayerActivity launch. The extras carry the
 * video's URL, counts, thumbnail, id, title and liked flag. The launch goes through the fragment's
 * ads helper, so an ad may show first.
 */
package app.video.list;

import android.content.Intent;
import android.view.View;

import com.bridatix.magic.video.song_video_status.Activity.PlayerActivity;

import app.fragment.ResponseCallbackWrapper;
import app.model.VideoListResponse;

import retrofit2.Response;

/**
 * Opens PlayerActivity for a tapped row. It reads the video fields from the stored Retrofit
 * response, at the row's index in that response's list.
 */
public final class MixedPlayListener implements View.OnClickListener {
    public final MixedListAdapter.MixedCallback callback;
    public final int position;

    public MixedPlayListener(MixedListAdapter.MixedCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {

        // The callback must be a ResponseCallbackWrapper. The fields come from its stored response
        // rather than the adapter's items, so that response must list the same videos in the same
        // order as the adapter's non-ad rows.
        ResponseCallbackWrapper wrapper = (ResponseCallbackWrapper) callback;
        Response<VideoListResponse> response = wrapper.response;

        // The launching activity comes from the fragment behind the wrapper's callback reference.
        Intent intent = new Intent(wrapper.callbackRef.fragment.getActivity(), PlayerActivity.class);
        // position indexes getVideos(); the adapter has taken its ad slots off it.
        intent.putExtra("VideoURl",
                response.body().getVideos().get(position).getVideoUrl());
        intent.putExtra("getDownload",
                response.body().getVideos().get(position).getDownloadCount());
        intent.putExtra("getThumbUrl",
                response.body().getVideos().get(position).getThumbUrl());
        intent.putExtra("getVideoID",
                String.valueOf(response.body().getVideos().get(position).getVideoId()));
        intent.putExtra("getVideoTitle",
                response.body().getVideos().get(position).getTitle());
        intent.putExtra("getView",
                response.body().getVideos().get(position).getViewCount());
        intent.putExtra("getLiked",
                response.body().getVideos().get(position).getLiked());
        wrapper.callbackRef.fragment.adsHelper.showAdThenStart(intent);
    }
}
