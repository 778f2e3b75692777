/*
 * Declares the search GET on api. The typed text goes as the search query parameter, which
 * Retrofit URL-encodes.
 */
package com.dalsavia.newvideostatus.HttpCall.ApiRequest;

import com.dalsavia.newvideostatus.HttpCall.ApiResponse.ResponseSearch;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ApiGetSearchVideos {
    @GET("api")
    Call<ResponseSearch> getSearchVideos(@Query("method") String method, @Query("search") String search);
}
