/*
 * Declares the home GET on api; MainActivity passes "home" as method, and the answer maps onto
 * ResponseHome.
 */
package com.dalsavia.newvideostatus.HttpCall.ApiRequest;

import com.dalsavia.newvideostatus.HttpCall.ApiResponse.ResponseHome;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ApiGetHome {
    @GET("api")
    Call<ResponseHome> getHome(@Query("method") String method);
}
