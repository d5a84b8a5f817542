/*
 * Mirrors ArchiveModel field for field, giving the programs page its own Gson-parsed section type
 * with row layout, title styling, background colour and a list of items.
 */
package com.cyvevo.android.model

import com.google.gson.annotations.SerializedName

/**
 * Each SerializedName key matches the property name, and all values default to null, so absent or
 * partial JSON still parses and yields null properties.
 */
data class ProgramsPageModel(
    @SerializedName("sectionType")
    val sectionType: String? = null,
    @SerializedName("repeatType")
    val repeatType: String? = null,
    @SerializedName("itemCountInRow")
    val itemCountInRow: Int? = null,
    @SerializedName("lazyLoadingEnabled")
    val lazyLoadingEnabled: Boolean? = null,
    @SerializedName("titleVisible")
    val titleVisible: Boolean? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("titleColor")
    val titleColor: String? = null,
    @SerializedName("sectionBgColor")
    val sectionBgColor: String? = null,
    @SerializedName("itemList")
    val itemList: List<ItemList>? = null
) {
    /**
     * Nested item type for itemList; itemId is nullable even though ProgramPageItemClick passes a
     * non-null Int.
     */
    data class ItemList(
        @SerializedName("itemId")
        val itemId: Int? = null,
        @SerializedName("name")
        val name: String? = null,
        @SerializedName("type")
        val type: String? = null,
        @SerializedName("imageUrl")
        val imageUrl: String? = null,
        @SerializedName("iconColor")
        val iconColor: String? = null
    )
}
