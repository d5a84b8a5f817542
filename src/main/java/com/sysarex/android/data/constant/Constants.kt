/*
 * Holds two integer count thresholds, seven for choice reopening and three for login.
 */
package com.sysarex.android.data.constant

object Constants {

    const val requireCountForReOpenChoiceClass = 7
    const val loginCountFirstAttempt = 3

}
