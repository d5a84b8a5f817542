package com.cyvevo.android.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProgramDetail extends StaticModel {

    List<ProgramDetailItem> data;

    public List<ProgramDetailItem> getData() {
        return data;
    }

    public class ProgramDetailItem {

        @SerializedName("sectionType")
        @Expose
        public String sectionType;
        @SerializedName("title")
        @Expose
        public String title;
        @SerializedName("titleColor")
        @Expose
        public String titleColor;
        @SerializedName("itemList")
        @Expose
        public List<ItemList> itemList = null;

        public class ItemList {

            @SerializedName("itemId")
            @Expose
            public Integer itemId;
            @SerializedName("programName")
            @Expose
            public String programName;
            @SerializedName("imageUrl")
            @Expose
            public String imageUrl;
            @SerializedName("title")
            @Expose
            public String title;
            @SerializedName("date")
            @Expose
            public String date;
            @SerializedName("description")
            @Expose
            public String description;
        }
    }
}
