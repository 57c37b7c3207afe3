/*
 * Shows the videos saved in the local table tbl_download_video as a vertical list, or an
 * empty-state view when the table has no rows. onCreate captures the activity and builds the
 * database helper, and onCreateView inflates the layout and finds the list and empty view; only
 * after both can loadDownloads run. loadDownloads rereads every row, maps each one to a
 * DownloadVideo and installs a fresh DownloadAdapter. It runs from onCreateView and again from
 * each onResume, so the list picks up changes made while the fragment was away.
 */
package app.fragment;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.BottomBarTabListener;
import app.model.DownloadVideo;
import ads.AdManager;
import ads.DatabaseHelper;
import app.video.list.DownloadAdapter;

import com.bridatix.magic.video.song_video_status.R;

import java.util.ArrayList;

public class DownloadFragment extends Fragment {

    public DatabaseHelper dbHelper;
    /**
     * Replaced by a new list on each load; the old one is cleared first, so an adapter still
     * holding it sees no rows.
     */
    public ArrayList<DownloadVideo> videoList;
    public View rootView;
    public LinearLayout emptyView;
    public FragmentActivity activity;

    public AdManager adsHelper;

    public RecyclerView recyclerView;

    @Override
    public final void onResume() {
        super.onResume();
        loadDownloads();
    }

    /**
     * Needs dbHelper from onCreate and recyclerView and emptyView from onCreateView; on first
     * display it runs twice, once from onCreateView and once from onResume.
     */
    public final void loadDownloads() {
        if (this.videoList != null) {
            this.videoList.clear();
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        this.recyclerView.setLayoutManager(layoutManager);
        this.recyclerView.setNestedScrollingEnabled(false);
        this.recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Opened for each load and closed again once the rows are copied out.
        SQLiteDatabase database = this.dbHelper.getWritableDatabase();
        Cursor cursor = database.rawQuery("SELECT * FROM tbl_download_video", null);
        ArrayList<DownloadVideo> arrayList = new ArrayList<>();
        if (cursor.getCount() > 0) {
            // The cursor starts before the first row, so moveToNext moves to row i: with 3 rows
            // the loop reads rows 0, 1 and 2.
            for (int i = 0; i < cursor.getCount(); i++) {
                cursor.moveToNext();
                DownloadVideo downloadVideo = new DownloadVideo();
                cursor.getString(cursor.getColumnIndex("id"));
                downloadVideo.videoId = cursor.getString(cursor.getColumnIndex("videoid"));
                downloadVideo.videoUrl = cursor.getString(cursor.getColumnIndex("videopath"));
                downloadVideo.thumbUrl = cursor.getString(cursor.getColumnIndex("imagepath"));
                downloadVideo.downloadCount = cursor.getString(cursor.getColumnIndex("download"));
                downloadVideo.liked = cursor.getString(cursor.getColumnIndex("liked"));
                downloadVideo.viewCount = cursor.getString(cursor.getColumnIndex("views"));
                downloadVideo.title = cursor.getString(cursor.getColumnIndex("videotitle"));
                arrayList.add(downloadVideo);
            }
        }
        cursor.close();
        database.close();
        this.videoList = arrayList;
        // Each load builds a new adapter over the fresh list and the shared helper.
        this.recyclerView.setAdapter(new DownloadAdapter(this.activity, this.videoList, this.dbHelper, new BottomBarTabListener(this)));
        if (this.videoList.size() > 0) {
            // INVISIBLE hides the empty view but keeps its space in the layout.
            this.emptyView.setVisibility(View.INVISIBLE);
        } else {
            this.emptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.activity = getActivity();
        this.dbHelper = new DatabaseHelper(this.activity);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_download, container, false);
        this.rootView = view;
        this.adsHelper = new AdManager(getActivity());
        this.adsHelper.setAdKeys("third_a_interstitial", "third_interstitial");

        this.emptyView = this.rootView.findViewById(R.id.list_empty);
        this.recyclerView = this.rootView.findViewById(R.id.download);
        loadDownloads();
        return this.rootView;
    }

}
