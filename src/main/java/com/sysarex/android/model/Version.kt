/*
 * Wraps a Gson-parsed response holding an error code, message and a list of Data entries.
 */
package com.sysarex.android.model

import com.google.gson.annotations.SerializedName

data class Version (

  @SerializedName("errorCode"    ) var errorCode    : Int?              = null,
  @SerializedName("errorMessage" ) var errorMessage : String?           = null,
  @SerializedName("data"         ) var data         : ArrayList<Data> = arrayListOf()

)
