/*
 * Declares the GET on api that returns one page of a video list. method, page and category_id go
 * as query parameters, and page is sent as text, not as a number.
 */
package com.dalsavia.newvideostatus.HttpCall.ApiRequest;

import com.dalsavia.newvideostatus.HttpCall.ApiResponse.ResponseCategoryVideos;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ApiGetCategoryVideos {
    @GET("api")
    Call<ResponseCategoryVideos> getCategoryVideos(@Query("method") String method, @Query("page") String page,
                                                   @Query("category_id") String categoryId);
}
