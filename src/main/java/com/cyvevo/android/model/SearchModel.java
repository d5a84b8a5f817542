/*
 * Gson mapping for a search response: a data list of sections with display settings, a repeat type
 * and a totalRecords count. Each section holds an itemList whose entries carry only an id, image
 * URL, title and date, with no video URL. The inherited errorMessage and errorCode are filled from
 * the same JSON object.
 */
package com.cyvevo.android.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SearchModel extends StaticModel {

    List<SearchItem> data;

    public List<SearchItem> getData() {
        return data;
    }

    public void setData(List<SearchItem> data) {
        this.data = data;
    }

    public class SearchItem {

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
        @SerializedName("itemList")
        @Expose
        public List<ItemList> itemList = null;
        @SerializedName("totalRecords")
        @Expose
        public String totalRecords;
        @SerializedName("repeatType")
        @Expose
        public String repeatType;


        public class ItemList {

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
        }
    }

}
