/*
 * Holds stateless Android helpers that the library shares. serverUrl moves a base URL to another
 * host when a system property is set, and isConnected checks the active network. Both
 * getCustomGlide overloads use requestOptions, so every image load gets the same placeholder,
 * error image and caching. shareTextWithOtherApps builds a plain-text send intent. For the Twitter
 * button, it calls openWebSiteWithCustomTabs instead when isAppExists reports the app missing.
 */
package com.common.library.util

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.view.View

import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.swiperefreshlayout.widget.CircularProgressDrawable

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.common.library.R

import java.util.Formatter
import java.util.Locale

object UtilityCommon {
    /**
     * With the system property "server.url" set (scheme, host and port, e.g.
     * http://127.0.0.1:8080) a base URL keeps its path and goes to that server instead.
     */
    @JvmStatic
    fun serverUrl(url: String): String {
        val server = System.getProperty("server.url") ?: return url
        return url.replaceFirst(Regex("^[a-zA-Z]+://[^/]+"), server.trimEnd('/'))
    }

    fun isConnected(context: Context): Boolean{
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // From API 23 the active network's capabilities are checked. A missing active network, or
        // one with only other transports such as Ethernet, yields false.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)?.run {
                return when {
                    hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
                    hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
                    else -> false
                }
            }
        } else {
            // Older releases use the NetworkInfo type and again accept only Wi-Fi and mobile.
            connectivityManager.activeNetworkInfo?.run {
                return when (type) {
                    ConnectivityManager.TYPE_WIFI -> true
                    ConnectivityManager.TYPE_MOBILE -> true
                    else -> false
                }
            }
        }
        return false
    }

    @JvmStatic
    fun getCustomGlide(context: Context): RequestManager {
        return Glide
            .with(context)
            .applyDefaultRequestOptions(requestOptions(context))
    }

    @JvmStatic
    fun getCustomGlide(view: View): RequestManager {
        return Glide.with(view.context)
            .applyDefaultRequestOptions(requestOptions(view.context))
    }

    @SuppressLint("CheckResult")
    private fun requestOptions(context: Context): RequestOptions {
        // Each call builds and starts its own spinner, so the placeholder animates while the image
        // loads.
        val progressDrawable = CircularProgressDrawable(context)
        progressDrawable.strokeWidth = 5f
        progressDrawable.centerRadius = 30f
        progressDrawable.start()
        return RequestOptions()
            .fitCenter()
            .diskCacheStrategy(DiskCacheStrategy.DATA)
            .placeholder(progressDrawable)
            .error(R.drawable.common_error_image)
    }

    fun timeFormatForGivenSecond(timeMs: Long): String {
        val stringBuilder = StringBuilder()
        val formatter = Formatter(stringBuilder, Locale.getDefault())
        // Input is in milliseconds. 3,725,000 gives 3725 s, which is 1 h, 2 min and 5 s, so
        // "1:02:05". 65,000 gives "01:05" with no hour field.
        val totalSeconds = timeMs / 1000L
        val seconds = totalSeconds % 60
        val minutes = totalSeconds / 60 % 60
        val hours = totalSeconds / 3600
        stringBuilder.setLength(0)
        return if (hours > 0L) {
            formatter.format("%d:%02d:%02d", hours, minutes, seconds).toString()
        } else {
            formatter.format("%02d:%02d", minutes, seconds).toString()
        }
    }

    fun shareTextWithOtherApps(view: View, text: String) {
        val context = view.context
        val targetShareIntent = Intent()
        targetShareIntent.action = Intent.ACTION_SEND
        targetShareIntent.putExtra(Intent.EXTRA_TEXT, text)
        targetShareIntent.type = "text/plain"

        // The tapped view's id picks the target. share_common and any other id leave the package
        // unset, so the chooser lists every matching app. The other two ids restrict the intent to
        // one package.
        when (view.id) {
            R.id.share_common -> {

            }
            R.id.share_whatsapp -> {
                targetShareIntent.setPackage("com.whatsapp")
            }
            R.id.share_twitter -> {
                // Without the Twitter app installed, the text is URL-encoded into the web tweet
                // intent and opened in a Custom Tab instead of the chooser.
                if (!isAppExists(context, "com.twitter.android")) {
                    openWebSiteWithCustomTabs(
                        context,
                        "https://twitter.com/intent/tweet?text=${Uri.encode(text)}"
                    )
                    return
                }
                targetShareIntent.setPackage("com.twitter.android")
            }
        }


        val chooserIntent = Intent.createChooser(targetShareIntent, null)
        context.startActivity(chooserIntent)
    }

    fun openWebSiteWithCustomTabs(context: Context, url: String) {
        val builder = CustomTabsIntent.Builder()
        val defaultColors = CustomTabColorSchemeParams.Builder()
            .setToolbarColor(ContextCompat.getColor(context, R.color.red_E30613))
            .build()
        builder.setDefaultColorSchemeParams(defaultColors)
        builder.setStartAnimations(
            context,
            R.anim.slide_in_right,
            R.anim.slide_out_left
        )
        builder.setExitAnimations(
            context,
            R.anim.slide_in_left,
            R.anim.slide_out_right
        )
        val tabsIntent = builder.build()
        tabsIntent.launchUrl(context, Uri.parse(url))
    }

    fun isAppExists(context: Context, packageName: String): Boolean {
        return try {
            // getApplicationInfo throws NameNotFoundException for an unknown package, and that
            // exception is mapped to false.
            context.packageManager.getApplicationInfo(packageName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }
}
