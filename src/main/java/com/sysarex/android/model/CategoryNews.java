/*
 * Holds three strings that Gson fills from the JSON keys title, slug and categoryId, @Expose
 * keeping each one included; only title has a getter.
 */
package com.sysarex.android.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CategoryNews {

    @Expose
    @SerializedName("title")
    public String title;
    @Expose
    @SerializedName("slug")
    public String slug;
    @Expose
    @SerializedName("categoryId")
    public String categoryId;

    public String getTitle() {
        return title;
    }
}
