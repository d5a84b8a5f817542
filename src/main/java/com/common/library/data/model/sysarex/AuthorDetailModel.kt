/*
 * Response for one column: its date, path, body text and columnist, plus a list of further items.
 * Every field at every level is nullable, so readers check each step down from data.
 */
package com.common.library.data.model.sysarex

data class AuthorDetailModel(
    val data: Data?
) {
    data class Data(
        val column: Column?,
        val itemList: List<ItemList>?
    ) {
        data class Column(
            val publishDate: String?,
            val fullPath: String?,
            val bodyText: String?,
            val columnist: Columnist?
        ) {
            /**
             * itemId is the columnist's id, the columnId of columnDetailList.asp.
             */
            data class Columnist(
                val itemId: String?,
                val columnistName: String?,
                val imageUrl: String?,
                val title: String?,
                val podcastsound: String?
            )
        }

        /**
         * Has the same fields as AuthorAllArticlesModel.Data.ItemList but is a separate type, so
         * the two are not interchangeable.
         */
        data class ItemList(
            val itemId: String?,
            val title: String?,
            val publishDate: String?,
            val podcastsound: String?
        )
    }
}
