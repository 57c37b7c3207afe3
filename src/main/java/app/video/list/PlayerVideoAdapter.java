/*
 * Lists related videos inside PlayerActivity, binding the title, counts, a Glide thumbnail and a
 * like icon. The icon's state is read from this adapter's own DatabaseHelper on each bind. A tap
 * on the icon goes to ListFavoriteListener, which toggles the favorite without changing items. A
 * tap on the row goes to PendingPlayClickListener with the row position and the callback.
 */
package app.video.list;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bridatix.magic.video.song_video_status.Activity.PlayerActivity;
import com.bridatix.magic.video.song_video_status.R;

import java.util.List;

import ads.DatabaseHelper;
import app.listeners.PlayerRequestCallback;
import app.model.VideoListResponse;

public final class PlayerVideoAdapter extends RecyclerView.Adapter {
    /**
     * Set from the PlayerRequestCallback given to the constructor and passed on to each row's play
     * listener.
     */
    public PlayerVideoCallback callback;
    public FragmentActivity context;
    public List<VideoListResponse.VideoItem> items;
    public DatabaseHelper favoriteStore;

    public PlayerVideoAdapter(PlayerActivity playerActivity, List<VideoListResponse.VideoItem> list, PlayerRequestCallback playerRequestCallback) {
        this.context = playerActivity;
        this.callback = playerRequestCallback;
        // Stored by reference, so changes the caller makes to the list show up after a notify
        // call.
        this.items = list;
        // Each adapter opens its own helper on the player activity instead of taking one from the
        // caller.
        this.favoriteStore = new DatabaseHelper(playerActivity);
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        List<VideoListResponse.VideoItem> currentItems = this.items;
        if (currentItems != null) {
            return currentItems.size();
        }
        return 0;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Unlike the other adapters here, these holders stay recyclable, so every bind must set
        // the icon in both branches, as it does, to clear a reused row's old state.
        PlayerVideoViewHolder holder = (PlayerVideoViewHolder) viewHolder;

        if (this.favoriteStore.isVideoLiked(String.valueOf(this.items.get(position).getVideoId()))) {
            holder.likeIcon.setImageResource(R.drawable.ic_icon_like);
        } else {
            holder.likeIcon.setImageResource(R.drawable.ic_icon_unlike);
        }

        // Horizontal scrolling plus selection lets a marquee title scroll; requestLayout asks for
        // a new measure after these changes.
        holder.title.setHorizontallyScrolling(true);
        holder.title.setSelected(true);
        holder.title.requestLayout();
        holder.title.setText(this.items.get(position).getTitle());
        // The holder is passed so the listener can change the icon directly.
        holder.likeIcon.setOnClickListener(new ListFavoriteListener(this, position, holder));
        holder.viewCount.setText(this.items.get(position).getViewCount() + "+");
        holder.downloadCount.setText(this.items.get(position).getDownloadCount() + "+");
        com.bumptech.glide.Glide.with(context)
                .load(this.items.get(position).getThumbUrl()).centerCrop().into(holder.thumbnail);
        // The play listener receives the position first and the callback second.
        holder.itemView.setOnClickListener(
                new PendingPlayClickListener(position, this.callback));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        View inflate = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.itemhome_video, recyclerView, false);
        return new PlayerVideoViewHolder(inflate);
    }

    public static final class PlayerVideoViewHolder extends RecyclerView.ViewHolder {

        public ImageView likeIcon;
        public TextView downloadCount;
        public TextView viewCount;
        public ImageView thumbnail;
        public TextView title;

        public PlayerVideoViewHolder(View view) {
            super(view);
            this.thumbnail = view.findViewById(R.id.img_video_thumb);
            this.likeIcon = view.findViewById(R.id.img_like);
            this.title = view.findViewById(R.id.txt_title);
            this.viewCount = view.findViewById(R.id.txt_view_video);
            this.downloadCount = view.findViewById(R.id.txt_download);
        }
    }

    public interface PlayerVideoCallback {
    }
}
