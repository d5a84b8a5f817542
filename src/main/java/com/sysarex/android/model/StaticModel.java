/*
 * Error fields shared by replies: errorMessage is an untyped Object, and errorCode is a nullable
 * Integer.
 */
package com.sysarex.android.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StaticModel {

    @Expose
    @SerializedName("errorMessage")
    public Object errorMessage;

    @Expose
    @SerializedName("errorCode")
    public Integer errorCode;

}
