/*
 * Gson mapping for a response with three lists: pager entries, standard groups that each hold a
 * nested list of entries, and channel entries. It does not extend StaticModel, so it declares its
 * own errorMessage and errorCode with the same keys. Every itemId here is a String, unlike the
 * Integer itemId in the other models, so values cannot be passed between them without converting.
 */
package com.cyvevo.android.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TempModel {
    @SerializedName("pagerLists")
    @Expose
    public List<ViewPagerList> pagerLists = null;
    @SerializedName("standartLists")
    @Expose
    public List<StandartList> standartLists = null;
    @SerializedName("channel")
    @Expose
    public List<ChannelList> channelLists = null;


    @SerializedName("errorMessage")
    @Expose
    public Object errorMessage;
    @SerializedName("errorCode")
    @Expose
    public Integer errorCode;


    public static class ViewPagerList {

        @SerializedName("title")
        @Expose
        public String title;
        @SerializedName("imageUrl")
        @Expose
        public String imageUrl;
        @SerializedName("itemType")
        @Expose
        public String itemType;
        @SerializedName("itemId")
        @Expose
        public String itemId;

    }

    public static class ChannelList {

        @SerializedName("title")
        @Expose
        public String title;
        @SerializedName("imageUrl")
        @Expose
        public String imageUrl;
        @SerializedName("info")
        @Expose
        public String info;
        @SerializedName("color")
        @Expose
        public String color;
        @SerializedName("itemId")
        @Expose
        public String itemId;

    }

    /**
     * A group carries its own title, image, colour and date, plus a list of entries. A group with
     * a missing list key leaves the list null.
     */
    public static class StandartList {

        @SerializedName("list")
        @Expose
        public List<StandartListRecyler> list = null;
        @SerializedName("itemType")
        @Expose
        public String itemType;
        @SerializedName("color")
        @Expose
        public String color;
        @SerializedName("title")
        @Expose
        public String title;
        @SerializedName("shortitle")
        @Expose
        public String shortitle;
        @SerializedName("imageUrl")
        @Expose
        public String imageUrl;
        @SerializedName("itemId")
        @Expose
        public String itemId;
        @SerializedName("date")
        @Expose
        public String date;

        /**
         * Each entry has the same fields as its group except the nested list and colour, so groups
         * nest only one level deep.
         */
        public static class StandartListRecyler {


            @SerializedName("itemType")
            @Expose
            public String itemType;
            @SerializedName("title")
            @Expose
            public String title;
            @SerializedName("shortitle")
            @Expose
            public String shortitle;
            @SerializedName("imageUrl")
            @Expose
            public String imageUrl;
            @SerializedName("itemId")
            @Expose
            public String itemId;
            @SerializedName("date")
            @Expose
            public String date;

        }

    }


}
