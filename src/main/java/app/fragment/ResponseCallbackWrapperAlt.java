/*
 * VideoListAdapter listener holding the FeaturedFragment request callback and the response behind
 * the list; callbackRef.fragment leads back to the fragment.
 */
package app.fragment;

import app.model.FeaturedResponse;
import app.video.list.VideoListAdapter;

import retrofit2.Response;

public final class ResponseCallbackWrapperAlt implements VideoListAdapter.ItemActionListener {
    public final FeaturedFragment.ListCallback callbackRef;
    public final Response<FeaturedResponse> response;

    public ResponseCallbackWrapperAlt(FeaturedFragment.ListCallback callbackRef, Response<FeaturedResponse> response) {
        this.callbackRef = callbackRef;
        this.response = response;
    }

}
