/*
 * Shared section key strings; matches must be exact, dotted İ included.
 */
package com.cyvevo.android.connection

object ServiceKeys {
    const val RECOMMENDED = "HORIZONTALLİST"
    const val LASTPART = "SON BÖLÜM"
    const val ALLVIDEOS = "VERTICALLIST"
    const val PROGRAMINFO = "PROGRAMINFO"
}
