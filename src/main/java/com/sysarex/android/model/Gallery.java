/*
 * Gson model for a gallery response: an error code and message alongside a list of Datum sections.
 * Each Datum holds layout, ad and store-link settings and a list of ItemList media entries. Datum
 * and ItemList are non-static inner classes, so code that constructs them directly needs an
 * enclosing instance. Fields whose keys are missing stay null.
 */
package com.sysarex.android.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Gallery {


    /**
     * Boxed Integer: it is null rather than 0 when the key is absent.
     */
    @SerializedName("errorCode")
    @Expose
    public Integer errorCode;
    /**
     * Typed Object, so Gson stores whatever JSON value arrives (a string as String, an object as a
     * map), and callers must check the runtime type before using it.
     */
    @SerializedName("errorMessage")
    @Expose
    public Object errorMessage;
    @SerializedName("data")
    @Expose
    public List<Datum> data = null;

    public class Datum {

        @SerializedName("sectionType")
        @Expose
        public String sectionType;
        @SerializedName("sectionBgColor")
        @Expose
        public String sectionBgColor;
        @SerializedName("titleColor")
        @Expose
        public String titleColor;
        @SerializedName("titleBgColor")
        @Expose
        public String titleBgColor;
        /**
         * Boxed Integer and Boolean layout fields stay null when absent, so unboxing them needs a
         * check first.
         */
        @SerializedName("totalRecords")
        @Expose
        public Integer totalRecords;
        @SerializedName("lazyLoadingEnabled")
        @Expose
        public Boolean lazyLoadingEnabled;
        @SerializedName("itemCountInRow")
        @Expose
        public Integer itemCountInRow;
        @SerializedName("repeatType")
        @Expose
        public String repeatType;
        @SerializedName("kategoriLogo")
        @Expose
        public String kategoriLogo;
        /**
         * title is Object here, unlike the String title in the item entries, so its runtime type
         * follows whatever JSON value arrives.
         */
        @SerializedName("title")
        @Expose
        public Object title;
        @SerializedName("titleVisible")
        @Expose
        public Boolean titleVisible;
        @SerializedName("appKeyAndroid")
        @Expose
        public String appKeyAndroid;
        @SerializedName("sectionHeight")
        @Expose
        public Integer sectionHeight;
        @SerializedName("sectionWidth")
        @Expose
        public Integer sectionWidth;
        @SerializedName("adUnit")
        @Expose
        public String adUnit;
        @SerializedName("kategoriColor")
        @Expose
        public String kategoriColor;
        @SerializedName("kategoriColorEnd")
        @Expose
        public String kategoriColorEnd;
        @SerializedName("googlePlayLink")
        @Expose
        public String googlePlayLink;
        @SerializedName("appStoreLink")
        @Expose
        public String appStoreLink;
        /**
         * Null, not empty, when the key is missing.
         */
        @SerializedName("itemList")
        @Expose
        public List<ItemList> itemList = null;

        /**
         * Inner, not static: constructing an ItemList directly requires a Datum instance.
         */
        public class ItemList {

            @SerializedName("itemId")
            @Expose
            public String itemId;
            @SerializedName("title")
            @Expose
            public String title;
            @SerializedName("imageUrl")
            @Expose
            public String imageUrl;
            @SerializedName("shortText")
            @Expose
            public String shortText;
            @SerializedName("videoUrl")
            @Expose
            public String videoUrl;
            @SerializedName("bodyText")
            @Expose
            public String bodyText;
            /**
             * The JSON key podscastsound maps to the field podcastsound.
             */
            @SerializedName("podscastsound")
            @Expose
            public String podcastsound;
            @SerializedName("itemType")
            @Expose
            public String itemType;
            @SerializedName("fullPath")
            @Expose
            public String fullPath;
            @SerializedName("titleVisible")
            @Expose
            public Boolean titleVisible;
            /**
             * Declared Object, so a nested array arrives untyped, as a List of maps when Gson
             * builds it rather than as ItemList objects.
             */
            @SerializedName("itemList")
            @Expose
            public Object itemList;

        }

    }
}
