@file:JvmName("SplashActivityKt")

package com.sysarex.android.ui.splash

import android.app.Activity
import android.content.Context
import android.content.DialogInterface

import androidx.appcompat.app.AlertDialog

import com.sysarex.android.R
import com.sysarex.android.model.Version
import com.sysarex.android.util.Utiliy
import com.sysarex.android.util.UtilsApi

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * onNavigate runs when the last reported version is not greater than "1.6.8", and also when the
 * body or its data is null or the request fails, so the splash screen does not stay.
 */
fun Context.getVersion(onNavigate: () -> Unit) {
    UtilsApi.getAPIService().version.enqueue(object : Callback<Version?> {
        override fun onResponse(call: Call<Version?>, response: Response<Version?>) {
            response.body()?.let { model ->
                model.data?.let{ items ->
                    var version = ""
                    // The last item's version wins. An empty list leaves "", which compares below
                    // "1.6.8", so the app navigates.
                    for (item in items){
                        version = item?.version!!
                    }
                    // Compared number by number, a missing or non-numeric part counting as 0. For
                    // example, "1.10.0" and "1.7.0" are greater and "1.6.8" is equal.
                    val parts = version.split(".").map { it.toIntOrNull() ?: 0 }
                    val current = "1.6.8".split(".").map { it.toInt() }
                    val comparison: Int = (0 until maxOf(parts.size, current.size)).map { parts.getOrElse(it) { 0 }.compareTo(current.getOrElse(it) { 0 }) }.firstOrNull { it != 0 } ?: 0
                    if (comparison > 0) {
                        UpdateDialog(this@getVersion)
                    } else {
                        onNavigate()
                    }
                }
            } ?: onNavigate()
        }

        override fun onFailure(call: Call<Version?>, t: Throwable) {
            onNavigate()
        }
    })
}

/**
 * Both buttons finish the activity, so context must be an Activity. The dialog is not cancelable,
 * so one button must be chosen.
 */
private fun UpdateDialog(context: Context) {
    val dialog = AlertDialog.Builder(context)
    dialog.setTitle(context.getString(R.string.güncelleme_başlık))
    dialog.setMessage(context.getString(R.string.güncelleme_mesaj))
    val updateDialogVersionName = "1.6.8"
    dialog.setPositiveButton(
        context.getString(R.string.güncelle)
    ) { dialog: DialogInterface?, which: Int ->
        (context as Activity).finish()
        Utiliy.sendAnalyticsLog(context, "UpdateDialog", "Version: $updateDialogVersionName")
        Utiliy.startAppStore(context)
    }
    dialog.setNegativeButton(
        context.getString(R.string.daha_sonra)
    ) { dialog: DialogInterface?, which: Int ->
        (context as Activity).finish()
    }
    dialog.setCancelable(false)
    dialog.show()
}
