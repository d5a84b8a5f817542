/*
 * Maps the JSON reply for one item: data gives a title, a cover image, a type and an id, plus an
 * ordered itemList of entries, each with its own text, image, audio, type, id and path.
 * errorMessage and errorCode are declared here instead of being inherited from StaticModel, so
 * this reply can't be handled through a StaticModel reference.
 */
package com.sysarex.android.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PhotoDetail {

    @Expose
    @SerializedName("data")
    public Data data;
    @Expose
    @SerializedName("errorMessage")
    public Object errorMessage;
    @Expose
    @SerializedName("errorCode")
    public Integer errorCode;

    public class Data {

        @Expose
        @SerializedName("title")
        public String title;
        @Expose
        @SerializedName("imageUrl")
        public String imageUrl;
        @Expose
        @SerializedName("itemList")
        public List<ItemList> itemList = null;
        @Expose
        @SerializedName("itemType")
        public String itemType;
        @Expose
        @SerializedName("itemId")
        public String itemId;

        public class ItemList {

            @Expose
            @SerializedName("title")
            public String title;
            @Expose
            @SerializedName("bodyText")
            public String bodyText;
            @Expose
            @SerializedName("shortText")
            public String shortText;
            @Expose
            @SerializedName("imageUrl")
            public String imageUrl;
            @Expose
            @SerializedName("podscastsound")
            public String podcastsound;
            @Expose
            @SerializedName("itemType")
            public String itemType;
            @Expose
            @SerializedName("itemId")
            public String itemId;
            @Expose
            @SerializedName("fullPath")
            public String fullPath;

        }

}}
