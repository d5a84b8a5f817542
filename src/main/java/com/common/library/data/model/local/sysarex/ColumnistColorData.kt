/*
 * Holds a mutable pair of color resource ids, which default to the columnist list colors.
 */
package com.common.library.data.model.local.sysarex

import com.common.library.R

data class ColumnistColorData(
    var mainColor: Int = R.color.columnistListMainColor,
    var secondaryColor: Int = R.color.columnistListSecondaryColor
)
