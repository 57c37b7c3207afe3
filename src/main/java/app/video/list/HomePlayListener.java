/*
 * Starts PlayerActivity for a tapped row of HomeVideoAdapter. It reads the video from the
 * LikedFragment that owns the callback, and that fragment's ads helper may show an ad first.
 */
package app.video.list;

import android.content.Intent;
import android.view.View;

import com.bridatix.magic.video.song_video_status.Activity.PlayerActivity;

import app.fragment.DownloadAdapterListener;
import app.fragment.LikedFragment;

public final class HomePlayListener implements View.OnClickListener {
    public final HomeVideoAdapter.HomeCallback callback;
    public final int position;

    public HomePlayListener(int position, HomeVideoAdapter.HomeCallback callback) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {

        // The callback must be a DownloadAdapterListener, the type the adapter's constructor
        // takes; position indexes the fragment's videoList, not the adapter's videos.
        LikedFragment fragment = ((DownloadAdapterListener) callback).owner;

        // Intent(Context, Class) needs activity to be a Context.
        Intent intent = new Intent(fragment.activity, PlayerActivity.class);
        // Every extra goes through String.valueOf, so the player receives each value as a String,
        // and a null object field arrives as the text "null".
        intent.putExtra("VideoURl", String.valueOf(fragment.videoList.get(position).videoUrl));
        intent.putExtra("getDownload", String.valueOf(fragment.videoList.get(position).downloadCount));
        intent.putExtra("getThumbUrl", String.valueOf(fragment.videoList.get(position).thumbUrl));
        intent.putExtra("getVideoID", String.valueOf(fragment.videoList.get(position).videoId));
        intent.putExtra("getVideoTitle", String.valueOf(fragment.videoList.get(position).title));
        intent.putExtra("getView", String.valueOf(fragment.videoList.get(position).viewCount));
        intent.putExtra("getLiked", String.valueOf(fragment.videoList.get(position).liked));
        fragment.adsHelper.showAdThenStart(intent);
    }
}
