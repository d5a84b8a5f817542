/*
 * Holds store links and app package names for Google Play and Huawei AppGallery; the appmarket
 * scheme prefix needs a package id appended.
 */
package com.sysarex.android.constant

object StoreConstants {


    const val PLAY_STORE_LINK = "https://play.google.com/store/apps/details?id=com.sysarex.android"

    const val GOOGLE_PLAY_STORE_PROVIDER = "com.android.vending"

    const val HUAWEI_APP_LINK = "https://appgallery.huawei.com/app/YOUR_APPGALLERY_APP_ID"

    const val HUAWEI_APP_GALLERY_PROVIDER = "com.huawei.appmarket"

    const val INTENT_HUAWEI = "appmarket://details?id="


}
