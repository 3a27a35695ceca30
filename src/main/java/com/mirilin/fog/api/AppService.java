/*
 * Declares Retrofit calls for a paged video list filtered by category and page, and for a collect
 * update that sends a token header and a video id. The two update methods differ only in the fixed
 * type query value, 0 or 1. Each method returns an unexecuted Call that the caller must execute or
 * enqueue.
 */
package com.mirilin.fog.api;

import com.mirilin.fog.bean.DianZanBean;
import com.mirilin.fog.bean.VideoOneTypeResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.PUT;
import retrofit2.http.Query;

public interface AppService {

    //app_id和video_type和page_index
    @GET("/api/video/list?app_id=piano&order_by=1&page_size=10&video_type=0")
    Call<VideoOneTypeResponse> getHomeData(@Query("category_id") int category_id,
                                           @Query("page_index") int page_index);

    /**
     * The static JSON content-type header is declared only on this method, not on the type=1 call
     * below.
     */
    @Headers("content-type: application/json")
    @PUT("/api/collect/update?app_id=piano&type=0")
    Call<DianZanBean> toDianZan(@Header("token") String token,
                                @Query("video_id") int video_id);

    @PUT("/api/collect/update?app_id=piano&type=1")
    Call<DianZanBean> cancelDianZan(@Header("token") String token,
                                    @Query("video_id") int video_id);
}
