/*
 * Declares the GET on api for one video's playback details, identified by the video_id query
 * parameter.
 */
package com.dalsavia.newvideostatus.HttpCall.ApiRequest;

import com.dalsavia.newvideostatus.HttpCall.ApiResponse.ResponseVideoDetail;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ApiGetVideoDetail {
    @GET("api")
    Call<ResponseVideoDetail> getVideoDetail(@Query("method") String method, @Query("video_id") String videoId);
}
