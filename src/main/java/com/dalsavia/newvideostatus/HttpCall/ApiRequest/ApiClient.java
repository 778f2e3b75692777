/*
 * Keeps the one Retrofit instance that every API interface is created from. getClient builds it
 * lazily and compares it against BASE_URL on each call, so reassigning BASE_URL takes effect on
 * the next call.
 */
package com.dalsavia.newvideostatus.HttpCall.ApiRequest;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.GsonBuilder;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit client of the app's backend. JSON names are the fields' names in snake case
 * (videoName is "video_name").
 */
public class ApiClient {

    /**
     * The backend's address, a setting: the system property api.base.url, else the backend
     * stand-in (stubs/server) on this machine. Tests point it at their own instance.
     */
    public static String BASE_URL = System.getProperty("api.base.url", "http://127.0.0.1:8080/");
    private static Retrofit retrofit;

    public static Retrofit getClient() {
        // Built again only when BASE_URL has changed since the last call.
        if (retrofit == null || !retrofit.baseUrl().toString().equals(BASE_URL)) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create(new GsonBuilder()
                            .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create()))
                    .build();
        }
        return retrofit;
    }
}
