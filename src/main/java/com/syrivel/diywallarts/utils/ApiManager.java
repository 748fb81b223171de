/*
 * Keeps one Retrofit client, with Gson parsing and RxJava2 call types, that every caller shares
 * through getAdapter.
 */
package com.syrivel.diywallarts.utils;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit client for LinkConfig.BASE_URL, and builds it again when that setting changes.
 */
public class ApiManager {
    private static Retrofit retrofit;

    public static Retrofit getAdapter() {
        // Comparing the client's base URL with the current setting lets tests repoint
        // LinkConfig.BASE_URL between runs; the strings must match exactly, trailing slash
        // included.
        if (retrofit == null || !retrofit.baseUrl().toString().equals(LinkConfig.BASE_URL)) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(LinkConfig.BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
        return retrofit;
    }
}
