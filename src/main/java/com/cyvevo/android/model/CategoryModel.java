/*
 * Gson mapping for a category response: a data list of sections, each with display settings and an
 * itemList of entries carrying an id, name, image URL, type and icon colour. The item class is
 * nested inside CategoryItem, so it is referred to as CategoryModel.CategoryItem.ItemList, as the
 * drawer click callback does. Absent keys leave the wrapper fields null rather than false or 0.
 */
package com.cyvevo.android.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CategoryModel extends StaticModel {

    List<CategoryItem> data;

    public List<CategoryItem> getData() {
        return data;
    }

    public void setData(List<CategoryItem> data) {
        this.data = data;
    }

    public class CategoryItem {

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
        public List<ItemList> itemList = null;

        public class ItemList {

            @SerializedName("itemId")
            @Expose
            public Integer itemId;
            @SerializedName("name")
            @Expose
            public String name;
            @SerializedName("imageUrl")
            @Expose
            public String imageUrl;
            /**
             * The type string is passed on with a section type in drawerItemClick, so a handler
             * can use both when it reacts to a tap.
             */
            @SerializedName("type")
            @Expose
            public String type;
            @SerializedName("iconColor")
            @Expose
            public String iconColor;

        }

    }

}
