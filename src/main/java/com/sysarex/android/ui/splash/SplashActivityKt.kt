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
 * onNavigate runs only when the last reported version is not greater than "1.6.8". A null body or
 * null data calls nothing, and so does a failed request.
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
                    // String compareTo is character by character. For example, "1.7.0" is greater
                    // and "1.6.8" is equal.
                    val c: Int = version.compareTo("1.6.8")
                    if (c > 0) {
                        UpdateDialog(this@getVersion)
                    } else {
                        onNavigate()
                    }
                }
            }
        }

        override fun onFailure(call: Call<Version?>, t: Throwable) {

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
