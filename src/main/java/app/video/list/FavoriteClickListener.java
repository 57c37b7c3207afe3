package app.video.list;

import android.view.View;
import android.widget.Toast;

import com.bridatix.magic.video.song_video_status.R;

/**
 * Toggles the liked state of the adapter's video at position, captured when the row was bound.
 */
public final class FavoriteClickListener implements View.OnClickListener {
    public final VideoListAdapter adapter;
    public final int position;
    public final VideoListAdapter.VideoViewHolder holder;

    public FavoriteClickListener(VideoListAdapter adapter, int position, VideoListAdapter.VideoViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        VideoListAdapter a = this.adapter;
        int pos = this.position;
        VideoListAdapter.VideoViewHolder vh = this.holder;
        // The stored like is keyed by the video id as a String; lookup, removal and save must all
        // use that same form.
        if (a.favoriteStore.isVideoLiked(String.valueOf(a.videos.get(pos).getVideoId()))) {
            a.favoriteStore.removeLikedVideo(String.valueOf(a.videos.get(pos).getVideoId()));
            vh.likeButton.setImageResource(R.drawable.ic_icon_unlike);
            Toast.makeText(a.activity, "Video Removed in Favorites", Toast.LENGTH_SHORT).show();
        } else {
            a.favoriteStore.saveLikedVideo(String.valueOf(a.videos.get(pos).getVideoId()),
                    a.videos.get(pos).getVideoUrl(),
                    a.videos.get(pos).getThumbUrl(),
                    a.videos.get(pos).getViews(),
                    a.videos.get(pos).getDownload(),
                    a.videos.get(pos).getLiked(),
                    a.videos.get(pos).getVideoTitle());
            vh.likeButton.setImageResource(R.drawable.ic_icon_like);
            Toast.makeText(a.activity, "Video Added in Favorites", Toast.LENGTH_SHORT).show();
        }
        // Rebinds every row, so each row's heart icon is set again from the store.
        a.notifyDataSetChanged();
    }
}
