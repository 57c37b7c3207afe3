package app.network;

import app.model.FeaturedResponse;
import app.model.VideoListResponse;

import oa.c_2;
import oa.e_2;
import oa.o;

import retrofit2.Call;

public interface VideoService {
    @e_2
    @o("trandingVideos")
    Call<FeaturedResponse> getTrendingVideos(
            @c_2("token") String token,
            @c_2("app_Id") String appId
    );

    @e_2
    @o("categoryWiseVideo")
    Call<VideoListResponse> getCategoryVideos(
            @c_2("token") String token,
            @c_2("category_Id") String categoryId,
            @c_2("app_Id") String appId
    );
}
