/*
 * Shows downloaded videos in a RecyclerView; each row binds a Glide thumbnail, the title and the
 * view and download counts from the shared items list. Binding attaches three listeners that
 * capture the row's position. A tap plays the video through the callback's fragment, the delete
 * button opens a confirmation dialog, and the share button sends the file. The delete and share
 * listeners read database, context and items straight from this adapter's public fields, so those
 * fields must stay set.
 */
package app.video.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bridatix.magic.video.song_video_status.R;

import java.util.ArrayList;
import java.util.List;

import ads.DatabaseHelper;
import app.listeners.BottomBarTabListener;
import app.model.DownloadVideo;

public final class DownloadAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * ConfirmDeleteListener uses this helper to delete the row from tbl_download_video.
     */
    public DatabaseHelper database;
    public Context context ;
    /**
     * The list is held by reference, so removals made by the delete listener also change the
     * caller's list.
     */
    public List<DownloadVideo> items;
    /**
     * Must be the BottomBarTabListener passed in, because DownloadPlayListener casts it back to
     * that type.
     */
    public DownloadCallback callback;

    public DownloadAdapter(FragmentActivity activity, ArrayList<DownloadVideo> arrayList, DatabaseHelper databaseHelper, BottomBarTabListener downloadCallback) {
        this.database = databaseHelper;
        this.context = activity;
        this.items = arrayList;
        this.callback = downloadCallback;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }


    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        View inflate = LayoutInflater.from(recyclerView.getContext())
                .inflate(com.bridatix.magic.video.song_video_status.R.layout.download_list_item, recyclerView, false);
        return new DownloadViewHolder(inflate);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Marking the holder non-recyclable keeps it out of the recycled pool once it leaves the
        // screen, so each bind works on its own views.
        viewHolder.setIsRecyclable(false);
        DownloadViewHolder holder = (DownloadViewHolder) viewHolder;
        com.bumptech.glide.Glide.with(context)
                .load(this.items.get(position).thumbUrl).centerCrop().into(holder.thumbnail);
        holder.title.setText(items.get(position).title);
        // Counts are shown with a trailing plus, so a count of 120 becomes "120+".
        holder.viewCount.setText(items.get(position).viewCount + "+");
        holder.downloadCount.setText(items.get(position).downloadCount + "+");
        holder.itemView.setOnClickListener(new DownloadPlayListener(this.callback, position));
        holder.delete.setOnClickListener(new DeleteDialogListener(this, position));
        holder.share.setOnClickListener(new ShareClickListener(this, position));
    }

    public static final class DownloadViewHolder extends RecyclerView.ViewHolder {
        public TextView downloadCount;
        public RelativeLayout delete;
        public RelativeLayout share;
        public ImageView thumbnail;
        public TextView title;
        public TextView viewCount;

        public DownloadViewHolder(View view) {
            super(view);
            this.thumbnail = view.findViewById(com.bridatix.magic.video.song_video_status.R.id.img_video_thumb);
            this.title = view.findViewById(com.bridatix.magic.video.song_video_status.R.id.txt_title);
            this.delete = view.findViewById(com.bridatix.magic.video.song_video_status.R.id.rel_delete);
            this.share = view.findViewById(com.bridatix.magic.video.song_video_status.R.id.rel_share);
            this.viewCount = view.findViewById(com.bridatix.magic.video.song_video_status.R.id.txt_view_video);
            this.downloadCount = view.findViewById(com.bridatix.magic.video.song_video_status.R.id.txt_download);
        }
    }

    public interface DownloadCallback {
    }
}
