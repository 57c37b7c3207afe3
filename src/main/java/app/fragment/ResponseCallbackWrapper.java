/*
 * MixedListAdapter callback holding the HomeFragment request callback and the response that filled
 * the list; callbackRef.fragment leads back to the fragment.
 */
package app.fragment;

import app.model.VideoListResponse;
import app.video.list.MixedListAdapter;

import retrofit2.Response;

public final class ResponseCallbackWrapper implements MixedListAdapter.MixedCallback {
    public final HomeFragment.ListCallback callbackRef;
    public final Response<VideoListResponse> response;

    public ResponseCallbackWrapper(HomeFragment.ListCallback callbackRef, Response<VideoListResponse> response) {
        this.callbackRef = callbackRef;
        this.response = response;
    }

}
