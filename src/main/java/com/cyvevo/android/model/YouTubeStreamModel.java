/*
 * Wrapper for a stream response whose data field holds a LiveStreamModel.Data, while its nested
 * Data class maps a single livestreamUrl key.
 */
package com.cyvevo.android.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class YouTubeStreamModel {

    /**
     * Typed as LiveStreamModel.Data rather than the nested Data below.
     */
    private LiveStreamModel.Data data;

    public LiveStreamModel.Data getData() {
        return data;
    }

    public void setData(LiveStreamModel.Data data) {
        this.data = data;
    }

    public class Data {
        @SerializedName("livestreamUrl")
        @Expose
        public String livestreamUrl;
    }
}
