/*
 * Shows a list of videos mixed with native ad slots, where a null entry in items stands for an ad.
 * getItemViewType picks the row kind and onCreateViewHolder inflates the matching layout.
 * onBindViewHolder either fills a video row and wires its like and play listeners, or asks a new
 * AdManager to load a native ad into the slot. Play clicks go to MixedPlayListener with an index
 * into the response's video list. Like clicks use the adapter position against items.
 */
package app.video.list;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.bridatix.magic.video.song_video_status.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ads.AdManager;
import ads.DatabaseHelper;
import app.fragment.ResponseCallbackWrapper;
import app.model.VideoListResponse;

public final class MixedListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Row kinds returned by getItemViewType; onCreateViewHolder and onBindViewHolder both switch
     * on them.
     */
    private static final int VIEW_TYPE_VIDEO = 1;
    private static final int VIEW_TYPE_AD = 2;

    /**
     * Must be a ResponseCallbackWrapper, because MixedPlayListener casts it back to that type.
     */
    public MixedCallback callback;
    public FragmentActivity context;
    /**
     * May contain null entries for ad slots, so code reading an item must first know the row is a
     * video row.
     */
    public List<VideoListResponse.VideoItem> items;
    /**
     * Replaced with a fresh AdManager on every bind, so it only refers to the manager of the row
     * bound last.
     */
    public AdManager adManager;
    public DatabaseHelper favoriteStore;

    public MixedListAdapter(FragmentActivity activity, ArrayList<VideoListResponse.VideoItem> arrayList, ResponseCallbackWrapper mixedCallback) {
        this.callback = mixedCallback;
        this.context = activity;
        List<VideoListResponse.VideoItem> previousItems = this.items;
        if (previousItems != null) previousItems.clear();
        this.items = arrayList;
        this.favoriteStore = new DatabaseHelper(activity);
    }

    @Override
    public int getItemCount() {
        List<VideoListResponse.VideoItem> currentItems = this.items;
        // A null list counts as zero rows.
        return currentItems != null ? currentItems.size() : 0;
    }

    // A null entry marks a native ad slot.
    @Override
    public int getItemViewType(int position) {
        // For items [a, b, null, c], position 2 yields VIEW_TYPE_AD and position 3 yields
        // VIEW_TYPE_VIDEO. Row 3's play index is then 3 minus the one null before it, which is 2,
        // the place of c in the response list.
        VideoListResponse.VideoItem item = this.items.get(position);
        if (item == null) {
            return VIEW_TYPE_AD;
        } else {
            return VIEW_TYPE_VIDEO;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_AD) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ads_layout_native, parent, false);
            return new NativeAdViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.itemhome_video, parent, false);
            return new MixedVideoViewHolder(view);
        }
    }

    @SuppressLint({"NotifyDataSetChanged", "SetTextI18n"})
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A new manager is built for every bound row, whether it is a video row or an ad row.
        adManager = new AdManager(context);

        switch (getItemViewType(position)) {
            case VIEW_TYPE_VIDEO:
                MixedVideoViewHolder viewHolder = (MixedVideoViewHolder) holder;
                // Video rows are kept out of the recycled pool, so a later bind never reuses their
                // views; ad rows stay recyclable.
                holder.setIsRecyclable(false);

                // The icon state comes from the store on every bind, so a notifyDataSetChanged
                // after a toggle redraws it.
                if (favoriteStore.isVideoLiked(String.valueOf(items.get(position).getVideoId()))) {
                    viewHolder.likeIcon.setImageResource(R.drawable.ic_icon_like);
                } else {
                    viewHolder.likeIcon.setImageResource(R.drawable.ic_icon_unlike);
                }

                com.bumptech.glide.Glide.with(context)
                        .load(this.items.get(position).getThumbUrl()).centerCrop().into(viewHolder.thumbnail);

                viewHolder.title.setText(this.items.get(position).getTitle());
                // Selecting the title lets a marquee-ellipsized TextView scroll.
                viewHolder.title.setSelected(true);
                viewHolder.viewCount.setText(this.items.get(position).getViewCount() + "+");
                viewHolder.downloadCount.setText(this.items.get(position).getDownloadCount() + "+");

                // The like listener gets the raw adapter position, since it reads items, which
                // includes the ad slots.
                viewHolder.likeIcon.setOnClickListener(
                        new MixedFavoriteListener(this, position, viewHolder));
                // MixedPlayListener indexes the response body's video list, which has no ad slots:
                // the slots before this row are taken off the adapter position.
                viewHolder.itemView.setOnClickListener(
                        new MixedPlayListener(this.callback, position - Collections.frequency(items.subList(0, position), null)));
                break;
            case VIEW_TYPE_AD:
                NativeAdViewHolder adViewHolder = (NativeAdViewHolder) holder;

                // The primary and fallback ad keys are set on the manager before loading, and the
                // ad id passed in is looked up from the primary key.
                String key = "third_a_native";
                adManager.nativeAdKey = key;
                String fallbackKey = "third_native";
                adManager.nativeAdFallbackKey = fallbackKey;
                adManager.loadNativeAd(
                        adViewHolder.adContainer,
                        adViewHolder.shimmerLayout,
                        adManager.getAdId(key));
                break;
        }
    }

    public static final class MixedVideoViewHolder extends RecyclerView.ViewHolder {

        public ImageView likeIcon;
        public TextView downloadCount;
        public TextView viewCount;
        public ImageView thumbnail;
        public TextView title;

        public MixedVideoViewHolder(View view) {
            super(view);
            this.thumbnail = view.findViewById(R.id.img_video_thumb);
            this.title = view.findViewById(R.id.txt_title);
            this.viewCount = view.findViewById(R.id.txt_view_video);
            this.downloadCount = view.findViewById(R.id.txt_download);
            this.likeIcon = view.findViewById(R.id.img_like);
        }
    }

    public static final class NativeAdViewHolder extends RecyclerView.ViewHolder {
        public ShimmerFrameLayout shimmerLayout;
        public FrameLayout adContainer;

        public NativeAdViewHolder(View view) {
            super(view);
            this.adContainer = view.findViewById(R.id.google_native_lay1);
            this.shimmerLayout = view.findViewById(R.id.shimmer);
        }
    }

    public interface MixedCallback {
    }
}
