/*
 * Holds string key names for general settings and the full-screen video player value.
 */
package com.sysarex.android.constant

object PrefKeys {

    const val prefGeneralKey = "prefGeneral"
    const val prefGeneralLoginCount = "loginCount"
    const val prefGeneralSelectedApp = "selectedApp"

    const val videoUrlFullScreen = "videoUrlFullScreenPlayer"
}
