/*
 * Opens the Play Store details page for customPackageName, or for this app's own package when it
 * is null, through an ACTION_VIEW intent.
 */
package com.sysarex.android.util.extensions

import android.content.Context
import android.content.Intent
import android.net.Uri

fun Context.openPlayStore(customPackageName: String? = null) {
    val uri = if (customPackageName != null) Uri.parse("http://play.google.com/store/apps/details?id=$customPackageName") else null
    val openURL = Intent(Intent.ACTION_VIEW, uri
            ?: Uri.parse("http://play.google.com/store/apps/details?id=$packageName"))
    startActivity(openURL)
}
