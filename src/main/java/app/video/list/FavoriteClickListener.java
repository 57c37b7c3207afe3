/*
 * Toggles a row's favorite state when its like button is tapped. It looks up the video id, as a
 * string, in the adapter's favorite store; if found it removes the entry, otherwise it saves the
 * item's id, URLs, counts, liked value and title. It then swaps the button icon to match and shows
 * a short toast. It reads the adapter's list, store and activity fields directly, so the adapter
 * must have set them before any click.
 */
package app.video.list;

import android.view.View;
import android.widget.Toast;

import com.bridatix.magic.video.song_video_status.R;

public final class FavoriteClickListener implements View.OnClickListener {
    public final VideoListAdapter adapter;
    public final int position;
    /**
     * The row whose icon is changed on click; it is the holder the adapter bound at position.
     */
    public final VideoListAdapter.VideoViewHolder holder;

    public FavoriteClickListener(VideoListAdapter adapter, int position, VideoListAdapter.VideoViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        // position indexes the adapter's list as it is at click time, ad slots included; the
        // adapter only attaches this listener to non-null rows.
        if (adapter.favoriteStore.isVideoLiked(String.valueOf(adapter.videos.get(position).getVideoId()))) {
            adapter.favoriteStore.removeLikedVideo(String.valueOf(adapter.videos.get(position).getVideoId()));
            holder.likeButton.setImageResource(R.drawable.ic_icon_unlike);
            Toast.makeText(adapter.activity, "Video Removed in Favorites", Toast.LENGTH_SHORT).show();
        } else {
            adapter.favoriteStore.saveLikedVideo(String.valueOf(adapter.videos.get(position).getVideoId()),
                    adapter.videos.get(position).getVideoUrl(),
                    adapter.videos.get(position).getThumbUrl(),
                    adapter.videos.get(position).getViews(),
                    adapter.videos.get(position).getDownload(),
                    adapter.videos.get(position).getLiked(),
                    adapter.videos.get(position).getVideoTitle());
            holder.likeButton.setImageResource(R.drawable.ic_icon_like);
            Toast.makeText(adapter.activity, "Video Added in Favorites", Toast.LENGTH_SHORT).show();
        }
        // Rebinds every row, so each bound row re-reads its liked state from the store.
        adapter.notifyDataSetChanged();
    }
}
