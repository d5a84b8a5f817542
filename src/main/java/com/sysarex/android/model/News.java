/*
 * Gson model for a sectioned feed: besides what it inherits from StaticModel, it holds a list of
 * Datum sections. Each Datum carries layout, ad, banner and store-link settings plus a list of
 * ItemList entries. One ItemList type serves every section kind, so an entry carries news, column
 * and media fields next to the same section-specific fields as Category.ItemList. Fields whose
 * keys its JSON object omits stay unset.
 */
package com.sysarex.android.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class News extends StaticModel{

    /**
     * Null, not empty, when the key is missing.
     */
    @SerializedName("data")
    @Expose
    public List<Datum> data = null;

    /**
     * Non-static inner class, so code that builds a Datum directly needs an enclosing News
     * instance.
     */
    public class Datum {

        @SerializedName("sectionType")
        @Expose
        public String sectionType;
        @SerializedName("sectionBgColor")
        @Expose
        public String sectionBgColor;
        /**
         * titleColor is Object while the other colour fields are String, so a JSON string arrives
         * as String and other values arrive as other types.
         */
        @SerializedName("titleColor")
        @Expose
        public Object titleColor;
        @SerializedName("titleBgColor")
        @Expose
        public String titleBgColor;
        /**
         * Boxed numeric and Boolean fields stay null when absent, and unboxing them without a
         * check throws NullPointerException.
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
        @SerializedName("title")
        @Expose
        public String title;
        @SerializedName("titleVisible")
        @Expose
        public Boolean titleVisible;
        @SerializedName("appKeyAndroid")
        @Expose
        public String appKeyAndroid;
        @SerializedName("googlePlayLink")
        @Expose
        public String googlePlayLink;
        @SerializedName("appStoreLink")
        @Expose
        public String appStoreLink;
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
        @SerializedName("itemList")
        @Expose
        public List<ItemList> itemList = null;

        /**
         * Accessors for sectionNumber; the field is also public, so both direct access and these
         * methods reach the same value, which can change after parsing.
         */
        public int getSectionNumber() {
            return sectionNumber;
        }

        public void setSectionNumber(int sectionNumber) {
            this.sectionNumber = sectionNumber;
        }

        /**
         * Primitive int reads 0 when the key is absent, so a missing number cannot be told apart
         * from an explicit 0.
         */
        @SerializedName("sectionNumber")
        @Expose
        public int sectionNumber;
        /**
         * These banner fields mirror BannerData, but height is a String here where BannerData
         * holds an int.
         */
        @SerializedName("height")
        @Expose
        public String height;
        @SerializedName("fontsize")
        @Expose
        public String fontsize;
        @SerializedName("externaltype")
        @Expose
        public String externaltype;
        @SerializedName("imagePath")
        @Expose
        public String imagePath;


        /**
         * The field and its JSON key both keep the spelling extarnalLink, which is the same key
         * BannerData reads.
         */
        @SerializedName("extarnalLink")
        @Expose
        public String extarnalLink;

        /**
         * sectionType accessors; because the field is public as well, the setter is not the only
         * way it changes.
         */
        public String getSectionType() {
            return sectionType;
        }

        public void setSectionType(String sectionType) {
            this.sectionType = sectionType;
        }

        /**
         * Inner class of Datum: building an ItemList outside parsing needs a Datum instance.
         */
        public class ItemList {

            @SerializedName("itemId")
            @Expose
            public String itemId;

            @SerializedName("titleVisible")
            @Expose
            public Boolean titleVisible;
            /**
             * Inside ItemList the simple name Category resolves to the member class below, not
             * com.sysarex.android.model.Category.
             */
            @SerializedName("category")
            @Expose
            public Category category;


            @SerializedName("title")
            @Expose
            public String title;
            @SerializedName("shortText")
            @Expose
            public String shortText;
            @SerializedName("fullPath")
            @Expose
            public String fullPath;
            @SerializedName("videoUrl")
            @Expose
            public String videoUrl;
            /**
             * The JSON key podscastsound maps to the field podcastsound.
             */
            @SerializedName("podscastsound")
            @Expose
            public String podcastsound;
            @SerializedName("imageUrl")
            @Expose
            public String imageUrl;
            @SerializedName("itemType")
            @Expose
            public String itemType;
            @SerializedName("publishDate")
            @Expose
            public String publishDate;

            @SerializedName("columnistName")
            @Expose
            public String columnistName;

            @SerializedName("city")
            @Expose
            public String city;

            @SerializedName("type")
            @Expose
            public String type;

            @SerializedName("sicaklik")
            @Expose
            public String sicaklik;

            @SerializedName("icon")
            @Expose
            public String icon;

            @SerializedName("time")
            @Expose
            public String time;

            @SerializedName("externalUrl")
            @Expose
            public String externalUrl;

            /**
             * Boxed Booleans: null when absent, so check before unboxing.
             */
            @SerializedName("hasPhotoGallery")
            @Expose
            public Boolean hasPhotoGallery;

            @SerializedName("hasVideo")
            @Expose
            public Boolean hasVideo;

            @SerializedName("imageUrlDetay")
            @Expose
            public String imageUrlDetay;

            @SerializedName("durum")
            @Expose
            public String durum;

            @SerializedName("kur")
            @Expose
            public String kur;

            /**
             * The capitalised JSON key HavaRuzgarHiz maps to the lower-camel field havaRuzgarHiz,
             * whereas Category.ItemList keeps the capitalised name as its field.
             */
            @SerializedName("HavaRuzgarHiz")
            @Expose
            public String havaRuzgarHiz;

            @SerializedName("change")
            @Expose
            public String change;

            @SerializedName("vakit")
            @Expose
            public String vakit;

            @SerializedName("day")
            @Expose
            public String day;

            @SerializedName("zaman")
            @Expose
            public String zaman;

            @SerializedName("relativeDate")
            @Expose
            public String relativeDate;

            /**
             * The field is named Color with a capital C to match its JSON key; it is separate from
             * the color field of the nested Category.
             */
            @SerializedName("Color")
            @Expose
            public String Color;

            @SerializedName("fLike")
            @Expose
            public String fLike;

            /**
             * Inner class of ItemList, so constructing one directly requires an ItemList instance.
             */
            public class Category {

                @SerializedName("slug")
                @Expose
                public String slug;
                @SerializedName("title")
                @Expose
                public String title;
                @SerializedName("categoryId")
                @Expose
                public String categoryId;
                @SerializedName("color")
                @Expose
                public String color;

            }
        }


    }

}
