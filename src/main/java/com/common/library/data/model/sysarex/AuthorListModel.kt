/*
 * Models a list of sections, each holding columnist items, and lets the whole tree travel through
 * an Android Parcel. Each level writes its fields in a fixed order, and its Parcel constructor
 * reads them back in that same order, so the two sides must be changed together. Lists are
 * flattened as a flag, a count and then each child written inline by the child's own
 * writeToParcel. The child CREATOR then rebuilds the children one after another from the same
 * Parcel position.
 */
package com.common.library.data.model.sysarex

import android.os.Parcel
import android.os.Parcelable

data class AuthorListModel(
    val data: List<ColumnistListData>?
) : Parcelable {
    data class ColumnistListData(
        val sectionType: String?,
        val itemList: List<ColumnistItemList>?
    ) : Parcelable {
        data class ColumnistItemList(
            val columnistName: String?,
            val columnistId: String?,
            val itemId: String?,
            val publishDate: String?,
            val title: String?,
            val imageUrl: String?,
            val podcastsound: String?,
            val itemType: String?
        ) : Parcelable {
            /**
             * Reads the eight strings in declaration order, which matches writeToParcel below;
             * swapping either side would shift every later value into the wrong field.
             */
            constructor(parcel: Parcel) : this(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(columnistName)
                parcel.writeString(columnistId)
                parcel.writeString(itemId)
                parcel.writeString(publishDate)
                parcel.writeString(title)
                parcel.writeString(imageUrl)
                parcel.writeString(podcastsound)
                parcel.writeString(itemType)
            }

            override fun describeContents(): Int {
                return 0
            }

            /**
             * Named CREATOR so the Android framework finds it when unparceling; ColumnistListData
             * also calls it directly to read each inline item.
             */
            companion object CREATOR : Parcelable.Creator<ColumnistItemList> {
                override fun createFromParcel(parcel: Parcel): ColumnistItemList {
                    return ColumnistItemList(parcel)
                }

                override fun newArray(size: Int): Array<ColumnistItemList?> {
                    return arrayOfNulls(size)
                }
            }
        }

        // The list is stored as a presence flag, then its size and the items
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            if (parcel.readInt() == 0) null else List(parcel.readInt()) { ColumnistItemList.createFromParcel(parcel) }
        ) {
        }

        /**
         * Writes sectionType, then 0 for a null list, or 1, the size and each item inline with no
         * per-item markers. A list of two items becomes 1, 2 and sixteen strings, and an empty
         * list becomes 1, 0, which reads back as an empty list rather than null.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(sectionType)
            if (itemList == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(itemList.size)
                for (item in itemList) {
                    item.writeToParcel(parcel, flags)
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<ColumnistListData> {
            override fun createFromParcel(parcel: Parcel): ColumnistListData {
                return ColumnistListData(parcel)
            }

            override fun newArray(size: Int): Array<ColumnistListData?> {
                return arrayOfNulls(size)
            }
        }
    }

    // The list is stored as a presence flag, then its size and the items
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else List(parcel.readInt()) { ColumnistListData.createFromParcel(parcel) }
    ) {
    }

    /**
     * Uses the same flag, count and items layout as ColumnistListData but with no leading string,
     * so a null data writes only 0 and the reader stops after that flag.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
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

    companion object CREATOR : Parcelable.Creator<AuthorListModel> {
        override fun createFromParcel(parcel: Parcel): AuthorListModel {
            return AuthorListModel(parcel)
        }

        override fun newArray(size: Int): Array<AuthorListModel?> {
            return arrayOfNulls(size)
        }
    }
}
