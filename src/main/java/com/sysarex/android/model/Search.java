/*
 * Maps a search reply: data describes one result section with layout hints (items per row, colors,
 * title visibility, lazy loading), a total count and the current itemList. errorMessage and
 * errorCode sit beside data instead of coming from StaticModel. Each result item carries its text,
 * image, path, flags and a nested Category.
 */
package com.sysarex.android.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Search {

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
        @SerializedName("itemCountInRow")
        public Integer itemCountInRow;
        @Expose
        @SerializedName("lazyLoadingEnabled")
        public Boolean lazyLoadingEnabled;
        /**
         * Read separately from itemList, so it need not equal itemList.size(); nothing here keeps
         * the two in step.
         */
        @Expose
        @SerializedName("totalRecords")
        public Integer totalRecords;
        @Expose
        @SerializedName("repeatType")
        public String repeatType;
        @Expose
        @SerializedName("sectionType")
        public String sectionType;
        @Expose
        @SerializedName("title")
        public String title;
        /**
         * Colors are kept as raw strings; no parsing or validation happens here.
         */
        @Expose
        @SerializedName("titleColor")
        public String titleColor;
        @Expose
        @SerializedName("titleBgColor")
        public String titleBgColor;
        @Expose
        @SerializedName("sectionBgColor")
        public String sectionBgColor;
        @Expose
        @SerializedName("titleVisible")
        public Boolean titleVisible;
        @Expose
        @SerializedName("itemList")
        public List<ItemList> itemList = null;

        public class ItemList {

            @Expose
            @SerializedName("title")
            public String title;
            @Expose
            @SerializedName("imageUrl")
            public String imageUrl;
            @Expose
            @SerializedName("shortText")
            public String shortText;
            @Expose
            @SerializedName("fullPath")
            public String fullPath;
            /**
             * This Boolean and the ones below read as null when the key is missing, so test with
             * Boolean.TRUE.equals rather than unboxing.
             */
            @Expose
            @SerializedName("titleVisible")
            public Boolean titleVisible;
            @Expose
            @SerializedName("publishDate")
            public String publishDate;
            @Expose
            @SerializedName("category")
            public Category category;
            @Expose
            @SerializedName("hasPhotoGallery")
            public Boolean hasPhotoGallery;
            @Expose
            @SerializedName("hasVideo")
            public Boolean hasVideo;
            @Expose
            @SerializedName("itemType")
            public String itemType;
            @Expose
            @SerializedName("itemId")
            public String itemId;

            public class Category {

                @Expose
                @SerializedName("title")
                public String title;
                @Expose
                @SerializedName("slug")
                public String slug;
                @Expose
                @SerializedName("categoryId")
                public String categoryId;

            }

        }

        }}
