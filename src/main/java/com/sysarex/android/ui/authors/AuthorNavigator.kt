/*
 * Author screen callbacks whose methods default to no-ops, so implementers override only those
 * needed.
 */
package com.sysarex.android.ui.authors

interface AuthorNavigator {
    fun onAuthorsPage(columnId: String?) {}

    fun onCategorySelect(categoryFilter: String) {}

    fun onReadNewsRequest(columnId: String?) {}
}
