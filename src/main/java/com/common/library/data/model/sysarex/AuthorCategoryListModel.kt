/*
 * Response holding a nullable list of shared category entries.
 */
package com.common.library.data.model.sysarex

import com.common.library.data.model.sysarex.common.CommonCategoryListModel

data class AuthorCategoryListModel(
    val data: List<CommonCategoryListModel>?
)
