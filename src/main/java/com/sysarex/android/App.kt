/*
 * Application class that stores itself for static context lookup, forces light mode for the whole
 * app, and turns on analytics and crash reporting when the process starts.
 */
package com.sysarex.android

import android.content.Context
import androidx.appcompat.app.AppCompatDelegate
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp
class App : Hilt_App() {

    override fun onCreate() {
        super.onCreate()
        appInstance = this
        // Set before any activity is created, so every screen starts in the light theme.
        AppCompatDelegate.setDefaultNightMode(
            AppCompatDelegate.MODE_NIGHT_NO
        )
        FirebaseAnalytics.getInstance(this).run { setAnalyticsCollectionEnabled(true) }
        FirebaseCrashlytics.getInstance().run { isCrashlyticsCollectionEnabled = true }
    }

    companion object {
        private lateinit var appInstance: App
        @JvmStatic
        fun getContext() : Context {
            // Fails with UninitializedPropertyAccessException if called before onCreate has
            // assigned appInstance.
            return appInstance.applicationContext
        }
    }
}
