/*
 * A category entry with a nullable id, title and slug, made Parcelable by hand so that it can be
 * passed in Android Parcels.
 */
package com.common.library.data.model.sysarex.common

import android.os.Parcel
import android.os.Parcelable

data class CommonCategoryListModel(
    val cId: String?,
    val title: String?,
    val slug: String?,

) : Parcelable {

    /**
     * A Parcel is read back in sequence, with no field names, so this write order must match the
     * reads in createFromParcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(cId)
        out.writeString(title)
        out.writeString(slug)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * It is named CREATOR so that Android finds it as the class's static CREATOR field.
     */
    companion object CREATOR : Parcelable.Creator<CommonCategoryListModel> {
        /**
         * Reads the three strings in the order they were written, and a null written earlier comes
         * back as null.
         */
        override fun createFromParcel(parcel: Parcel): CommonCategoryListModel {
            return CommonCategoryListModel(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<CommonCategoryListModel?> {
            return arrayOfNulls(size)
        }
    }

}
