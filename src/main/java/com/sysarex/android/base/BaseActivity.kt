package com.sysarex.android.base

import android.app.Activity
import android.view.View
import androidx.annotation.ColorRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils

abstract class BaseActivity : AppCompatActivity() {

    fun getActivity(): Activity = this

    fun setStatusBarColor(@ColorRes color: Int) {
        window.statusBarColor = ContextCompat.getColor(this, color)
    }

    /**
     * Dark status bar icons on a light status bar colour, light icons on a dark one.
     */
    fun setStatusBarTextColor() {
        val decorView = window.decorView
        val light = ColorUtils.calculateLuminance(window.statusBarColor) > 0.5
        decorView.systemUiVisibility = if (light) {
            decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }
    }
}
