/*
 * Lists HomeVideo items with a like icon per row, whose state is read from a DatabaseHelper on
 * each bind. Each row binds a title, counts and a Glide thumbnail. It then gets a
 * HomeFavoriteListener, which toggles the favorite and may drop the row from videos. It also gets
 * a HomePlayListener, which opens the player through the LikedFragment behind the callback. The
 * videos list is shared by reference with the caller.
 */
package app.video.list;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bridatix.magic.video.song_video_status.R;

import java.util.ArrayList;

import ads.DatabaseHelper;
import app.fragment.DownloadAdapterListener;
import app.model.HomeVideo;

public final class HomeVideoAdapter extends RecyclerView.Adapter {
    public Context context;
    public ArrayList<HomeVideo> videos;
    /**
     * The constructor stores the passed helper, then replaces it with a new DatabaseHelper on the
     * same context, so the passed one is not kept.
     */
    public DatabaseHelper favoriteStore;
    public HomeCallback callback;

    public HomeVideoAdapter(FragmentActivity context, ArrayList<HomeVideo> arrayList, DatabaseHelper databaseHelper, DownloadAdapterListener homeCallback) {
        this.favoriteStore = databaseHelper;
        this.context = context;
        this.callback = homeCallback;
        this.favoriteStore = new DatabaseHelper(context);
        this.videos = arrayList;
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        ArrayList<HomeVideo> arrayList = this.videos;
        if (arrayList != null) {
            return arrayList.size();
        }
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        View inflate = LayoutInflater.from(recyclerView.getContext())
                .inflate(R.layout.itemhome_video, recyclerView, false);
        return new HomeVideoViewHolder(inflate);
    }

    @Override
    @SuppressLint({"SetTextI18n", "NotifyDataSetChanged"})
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        HomeVideoViewHolder holder = (HomeVideoViewHolder) viewHolder;
        holder.setIsRecyclable(false);
        // For a video the store does not report as liked, removeLikedVideo is still called with
        // its id on each bind.
        if (this.favoriteStore.isVideoLiked(this.videos.get(position).videoId)) {
            holder.likeIcon.setImageResource(R.drawable.ic_icon_like);
        } else {
            holder.likeIcon.setImageResource(R.drawable.ic_icon_unlike);
            this.favoriteStore.removeLikedVideo(this.videos.get(position).videoId);
        }
        holder.title.setText(this.videos.get(position).title);
        // The listener receives this holder so it can swap the icon without waiting for a rebind.
        holder.likeIcon.setOnClickListener(
                new HomeFavoriteListener(this, position, holder));
        holder.viewCount.setText(this.videos.get(position).viewCount + "+");
        holder.downloadCount.setText(this.videos.get(position).downloadCount + "+");
        com.bumptech.glide.Glide.with(context)
                .load(this.videos.get(position).thumbUrl).centerCrop().into(holder.thumbnail);
        // The callback must be a DownloadAdapterListener, since HomePlayListener casts it back to
        // that type.
        holder.itemView.setOnClickListener(
                new HomePlayListener(position, this.callback));
    }

    public interface HomeCallback {
    }

    public static final class HomeVideoViewHolder extends RecyclerView.ViewHolder {
        public TextView downloadCount;
        public ImageView likeIcon;
        public ImageView thumbnail;
        public TextView title;
        public TextView viewCount;

        public HomeVideoViewHolder(View view) {
            super(view);
            this.thumbnail = view.findViewById(R.id.img_video_thumb);
            this.likeIcon = view.findViewById(R.id.img_like);
            this.title = view.findViewById(R.id.txt_title);
            this.viewCount = view.findViewById(R.id.txt_view_video);
            this.downloadCount = view.findViewById(R.id.txt_download);
        }
    }
}
