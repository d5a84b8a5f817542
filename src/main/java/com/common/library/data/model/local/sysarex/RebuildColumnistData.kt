/*
 * Pairs one ColumnistItemList entry with its section type and a flag that marks whether it is
 * first in that section.
 */
package com.common.library.data.model.local.sysarex

import com.common.library.data.model.sysarex.AuthorListModel

data class RebuildColumnistData(
    val columnList: AuthorListModel.ColumnistListData.ColumnistItemList,
    val sectionType: String,
    val  isFirstOfSection : Boolean
)
