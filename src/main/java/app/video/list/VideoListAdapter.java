/*
 * Feeds a RecyclerView from a list of songs in which null entries mark native ad slots. Each
 * position's view type depends on whether its entry is null. Video rows show the thumbnail, title,
 * counts and liked state, and get two click listeners. Ad rows get a native ad loaded into their
 * container. The like listener reads this adapter's public fields and calls notifyDataSetChanged.
 * The row click goes through the item action listener to open the player.
 */
package app.video.list;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import ads.AdManager;
import ads.DatabaseHelper;

import app.fragment.ResponseCallbackWrapperAlt;
import app.model.FeaturedResponse;

import com.bumptech.glide.Glide;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.bridatix.magic.video.song_video_status.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class VideoListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public FragmentActivity activity;
    /**
     * Null entries are ad slots and count toward getItemCount, so the list length equals the row
     * count.
     */
    public List<FeaturedResponse.SongItem> videos;
    /**
     * Created once from the activity; binding and the like listener both look up liked state in it
     * by the video id string.
     */
    public DatabaseHelper favoriteStore;
    public ItemActionListener listener;
    /**
     * Replaced with a new instance on every bind, whether the row is an ad or a video.
     */
    public AdManager nativeAdLoader;

    /**
     * The raw list is kept by reference, so later changes to it appear after a notify call.
     */
    public VideoListAdapter(FragmentActivity activity, ArrayList videos, ResponseCallbackWrapperAlt itemActionListener) {
        this.activity = activity;
        this.videos = videos;
        this.favoriteStore = new DatabaseHelper(activity);
        this.listener = itemActionListener;
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returns 2 for a null ad entry and 1 for a song; onCreateViewHolder and onBindViewHolder
        // branch on these same numbers.
        return videos.get(position) == null ? 2 : 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Ad slots inflate the native ad layout; every other type falls through to the video row
        // layout.
        if (viewType == 2) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ads_layout_native, parent, false);
            return new AdViewHolder(view);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.itemhome_video, parent, false);
        return new VideoViewHolder(view);
    }

    @SuppressLint({"NotifyDataSetChanged", "SetTextI18n"})
    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder viewHolder, final int position) {
        nativeAdLoader = new AdManager(activity);
        int itemViewType = getItemViewType(position);
        // Video row. The click index skips ad slots: with videos [A, null, B], B at position 2 has
        // one null before it, so its player index is 2 − 1 = 1, B's place in the ad-free response
        // list.
        if (itemViewType == 1) {
            // This holder is never reused for another position, so listeners holding position stay
            // matched to their row.
            viewHolder.setIsRecyclable(false);
            VideoViewHolder holder = (VideoViewHolder) viewHolder;
            // Load video thumbnail
            Glide.with(this.activity).load(videos.get(position).getThumbUrl()).centerCrop().into(holder.thumbnail);
            holder.titleView.setText(videos.get(position).getVideoTitle());
            holder.titleView.setSelected(true);
            // Counts are shown with a trailing plus, so 120 views display as "120+".
            holder.viewCountView.setText(videos.get(position).getViews() + "+");
            holder.downloadView.setText(videos.get(position).getDownload() + "+");
                // The listener keeps position and reads videos at that index when clicked.
                holder.likeButton.setOnClickListener(new FavoriteClickListener(this, position, holder));

            // The icon is set from the store on every bind, so the rebind after a toggle keeps it
            // in step with the stored state.
            if (favoriteStore.isVideoLiked(String.valueOf(videos.get(position).getVideoId()))) {
                holder.likeButton.setImageResource(R.drawable.ic_icon_like);
            } else {
                holder.likeButton.setImageResource(R.drawable.ic_icon_unlike);
            }

            // OpenPlayerClickListener casts this listener to ResponseCallbackWrapperAlt and indexes
            // the response's list, which has no ad slots: the slots before this row are taken off position.
            holder.itemView.setOnClickListener(new OpenPlayerClickListener(listener, position - Collections.frequency(videos.subList(0, position), null)));
        } else {
            AdViewHolder adHolder = (AdViewHolder) viewHolder;
            // Both the primary and fallback keys are set on the new loader before loading; the ad
            // id passed in is looked up from the primary key.
            nativeAdLoader.nativeAdKey = "third_a_native";
            nativeAdLoader.nativeAdFallbackKey = "third_native";
            nativeAdLoader.loadNativeAd(adHolder.adContainer, adHolder.shimmerLayout, nativeAdLoader.getAdId("third_a_native"));
        }
    }

    /**
     * Has no methods; OpenPlayerClickListener casts it to ResponseCallbackWrapperAlt to reach the
     * response and the fragment.
     */
    public interface ItemActionListener {
    }

    public static final class VideoViewHolder extends RecyclerView.ViewHolder {

        /**
         * Looked up once per holder; likeButton's icon is also changed by FavoriteClickListener on
         * tap.
         */
        public ImageView thumbnail, likeButton;
        public TextView titleView, viewCountView, downloadView;

        public VideoViewHolder(View view) {
            super(view);
            thumbnail = view.findViewById(R.id.img_video_thumb);
            titleView = view.findViewById(R.id.txt_title);
            viewCountView = view.findViewById(R.id.txt_view_video);
            downloadView = view.findViewById(R.id.txt_download);
            likeButton = view.findViewById(R.id.img_like);

        }

    }

    public static final class AdViewHolder extends RecyclerView.ViewHolder {

        public FrameLayout adContainer;
        public ShimmerFrameLayout shimmerLayout;

        public AdViewHolder(View view) {
            super(view);
            // The container receives the native ad, and the shimmer layout is passed to the loader
            // along with it.
            adContainer = view.findViewById(R.id.google_native_lay1);
            shimmerLayout = view.findViewById(R.id.shimmer);
        }
    }


}
