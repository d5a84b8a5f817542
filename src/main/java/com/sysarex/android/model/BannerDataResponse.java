/*
 * Gson wrapper whose data array becomes the BannerData list; the list is null when the key is
 * absent.
 */
package com.sysarex.android.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BannerDataResponse {

    @SerializedName("data")
    private List<BannerData> bannerDataList;

    public List<BannerData> getBannerDataList() {
        return bannerDataList;
    }
}
