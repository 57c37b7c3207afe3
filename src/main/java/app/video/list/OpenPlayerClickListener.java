package app.video.list;

import android.content.Intent;
import android.view.View;

import app.fragment.ResponseCallbackWrapperAlt;
import app.model.FeaturedResponse;

import com.bridatix.magic.video.song_video_status.Activity.PlayerActivity;

import retrofit2.Response;

/**
 * Opens PlayerActivity with the item at position in the response body's list, which has no ad
 * slots.
 */
public final class OpenPlayerClickListener implements View.OnClickListener {
    public final VideoListAdapter.ItemActionListener callback;
    public final int position;

    public OpenPlayerClickListener(VideoListAdapter.ItemActionListener callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        VideoListAdapter.ItemActionListener cb = this.callback;
        int pos = this.position;

        // The callback must be a ResponseCallbackWrapperAlt, or this cast throws.
        ResponseCallbackWrapperAlt w = (ResponseCallbackWrapperAlt) cb;
        Response resp = w.response;

        Intent i = new Intent(w.callbackRef.outer.getContext(), PlayerActivity.class);
        // These extra keys must match exactly what PlayerActivity reads, including the case of
        // "VideoURl".
        i.putExtra("VideoURl", ((FeaturedResponse) resp.body()).getItems().get(pos).getVideoUrl());
        i.putExtra("getDownload", ((FeaturedResponse) resp.body()).getItems().get(pos).getDownload());
        i.putExtra("getThumbUrl", ((FeaturedResponse) resp.body()).getItems().get(pos).getThumbUrl());
        // The id is sent as a String, the same form used as the favorites key.
        i.putExtra("getVideoID", String.valueOf(((FeaturedResponse) resp.body()).getItems().get(pos).getVideoId()));
        i.putExtra("getVideoTitle", ((FeaturedResponse) resp.body()).getItems().get(pos).getVideoTitle());
        i.putExtra("getView", ((FeaturedResponse) resp.body()).getItems().get(pos).getViews());
        i.putExtra("getLiked", ((FeaturedResponse) resp.body()).getItems().get(pos).getLiked());
        // The activity is started through showAdThenStart, not started directly.
        w.callbackRef.outer.adsHelper.showAdThenStart(i);

    }

}
