package app.video.list;

import android.view.View;

import app.callbacks.ResponseSource;
import app.listeners.PlayerRequestCallback;
import app.listeners.ShowThumbRunnable;
import app.model.VideoListResponse;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

/**
 * Click handler that loads the item at position from the player response into the owner's outer
 * screen, drops it from the list, then shows its thumbnail.
 */
public final class PendingPlayClickListener implements View.OnClickListener {
    public final ResponseSource callback;
    public final int position;

    public PendingPlayClickListener(int position, ResponseSource callback) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        ResponseSource cb = this.callback;
        int pos = this.position;

        // The callback must be a PlayerRequestCallback; any other ResponseSource makes this cast
        // throw ClassCastException.
        PlayerRequestCallback prc = (PlayerRequestCallback) cb;
        // Every field is read before the item is removed below; after removal, pos would point at
        // the next item.
        prc.owner.outer.videoUrl = ((VideoListResponse) prc.response.body).getItems().get(pos).getVideoUrl();
        prc.owner.outer.downloadData = ((VideoListResponse) prc.response.body).getItems().get(pos).getDownload();
        prc.owner.outer.thumbUrl = ((VideoListResponse) prc.response.body).getItems().get(pos).getThumbUrl();
        prc.owner.outer.videoId = String.valueOf(((VideoListResponse) prc.response.body).getItems().get(pos).getVideoId());
        prc.owner.outer.videoTitle = ((VideoListResponse) prc.response.body).getItems().get(pos).getVideoTitle();
        prc.owner.outer.viewCount = ((VideoListResponse) prc.response.body).getItems().get(pos).getViews();
        ((VideoListResponse) prc.response.body).getItems().remove(pos);
        ((RequestBuilder) Glide.getRetriever(prc.owner.outer).get(prc.owner.outer).load(prc.owner.outer.thumbUrl).k()).into(prc.owner.outer.thumbnailView);
        // Runs after the current UI pass, using the videoUrl just assigned above.
        prc.owner.outer.videoLayout.post(new ShowThumbRunnable(prc.owner.outer, prc.owner.outer.videoUrl));
    }
}
