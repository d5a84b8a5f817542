/*
 * Callback through which an implementer receives a clicked item's URL.
 */
package com.sysarex.android.ui.spor

interface SporNavigator {
    fun onItemClick(url: String)
}
