/*
 * Provides a zero default for a nullable Long and short toasts from a string resource.
 */
package com.common.library.base.extensions

import android.content.Context
import android.widget.Toast
import androidx.annotation.StringRes

fun Long?.orZero(): Long = this ?: 0L

fun Context.showToast(@StringRes message: Int) {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}

/**
 * Without this name, the function and the extension would both compile to showToast(Context, int)
 * on the same class.
 */
@JvmName("showToastWith")
fun showToast(context: Context, @StringRes message: Int) = context.showToast(message)
