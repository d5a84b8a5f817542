/*
 * Holds a Play Store details link prefix; append a package id.
 */
package com.sysarex.android.constant

class Constants {

    companion object {
        const val PLAY_STORE = "http://play.google.com/store/apps/details?id="
    }
}
