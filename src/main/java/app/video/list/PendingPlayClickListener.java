package app.video.list;

import android.view.View;

import app.listeners.PlayerRequestCallback;
import app.listeners.ShowThumbRunnable;

import com.bumptech.glide.Glide;

/**
 * Click handler that loads the item at position from the player response into the owner's activity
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
        // The callback must be a PlayerRequestCallback; any other callback makes this cast
        // throw ClassCastException.
        PlayerRequestCallback requestCallback = (PlayerRequestCallback) callback;
        // Every field is read before the item is removed below; after removal, position would point at
        // the next item.
        requestCallback.owner.activity.videoUrl = requestCallback.response.body().getVideos().get(position).getVideoUrl();
        requestCallback.owner.activity.downloadData = requestCallback.response.body().getVideos().get(position).getDownloadCount();
        requestCallback.owner.activity.thumbUrl = requestCallback.response.body().getVideos().get(position).getThumbUrl();
        requestCallback.owner.activity.videoId = String.valueOf(requestCallback.response.body().getVideos().get(position).getVideoId());
        requestCallback.owner.activity.videoTitle = requestCallback.response.body().getVideos().get(position).getTitle();
        requestCallback.owner.activity.viewCount = requestCallback.response.body().getVideos().get(position).getViewCount();
        requestCallback.response.body().getVideos().remove(position);
        Glide.with(requestCallback.owner.activity).load(requestCallback.owner.activity.thumbUrl).centerCrop().into(requestCallback.owner.activity.thumbnailView);
        // Runs after the current UI pass, using the videoUrl just assigned above.
        requestCallback.owner.activity.videoLayout.post(new ShowThumbRunnable(requestCallback.owner.activity, requestCallback.owner.activity.videoUrl));
    }
}
