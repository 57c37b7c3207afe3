package app.fragment;

import app.model.VideoListResponse;
import app.video.list.MixedListAdapter;

import retrofit2.Callback;
import retrofit2.Response;

/**
 * Gives the mixed list adapter the request callback and the response that produced its list.
 */
public final class ResponseCallbackWrapper implements MixedListAdapter.MixedCallback {
    public final Callback<VideoListResponse> callbackRef;
    public final Response<VideoListResponse> response;

    public ResponseCallbackWrapper(Callback<VideoListResponse> callbackRef, Response<VideoListResponse> response) {
        this.callbackRef = callbackRef;
        this.response = response;
    }

}
