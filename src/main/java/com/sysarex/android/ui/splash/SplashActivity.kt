package com.sysarex.android.ui.splash

import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle

import com.sysarex.android.base.BaseActivity
import com.sysarex.android.data.constant.Constants
import com.sysarex.android.helper.PreferencesManagerHelper
import com.sysarex.android.helper.SettingsPreferencesHelper
import com.sysarex.android.ui.beginchoice.BeginChoiceActivity
import com.sysarex.android.util.UtilityLogin
import com.sysarex.android.view.activity.MainActivity
import com.sysarex.android.view.activity.NewsDetailActivity

class SplashActivity : BaseActivity() {

    private lateinit var settingsPreferencesHelper: SettingsPreferencesHelper
    private lateinit var preferencesManagerHelper: PreferencesManagerHelper
    private val prefGeneral: SharedPreferences by lazy { getSharedPreferences("prefGeneral", MODE_PRIVATE) }
    /**
     * Read once per activity instance, so this is the count from before this launch; startActivity
     * writes this value plus one.
     */
    private val loginCount by lazy { prefGeneral.getInt("loginCount", 0) }

    /**
     * Choice-page launches go to BeginChoiceActivity and launches with a count below 3 to
     * MainActivity. Otherwise the class stored under "selectedApp" is used, or MainActivity if that
     * class cannot be loaded.
     */
    private val classToStart by lazy {
        val isInChoicePageStarting = UtilityLogin.shouldAskForChoicePage(loginCount)

        if (isInChoicePageStarting) {
            BeginChoiceActivity::class.java
        } else if (loginCount < Constants.loginCountFirstAttempt) {
            MainActivity::class.java
        } else {
            val className = prefGeneral.getString(
                "selectedApp",
                MainActivity::class.java.name
            )!!
            try {
                Class.forName(className)
            } catch (ex: Exception) {
                MainActivity::class.java
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Menu selection, branch status and cleared preferences are reset before any target
        // activity starts.
        init()
        startActivity()
    }

    private fun init() {
        settingsPreferencesHelper = SettingsPreferencesHelper()
        settingsPreferencesHelper.setMenuSelectedItem(0)
        settingsPreferencesHelper.setMenuSelectedItemPrevious(0)
        settingsPreferencesHelper.setBranchConfigurationStatus(false)
        preferencesManagerHelper = PreferencesManagerHelper()
        preferencesManagerHelper.clearPreferences()
    }

    private fun startActivity() {
        // The count only advances here when the target is not BeginChoiceActivity, which advances
        // it itself when a front end is chosen.
        if (classToStart.name != BeginChoiceActivity::class.java.name) {
            prefGeneral.edit().putInt("loginCount", loginCount + 1).apply()
        }
        val bundle = intent.extras
        // With extras the version check is skipped. A "url-with-utm-android" extra (the
        // push payload's URL) opens the news detail; any
        // other extras open MainActivity.
        if (bundle != null) {
            val sectionType = bundle.getString("news-type")
            val newsId = bundle.getString("id")
            val where = bundle.getString("where")
            val uri = bundle.getString("url-with-utm-android")
            try {
                if (uri != null) {
                    val intent = Intent(this, NewsDetailActivity::class.java)
                    intent.putExtra("newsId", newsId)
                    intent.putExtra("sectionType", sectionType)
                    intent.putExtra("where", where)
                    intent.putExtra("newsUrl", uri)
                    startActivity(intent)
                    finish()
                } else {
                    startActivity(Intent(this, MainActivity::class.java))
                    finish()
                }
            } catch (ex: IllegalArgumentException) {

            }
        } else{
            // Navigation waits for the version check and runs only when no update dialog is shown.
            getVersion {
                startActivity(Intent(this, classToStart))
                finish()
            }
        }
    }
}
