package com.cyvevo.android.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LiveStreamModel {

    private Data data;

    public Data getData() {
        return data;
    }

    public class Data {
        @SerializedName("livestreamUrl")
        @Expose
        public String livestreamUrl;
    }
}
