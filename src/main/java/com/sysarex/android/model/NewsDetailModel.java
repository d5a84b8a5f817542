/*
 * Maps the JSON reply for one news article onto objects, taking errorMessage and errorCode from
 * StaticModel so a single parse gives both status and content. The data object holds the article,
 * its related stories, a list of media items and two ad slots. Each field is tied to its JSON key
 * through @SerializedName, and @Expose keeps it readable by a Gson that excludes unannotated
 * fields. Nested objects and lists stay null when their key is absent, so readers must check them
 * before use.
 */
package com.sysarex.android.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NewsDetailModel extends StaticModel {

    @Expose
    @SerializedName("data")
    public Data data;


    public class Data {

        @Expose
        @SerializedName("newsDetail")
        public NewsDetail newsDetail;
        @Expose
        @SerializedName("relatedNews")
        public List<RelatedNews> relatedNews = null;
        @Expose
        @SerializedName("itemList")
        public List<ItemList> itemList = null;
        @Expose
        @SerializedName("footerAd")
        public FooterAd footerAd;
        @Expose
        @SerializedName("headerAd")
        public HeaderAd headerAd;


        /**
         * FooterAd and HeaderAd declare the same four fields under the same keys but are separate
         * types, so a change to the ad payload must be made in both.
         */
        public class FooterAd {

            @Expose
            @SerializedName("itemWidth")
            public Integer itemWidth;
            @Expose
            @SerializedName("itemType")
            public String itemType;
            @Expose
            @SerializedName("itemHeight")
            public Integer itemHeight;
            @Expose
            @SerializedName("adUnit")
            public String adUnit;

        }

        public class HeaderAd {

            @Expose
            @SerializedName("itemWidth")
            public Integer itemWidth;
            @Expose
            @SerializedName("itemType")
            public String itemType;
            @Expose
            @SerializedName("itemHeight")
            public Integer itemHeight;
            @Expose
            @SerializedName("adUnit")
            public String adUnit;

        }

        public class ItemList {

            @Expose
            @SerializedName("title")
            public String title;
            @Expose
            @SerializedName("imageUrl")
            public String imageUrl;
            /**
             * String here, while RelatedNews reads titleVisible as a Boolean, so code comparing
             * the two must convert.
             */
            @Expose
            @SerializedName("titleVisible")
            public String titleVisible;
            @Expose
            @SerializedName("itemType")
            public String itemType;
            @Expose
            @SerializedName("video")
            public String video;
            /**
             * The JSON key is spelled podscastsound while the field is podcastsound; the field can
             * be renamed, but the key string must match the reply.
             */
            @Expose
            @SerializedName("podscastsound")
            public String podcastsound;

            public String itemId;

        }

        public class NewsDetail {

            @Expose
            @SerializedName("imageUrl")
            public String imageUrl;
            @Expose
            @SerializedName("googlePlayLink")
            public String googlePlayLink;
            @Expose
            @SerializedName("kategoriLogo")
            public String kategoriLogo;
            @Expose
            @SerializedName("kategoriColorEnd")
            public String kategoriColorEnd;
            @Expose
            @SerializedName("kategoriColor")
            public String kategoriColor;
            @Expose
            @SerializedName("publishDate")
            public String publishDate;
            /**
             * Boxed Boolean: a missing key gives null, and unboxing it in a condition throws
             * NullPointerException.
             */
            @Expose
            @SerializedName("hasPhotoGallery")
            public Boolean hasPhotoGallery;
            @Expose
            @SerializedName("podscastsound")
            public String podcastsound;
            @Expose
            @SerializedName("hasVideo")
            public Boolean hasVideo;
            @Expose
            @SerializedName("shortText")
            public String shortText;
            @Expose
            @SerializedName("bodyText")
            public String bodyText;
            @Expose
            @SerializedName("fLike")
            public String fLike;
            @Expose
            @SerializedName("title")
            public String title;
            @Expose
            @SerializedName("itemId")
            public String itemId;
            /**
             * Uses CategoryNews, a different type from the Category_ nested in RelatedNews, though
             * both are read from a category key.
             */
            @Expose
            @SerializedName("category")
            public CategoryNews category;
            @Expose
            @SerializedName("fullPath")
            public String fullPath;
            /**
             * Same RelatedNews type as the relatedNews list on Data, but read from the capitalized
             * key inside newsDetail, so the two lists fill independently.
             */
            @Expose
            @SerializedName("RelatedNewsList")
            public List<RelatedNews> RelatedNewsList = null;
            @Expose
            @SerializedName("itemType")
            public String itemType;
            @Expose
            @SerializedName("video")
            public String video;
            @Expose
            @SerializedName("resource")
            public String resource;

        }

        public class RelatedNews {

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
            @SerializedName("titleVisible")
            public Boolean titleVisible;
            @Expose
            @SerializedName("publishDate")
            public String publishDate;
            @Expose
            @SerializedName("category")
            public Category_ category;
            @Expose
            @SerializedName("hasPhotoGallery")
            public Boolean hasPhotoGallery;
            @Expose
            @SerializedName("podscastsound")
            public String podcastsound;
            @Expose
            @SerializedName("hasVideo")
            public Boolean hasVideo;
            @Expose
            @SerializedName("itemId")
            public String itemId;
            @Expose
            @SerializedName("itemType")
            public String itemType;

            /**
             * Category of a related story; categoryId is kept as a String, not a number.
             */
            public class Category_ {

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
