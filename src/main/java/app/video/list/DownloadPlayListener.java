/*
 * Starts PlayerActivity for a tapped download row, passing the video's URL, counts, thumbnail, id,
 * title and liked flag as extras. The fragment's ads helper may show an ad before the activity
 * starts.
 */
package app.video.list;

import android.content.Intent;
import android.view.View;

import com.bridatix.magic.video.song_video_status.Activity.PlayerActivity;

import app.fragment.DownloadFragment;
import app.listeners.BottomBarTabListener;

public final class DownloadPlayListener implements View.OnClickListener {
    public final DownloadAdapter.DownloadCallback callback;
    public final int position;

    public DownloadPlayListener(DownloadAdapter.DownloadCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {

        BottomBarTabListener listener = (BottomBarTabListener) callback;
        // The row is read from the owning DownloadFragment's videoList at the adapter position, so
        // that list must hold rows in the adapter's order; the cast fails unless the owner is a
        // DownloadFragment.
        DownloadFragment fragment = ((DownloadFragment) listener.owner);

        Intent intent = new Intent(fragment.getContext(), PlayerActivity.class);
        intent.putExtra("VideoURl", fragment.videoList.get(position).videoUrl);
        intent.putExtra("getDownload", fragment.videoList.get(position).downloadCount);
        intent.putExtra("getThumbUrl", fragment.videoList.get(position).thumbUrl);
        intent.putExtra("getVideoID", String.valueOf(fragment.videoList.get(position).videoId));
        intent.putExtra("getVideoTitle", fragment.videoList.get(position).title);
        intent.putExtra("getView", fragment.videoList.get(position).viewCount);
        intent.putExtra("getLiked", fragment.videoList.get(position).liked);
        fragment.adsHelper.showAdThenStart(intent);
    }
}
