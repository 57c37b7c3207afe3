package app.video.list;

import android.view.View;

import app.listeners.PlayerRequestCallback;
import app.listeners.ShowThumbRunnable;
import app.model.VideoListResponse;

import com.bumptech.glide.Glide;

/**
 * Click handler that loads the item at position from the player response into the owner's outer
 * screen, drops it from the list, then shows its thumbnail.
 */
public final class PendingPlayClickListener implements View.OnClickListener {
    public final PlayerVideoAdapter.PlayerVideoCallback callback;
    public final int position;

    public PendingPlayClickListener(int position, PlayerVideoAdapter.PlayerVideoCallback callback) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        PlayerVideoAdapter.PlayerVideoCallback cb = this.callback;
        int pos = this.position;

        // The callback must be a PlayerRequestCallback; any other callback makes this cast
        // throw ClassCastException.
        PlayerRequestCallback prc = (PlayerRequestCallback) cb;
        // Every field is read before the item is removed below; after removal, pos would point at
        // the next item.
        prc.owner.outer.videoUrl = ((VideoListResponse) prc.response.body()).getVideos().get(pos).getVideoUrl();
        prc.owner.outer.downloadData = ((VideoListResponse) prc.response.body()).getVideos().get(pos).getDownloadCount();
        prc.owner.outer.thumbUrl = ((VideoListResponse) prc.response.body()).getVideos().get(pos).getThumbUrl();
        prc.owner.outer.videoId = String.valueOf(((VideoListResponse) prc.response.body()).getVideos().get(pos).getVideoId());
        prc.owner.outer.videoTitle = ((VideoListResponse) prc.response.body()).getVideos().get(pos).getTitle();
        prc.owner.outer.viewCount = ((VideoListResponse) prc.response.body()).getVideos().get(pos).getViewCount();
        ((VideoListResponse) prc.response.body()).getVideos().remove(pos);
        Glide.with(prc.owner.outer).load(prc.owner.outer.thumbUrl).centerCrop().into(prc.owner.outer.thumbnailView);
        // Runs after the current UI pass, using the videoUrl just assigned above.
        prc.owner.outer.videoLayout.post(new ShowThumbRunnable(prc.owner.outer, prc.owner.outer.videoUrl));
    }
}
