/*
 * Response for an author's articles: the author's name and image, plus items with id, title, date
 * and podcast sound. Every field is nullable.
 */
package com.common.library.data.model.sysarex

data class AuthorAllArticlesModel(
    val data: Data?
) {
    data class Data(
        val columnistName: String?,
        val imageUrl: String?,
        val itemList: List<ItemList>?
    ) {
        data class ItemList(
            val itemId: String?,
            val title: String?,
            val publishDate: String?,
            val podcastsound: String?
        )
    }
}
