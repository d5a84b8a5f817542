/*
 * Gson mapping for the home page response: a data list of sections, each with display settings,
 * its own image, description and programId, and an itemList of entries. The nested classes are
 * static, so they can be created without an outer HomePageModel. Each entry has two groups of
 * keys, itemId, imageUrl, title, date and videoUrl, or Id, StreamName, StreamImageData,
 * StreamData, StreamType and desc. Whichever group is absent from the JSON stays null.
 */
package com.cyvevo.android.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HomePageModel extends StaticModel {

    List<HomePageDataModel> data;

    public List<HomePageDataModel> getData() {
        return data;
    }

    public void setData(List<HomePageDataModel> data) {
        this.data = data;
    }

    public static class HomePageDataModel {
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
        public List<ItemHomePage> itemList = null;
        @SerializedName("imageUrl")
        @Expose
        public String imageUrl;
        @SerializedName("description")
        @Expose
        public String description;
        @SerializedName("programId")
        @Expose
        public int programId;

        /**
         * sectionType is the only field with an accessor pair, and the other fields are read and
         * written directly.
         */
        public String getSectionType() {
            return sectionType;
        }

        public void setSectionType(String sectionType) {
            this.sectionType = sectionType;
        }

    }

    public static class ItemHomePage {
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

        @SerializedName("Id")
        @Expose
        public Integer ıd;
        @SerializedName("StreamName")
        @Expose
        public String StreamName;
        @SerializedName("StreamImageData")
        @Expose
        public String StreamImageData;
        @SerializedName("StreamData")
        @Expose
        public String StreamData;
        @SerializedName("StreamType")
        @Expose
        public String StreamType;
        @SerializedName("desc")
        @Expose
        public String desc;
    }
}
