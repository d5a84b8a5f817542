/*
 * Gson mapping for a response that holds the inherited errorMessage and errorCode beside a data
 * list of sections. Each section carries display settings such as colours, title visibility, items
 * per row and repeat type. Each section also holds an itemList of entries with an id, image,
 * title, date and video URL. The keys are bound through @SerializedName, so renaming a Java field
 * leaves its JSON key unchanged.
 */
package com.cyvevo.android.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CategoryDetailModel extends StaticModel {

    List<CategoryDetailItems> data;

    public List<CategoryDetailItems> getData() {
        return data;
    }

    public void setData(List<CategoryDetailItems> data) {
        this.data = data;
    }


    public class CategoryDetailItems {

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
        /**
         * This field lacks both annotations, so it is matched by name only, and as an Object it
         * takes whatever JSON type arrives.
         */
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
        public List<ItemList> itemList = null;

        public List<ItemList> getItemList() {
            return itemList;
        }

        public void setItemList(List<ItemList> itemList) {
            this.itemList = itemList;
        }
    }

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
        @SerializedName("videoUrl")
        @Expose
        public String videoUrl;

    }
}
