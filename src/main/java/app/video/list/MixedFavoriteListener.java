/*
 * Toggles the favorite state of a video row in MixedListAdapter. It updates the store, the tapped
 * icon and a toast, then refreshes the whole list.
 */
package app.video.list;

import android.view.View;
import android.widget.Toast;

import com.bridatix.magic.video.song_video_status.R;

public final class MixedFavoriteListener implements View.OnClickListener {
    public final MixedListAdapter adapter;
    public final int position;
    public final MixedListAdapter.MixedVideoViewHolder holder;

    public MixedFavoriteListener(MixedListAdapter adapter, int position, MixedListAdapter.MixedVideoViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        // position is the adapter position of a video row; only video rows get this listener, so
        // the entry read here is not null.
        boolean isLiked = adapter.favoriteStore.isVideoLiked(String.valueOf(adapter.items.get(position).getVideoId()));
        if (isLiked) {
            holder.likeIcon.setImageResource(R.drawable.ic_icon_unlike);
            adapter.favoriteStore.removeLikedVideo(String.valueOf(adapter.items.get(position).getVideoId()));
            Toast.makeText(adapter.context, "Video Removed in Favorites", Toast.LENGTH_SHORT).show();
        } else {
            adapter.favoriteStore.saveLikedVideo(
                    String.valueOf(adapter.items.get(position).getVideoId()),
                    adapter.items.get(position).getVideoUrl(),
                    adapter.items.get(position).getThumbUrl(),
                    adapter.items.get(position).getViewCount(),
                    adapter.items.get(position).getDownloadCount(),
                    adapter.items.get(position).getLiked(),
                    adapter.items.get(position).getTitle());
            holder.likeIcon.setImageResource(R.drawable.ic_icon_like);
            Toast.makeText(adapter.context, "Video Added in Favorites", Toast.LENGTH_SHORT).show();
        }

        // The full refresh rebinds every row, so each like icon is read again from the store, and
        // ad rows run onBindViewHolder again, which loads their native ads anew.
        adapter.notifyDataSetChanged();
    }
}
