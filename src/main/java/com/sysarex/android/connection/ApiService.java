package com.sysarex.android.connection;

import com.common.library.util.UtilityCommon;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit clients that ApiClient's calls (Observable and Call) run on.
 */
public class ApiService {

    public static Retrofit getClient(String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(UtilityCommon.serverUrl(baseUrl))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    public static Retrofit sendLog(String baseUrl) {
        return getClient(baseUrl);
    }
}
