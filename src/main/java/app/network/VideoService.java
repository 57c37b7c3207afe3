/*
 * Declares the two form-encoded POST calls made against the Retrofit base URL: trending videos for
 * an app, and the videos of one category for an app, each sent with a token.
 */
package app.network;

import app.model.FeaturedResponse;
import app.model.VideoListResponse;

import retrofit2.Call;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Field;
import retrofit2.http.POST;

public interface VideoService {
    @FormUrlEncoded
    @POST("trandingVideos")
    Call<FeaturedResponse> getTrendingVideos(
            @Field("token") String token,
            @Field("app_Id") String appId
    );

    @FormUrlEncoded
    @POST("categoryWiseVideo")
    Call<VideoListResponse> getCategoryVideos(
            @Field("token") String token,
            @Field("category_Id") String categoryId,
            @Field("app_Id") String appId
    );
}
