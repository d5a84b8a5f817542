/*
 * Maps one entry of a version response with Gson; each field reads the JSON key in its
 * SerializedName and stays null when that key is absent.
 */
package com.sysarex.android.model

import com.google.gson.annotations.SerializedName

/**
 * Every property has a default, so Kotlin emits a no-argument constructor for Gson; nullable flags
 * keep missing apart from false.
 */
data class Data (

  @SerializedName("id"                    ) var id                   : String? = null,
  @SerializedName("name"                  ) var name                 : String? = null,
  @SerializedName("version"               ) var version              : String? = null,
  @SerializedName("baseurl"               ) var baseurl              : String? = null,
  @SerializedName("aksamtvurl"            ) var aksamtvurl           : String? = null,
  @SerializedName("aksamtvtype"           ) var aksamtvtype          : String? = null,
  @SerializedName("aksamtvbottomvissible" ) var aksamtvbottomvissible: Boolean? = null,
  @SerializedName("require"               ) var require              : Boolean? = null

)
