/*
 * Retrofit endpoint that fetches banner data for the app number sent as the "app" query parameter.
 */
package com.sysarex.android.connection;

import com.sysarex.android.model.BannerDataResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface BannerApiInterface {

    @GET("mobil/yenimobil/v1/topbanner.asp")
    Call<BannerDataResponse> getBannerData(@Query("app") int app);

}
