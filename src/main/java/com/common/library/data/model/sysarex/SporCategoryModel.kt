/*
 * Carries an error code, an error message and a category list, written to and read from a Parcel
 * in that fixed order so the model can move between Android components.
 */
package com.common.library.data.model.sysarex

import android.os.Parcel
import android.os.Parcelable

import com.common.library.data.model.sysarex.common.CommonCategoryListModel

data class SporCategoryModel(
    val errorCode: Int?,
    val errorMessage: String?,
    val data: List<CommonCategoryListModel>?
) : Parcelable {
    // Nullable values are stored behind a presence flag
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else List(parcel.readInt()) { CommonCategoryListModel.CREATOR.createFromParcel(parcel) }
    ) {
    }

    /**
     * The error code gets a 0 or 1 flag before its value, so a null code and a code of 0 stay
     * distinct: null writes just 0, while 0 writes 1 then 0. Category items are written inline by
     * their own writeToParcel and read back by CommonCategoryListModel.CREATOR, so both must
     * handle the same fields in the same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (errorCode == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(errorCode)
        }
        parcel.writeString(errorMessage)
        if (data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(data.size)
            for (item in data) {
                item.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SporCategoryModel> {
        override fun createFromParcel(parcel: Parcel): SporCategoryModel {
            return SporCategoryModel(parcel)
        }

        override fun newArray(size: Int): Array<SporCategoryModel?> {
            return arrayOfNulls(size)
        }
    }
}
