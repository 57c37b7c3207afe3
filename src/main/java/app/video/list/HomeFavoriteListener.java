/*
 * Toggles a video's favorite state from its like icon. The store is checked by video id. A liked
 * video is removed from favorites and from the adapter's list; any other video is saved with all
 * its fields. The icon and a toast then show the new state.
 */
package app.video.list;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.bridatix.magic.video.song_video_status.R;

public final class HomeFavoriteListener implements View.OnClickListener {
    public final HomeVideoAdapter adapter;
    public final int position;
    public final HomeVideoAdapter.HomeVideoViewHolder holder;

    public HomeFavoriteListener(HomeVideoAdapter adapter, int position, HomeVideoAdapter.HomeVideoViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        Context context;
        String message;
        boolean liked = adapter.favoriteStore.isVideoLiked(String.valueOf(adapter.videos.get(position).videoId));
        if (liked) {
            adapter.favoriteStore.removeLikedVideo(String.valueOf(adapter.videos.get(position).videoId));
            holder.likeIcon.setImageResource(R.drawable.ic_icon_unlike);
            // Removing the row and calling notifyDataSetChanged rebinds every row, so later rows
            // get listeners with their shifted positions; the held position is only valid until
            // this refresh.
            adapter.videos.remove(position);
            adapter.notifyDataSetChanged();
            context = adapter.context;
            message = "Video Removed in Favorites";
        } else {
            // The argument order is id, URL, thumbnail, view count, download count, liked flag,
            // title.
            adapter.favoriteStore.saveLikedVideo(
                    String.valueOf(adapter.videos.get(position).videoId),
                    adapter.videos.get(position).videoUrl,
                    adapter.videos.get(position).thumbUrl,
                    adapter.videos.get(position).viewCount,
                    adapter.videos.get(position).downloadCount,
                    adapter.videos.get(position).liked,
                    adapter.videos.get(position).title);
            holder.likeIcon.setImageResource(R.drawable.ic_icon_like);
            context = adapter.context;
            message = "Video Added in Favorites";
        }
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
