/*
 * Lists the videos saved in tbl_liked_video, reusing the download screen's layout, and shows an
 * empty-state view when there are none. onCreate captures the activity and a database helper,
 * onCreateView builds another helper, finds the views and loads once, and every onResume loads
 * again. Each load rereads all rows into HomeVideo objects and installs a new HomeVideoAdapter
 * whose callback, a DownloadAdapterListener, holds this fragment.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.model.HomeVideo;
import ads.AdManager;
import ads.DatabaseHelper;
import app.video.list.HomeVideoAdapter;

import com.bridatix.magic.video.song_video_status.R;

import java.util.ArrayList;

public class LikedFragment extends Fragment {

    public DatabaseHelper dbHelper;
    public ArrayList<HomeVideo> videoList;
    public View rootView;
    public LinearLayout emptyView;
    public FragmentActivity activity;


    public AdManager adsHelper;

    public RecyclerView recyclerView;

    @Override
    public final void onResume() {
        super.onResume();
        // Reloads so that likes changed elsewhere appear; on first display this is the second
        // load, after the one in onCreateView.
        loadLikedVideos();
    }

    /**
     * Requires recyclerView and emptyView from onCreateView and a helper in dbHelper.
     */
    public final void loadLikedVideos() {
        this.recyclerView.setNestedScrollingEnabled(true);
        // Tells the RecyclerView that adapter changes do not alter its own size, so it can skip
        // relaying out itself.
        this.recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        this.recyclerView.setLayoutManager(layoutManager);

        // The old list is emptied before the new one replaces it, so an adapter still bound to it
        // shows nothing.
        if (this.videoList != null) {
            this.videoList.clear();
        }

        SQLiteDatabase database = this.dbHelper.getWritableDatabase();
        Cursor cursor = database.rawQuery("SELECT * FROM tbl_liked_video", null);
        ArrayList<HomeVideo> arrayList = new ArrayList<>();
        if (cursor.getCount() > 0) {
            // moveToNext from the before-first position lands on row i; for 2 rows it reads rows 0
            // and 1.
            for (int i = 0; i < cursor.getCount(); i++) {
                cursor.moveToNext();
                HomeVideo homeVideo = new HomeVideo();
                cursor.getString(cursor.getColumnIndex("id"));
                homeVideo.videoId = cursor.getString(cursor.getColumnIndex("videoid"));
                homeVideo.videoUrl = cursor.getString(cursor.getColumnIndex("videopath"));
                homeVideo.thumbUrl = cursor.getString(cursor.getColumnIndex("imagepath"));
                homeVideo.downloadCount = cursor.getString(cursor.getColumnIndex("download"));
                homeVideo.liked = cursor.getString(cursor.getColumnIndex("liked"));
                homeVideo.viewCount = cursor.getString(cursor.getColumnIndex("views"));
                homeVideo.title = cursor.getString(cursor.getColumnIndex("videotitle"));
                arrayList.add(homeVideo);
            }
        }
        cursor.close();
        // The database is closed after every load and opened again on the next.
        database.close();
        this.videoList = arrayList;
        this.recyclerView.setAdapter(new HomeVideoAdapter(this.activity, this.videoList, this.dbHelper, new DownloadAdapterListener(this)));
        if (this.videoList.size() > 0) {
            this.emptyView.setVisibility(View.INVISIBLE);
        } else {
            // With no liked rows the empty view is shown; INVISIBLE otherwise keeps its space.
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
        this.dbHelper = new DatabaseHelper(getActivity());
        this.dbHelper = new DatabaseHelper(this.activity);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Same layout as the download list, so the ids download and list_empty serve both screens.
        View view = inflater.inflate(R.layout.fragment_download, container, false);
        this.rootView = view;
        this.dbHelper = new DatabaseHelper(this.activity);
        this.adsHelper = new AdManager(getActivity());
        this.adsHelper.setAdKeys("third_a_interstitial", "third_interstitial");
        this.recyclerView = this.rootView.findViewById(R.id.download);
        this.emptyView = this.rootView.findViewById(R.id.list_empty);
        loadLikedVideos();
        return this.rootView;
    }

}
