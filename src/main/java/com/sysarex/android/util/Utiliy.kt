/*
 * Groups stateless helpers that send the user to an app store, hide or show system bars around an
 * ExoPlayer PlayerView, build a media data source factory, pick a menu icon per layout and log
 * screen views to Firebase Analytics. startAppStore chains checkInstallerPlayStore and
 * startBrowserIntent to decide where the user goes.
 */
package com.sysarex.android.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowInsets
import android.view.WindowInsetsController

import com.sysarex.android.R
import com.sysarex.android.data.enums.MenuIconStateEnum
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.firebase.analytics.FirebaseAnalytics

import java.util.HashMap

object Utiliy {

    fun startAppStore(context: Context) {
        // Installs that came from Google Play open its web listing. Otherwise the store app
        // checked next is used when it has a launch intent, and a web page is the last fallback.
        if (checkInstallerPlayStore(context)) {
            startBrowserIntent("https://play.google.com/store/apps/details?id=com.sysarex.android", context)
        } else if (context.packageManager.getLaunchIntentForPackage("com.huawei.appmarket") != null) {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("appmarket://details?id=${context.packageName}"))
            // FLAG_ACTIVITY_NEW_TASK lets this start from a context that is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        } else {
            startBrowserIntent("https://appgallery.huawei.com/app/APPGALLERY_APP_ID", context)
        }
    }

    fun checkInstallerPlayStore(context: Context): Boolean {
        val installerPackageName = context.packageManager.getInstallerPackageName(context.packageName)

        // Only the installer package "com.android.vending" counts, and a null installer gives
        // false.
        return installerPackageName != null && installerPackageName == "com.android.vending"
    }

    fun startBrowserIntent(path :String, context: Context){
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(path)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    fun hideSystemUiOfPlayerView(playerView: PlayerView, isSticky: Boolean) {
        // API 30 and above use WindowInsetsController, while older versions fall back to the
        // deprecated systemUiVisibility flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            playerView.windowInsetsController?.also { controller ->
                if (isSticky) {
                    controller.hide(
                        WindowInsets.Type.statusBars() or WindowInsets.Type.navigationBars(),
                    )
                    // Hidden bars reappear only temporarily after a swipe from the screen edge.
                    controller.systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                } else {
                    // Only the navigation bars are shown again here, and the status bars stay as
                    // they were.
                    controller.show(
                        WindowInsets.Type.navigationBars(),
                    )
                    controller.systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_BARS_BY_TOUCH
                }
            }
        } else {
            if (isSticky) {
                @Suppress("DEPRECATION")
                playerView.systemUiVisibility =
                    View.SYSTEM_UI_FLAG_LOW_PROFILE or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            } else {
                // Zero clears every flag and restores the default bars.
                @Suppress("DEPRECATION")
                playerView.systemUiVisibility = 0
            }
        }
    }

    fun createDataSourceFactory(context: Context): DataSource.Factory {
        val httpDataSourceFactory: DefaultHttpDataSource.Factory = DefaultHttpDataSource.Factory()
        // Allows redirects between http and https, which the default HTTP factory refuses.
        httpDataSourceFactory.setAllowCrossProtocolRedirects(true)
        return DefaultDataSourceFactory(
            context, httpDataSourceFactory
        )
    }

    fun destinationMenuIconState(layoutId: Int): MenuIconStateEnum{
        val map: Map<Int, MenuIconStateEnum> = hashMapOf(R.layout.fragment_author_detail to MenuIconStateEnum.BACK,
                                                                R.layout.fragment_author_all_articles to MenuIconStateEnum.BACK)
        // Only the two author layouts map to BACK, and any other layout id gets MENU.
        return if (map.containsKey(layoutId)) map[layoutId]!! else MenuIconStateEnum.MENU
    }

    fun sendAnalyticsLog(context: Context, message: String, optionalMessage: String? = null) {
        //Firebase
        val mFirebaseAnalytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(context)
        val bundle = Bundle()
        bundle.putString("onView", message)
        // optionalMessage is added only when it is non-null, for example "Version: 1.6.8" from the
        // update dialog.
        if(optionalMessage != null) bundle.putString("optionalMessage", optionalMessage)
        // The message is sent as the standard SCREEN_VIEW event, stored under the "onView" key.
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle)
    }
}
