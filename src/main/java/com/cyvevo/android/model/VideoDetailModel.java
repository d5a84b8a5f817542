/*
 * Gson mapping for a video detail response: a data list of sections with display settings and an
 * itemList of videos. Each video carries an id, image, title, date, video URL, description, share
 * URL and channel name. The inherited errorMessage and errorCode come from the same JSON object.
 * Every item field is a wrapper or String, so any key missing from the JSON leaves that field
 * null.
 */
package com.cyvevo.android.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VideoDetailModel extends StaticModel {

    List<VideoDetailDataModel> data;

    public List<VideoDetailDataModel> getData() {
        return data;
    }

    public void setData(List<VideoDetailDataModel> data) {
        this.data = data;
    }

    public class VideoDetailDataModel {
        @SerializedName("sectionType")
        @Expose
        public String sectionType;
        @SerializedName("lazyLoadingEnabled")
        @Expose
        public Boolean lazyLoadingEnabled;
        @SerializedName("title")
        @Expose
        public String title;
        @SerializedName("titleBgColor")
        @Expose
        public String titleBgColor;
        public Object titleColor;
        @SerializedName("titleVisible")
        @Expose
        public Boolean titleVisible;
        @SerializedName("sectionBgColor")
        @Expose
        public String sectionBgColor;
        @SerializedName("itemCountInRow")
        @Expose
        public Integer itemCountInRow;
        @SerializedName("repeatType")
        @Expose
        public String repeatType;
        @SerializedName("itemList")
        @Expose
        public List<VideoDetailItemModel> itemList = null;
    }


    public class VideoDetailItemModel {

        @SerializedName("itemId")
        @Expose
        public Integer itemId;
        @SerializedName("imageUrl")
        @Expose
        public String imageUrl;
        @SerializedName("title")
        @Expose
        public String title;
        @SerializedName("date")
        @Expose
        public String date;
        @SerializedName("videoUrl")
        @Expose
        public String videoUrl;
        @SerializedName("description")
        @Expose
        public String description;
        @SerializedName("shareURL")
        @Expose
        public String shareURL;
        @SerializedName("channelName")
        @Expose
        public String channelName;

    }
}
