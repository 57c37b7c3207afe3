/*
 * Opens the player for one video row. It builds a PlayerActivity intent from one item of the
 * response stored in the item action listener and passes it to the fragment's ad helper instead of
 * starting it directly. The adapter supplies a position already shifted past ad slots. At click
 * time the item's seven fields are copied into extras under fixed keys.
 */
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
    /**
     * Typed as the adapter's listener interface but used only as a ResponseCallbackWrapperAlt; any
     * other implementation makes onClick throw ClassCastException.
     */
    public final VideoListAdapter.ItemActionListener callback;
    public final int position;

    public OpenPlayerClickListener(VideoListAdapter.ItemActionListener callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        ResponseCallbackWrapperAlt wrapper = (ResponseCallbackWrapperAlt) callback;
        Response<FeaturedResponse> response = wrapper.response;

        // The fragment's context builds the intent, so the fragment must still be attached when
        // the row is tapped.
        Intent intent = new Intent(wrapper.callbackRef.fragment.getContext(), PlayerActivity.class);
        // Extras are looked up by exact key, so these spellings, including the mixed case, must
        // match whatever reads them.
        intent.putExtra("VideoURl", response.body().getItems().get(position).getVideoUrl());
        intent.putExtra("getDownload", response.body().getItems().get(position).getDownload());
        intent.putExtra("getThumbUrl", response.body().getItems().get(position).getThumbUrl());
        intent.putExtra("getVideoID", String.valueOf(response.body().getItems().get(position).getVideoId()));
        intent.putExtra("getVideoTitle", response.body().getItems().get(position).getVideoTitle());
        intent.putExtra("getView", response.body().getItems().get(position).getViews());
        intent.putExtra("getLiked", response.body().getItems().get(position).getLiked());
        wrapper.callbackRef.fragment.adsHelper.showAdThenStart(intent);

    }

}
