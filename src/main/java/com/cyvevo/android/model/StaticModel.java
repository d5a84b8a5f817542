package com.cyvevo.android.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Base for the response models, holding the errorMessage and errorCode keys that Gson fills for
 * any subclass.
 */
public class StaticModel {

    @SerializedName("errorMessage")
    @Expose
    public Object errorMessage;
    @SerializedName("errorCode")
    @Expose
    public Integer errorCode;
}
