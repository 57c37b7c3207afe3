/*
 * Toggles the favorite state of a row in PlayerVideoAdapter. If the store has the video id, the
 * video is removed; otherwise the row's fields are saved. The icon and a toast show the result.
 * The adapter's list itself is left unchanged.
 */
package app.video.list;

import android.view.View;
import android.widget.Toast;

import com.bridatix.magic.video.song_video_status.R;

public final class ListFavoriteListener implements View.OnClickListener {
    public final PlayerVideoAdapter adapter;
    public final int position;
    public final PlayerVideoAdapter.PlayerVideoViewHolder holder;

    public ListFavoriteListener(PlayerVideoAdapter adapter, int position, PlayerVideoAdapter.PlayerVideoViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        // The store is queried with the id's String form, the same form used for the save and
        // remove calls below.
        boolean isLiked = adapter.favoriteStore.isVideoLiked(String.valueOf(adapter.items.get(position).getVideoId()));
        if (isLiked) {
            adapter.favoriteStore.removeLikedVideo(String.valueOf(adapter.items.get(position).getVideoId()));
            holder.likeIcon.setImageResource(R.drawable.ic_icon_unlike);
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
            // Only this holder's icon is updated and no notify call follows, so other rows showing
            // the same video keep their old icon until they rebind.
            holder.likeIcon.setImageResource(R.drawable.ic_icon_like);
            Toast.makeText(adapter.context, "Video Added in Favorites", Toast.LENGTH_SHORT).show();
        }

    }
}
