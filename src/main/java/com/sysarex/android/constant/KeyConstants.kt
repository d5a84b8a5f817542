/*
 * Holds shared string key names under which column id values are passed.
 */
package com.sysarex.android.constant

object KeyConstants {
    const val columnIdKey = "columnId"
    const val authorDetailColumnId = "authorDetailColumnId"
}
