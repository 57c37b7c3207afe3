/*
 * Fetches a trending video list from the server and shows it with ad slots mixed in. onCreateView
 * sets up the list, enqueues the request and returns the view at once, and the Lottie progress
 * view stays on screen until the answer arrives. A status of 1 builds the padded list and a
 * VideoListAdapter whose callback holds the request callback and the response. Any other status,
 * or a failed call, shows a toast instead. ListCallback ties the anonymous callback to this
 * fragment.
 */
package app.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.model.FeaturedResponse;
import app.network.ApiClient;
import app.network.VideoService;
import ads.AdManager;
import app.video.list.VideoListAdapter;

import com.airbnb.lottie.LottieAnimationView;
import com.bridatix.magic.video.song_video_status.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FeaturedFragment extends Fragment {
    public View rootView;
    public AdManager adsHelper;
    public RecyclerView recyclerView;
    /**
     * Hidden on success and on failure; with a status other than 1 it stays visible.
     */
    public LottieAnimationView progressView;


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, final Bundle savedInstanceState) {
        this.rootView = inflater.inflate(R.layout.fragment_home, container, false);

        final FragmentActivity activity = getActivity();

        this.adsHelper = new AdManager(activity);
        // The helper is given two key names each time the view is created.
        this.adsHelper.setAdKeys("third_a_interstitial", "third_interstitial");

        this.recyclerView = this.rootView.findViewById(R.id.recyclerview_home_video);

        this.progressView = this.rootView.findViewById(R.id.progrss_);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        this.recyclerView.setLayoutManager(layoutManager);
        this.recyclerView.setItemAnimator(new DefaultItemAnimator());
        this.recyclerView.setNestedScrollingEnabled(false);


        VideoService service = ApiClient.getRetrofit().create(VideoService.class);
        // enqueue sends the request asynchronously, so the adapter is set later in onResponse, not
        // before this method returns.
        service.getTrendingVideos(getString(R.string.token), "15").enqueue(new ListCallback() {
            @Override
            public void onResponse(Call<FeaturedResponse> call, Response<FeaturedResponse> response) {
                if (response.body().getStatus() == 1) {
                    progressView.setVisibility(View.GONE);
                    List<FeaturedResponse.SongItem> songLists = response.body().getItems();

                    // a null entry before every tenth item leaves a slot for an ad
                    ArrayList<FeaturedResponse.SongItem> temp = new ArrayList<>();
                    // Example with 25 items: nulls land at positions 9 and 20, giving 27 entries;
                    // a list of fewer than 10 items gets no null.
                    for (int i = 0; i < songLists.size(); i++) {
                        if ((i + 1) % 10 == 0) {
                            temp.add(null);
                        }
                        temp.add(songLists.get(i));
                    }

                    // The wrapper keeps this callback and the response, and reaches the fragment
                    // through the callback's fragment field.
                    VideoListAdapter adapter = new VideoListAdapter(FeaturedFragment.this.getActivity(), temp, new ResponseCallbackWrapperAlt(this, response));
                    recyclerView.setAdapter(adapter);
                } else {
                    // The view's context stays valid after the fragment leaves its activity.
                    Toast.makeText(rootView.getContext(), "No Data Found", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<FeaturedResponse> call, Throwable t) {
                progressView.setVisibility(View.GONE);
                // Every failure that reaches onFailure gets the same message.
                Toast.makeText(rootView.getContext(), "No internet connection", Toast.LENGTH_SHORT).show();
            }
        });


        return this.rootView;
    }

    /**
     * The list request; the adapter's callback reaches this fragment through fragment.
     */
    public abstract class ListCallback implements Callback<FeaturedResponse> {
        public final FeaturedFragment fragment = FeaturedFragment.this;
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


}
