/*
 * Lets the user pick one of two apps at start. Both click handlers lead to onLogin, which chooses
 * an activity class by the clicked view's id. It stores an incremented login count and the chosen
 * class name in private preferences, starts that activity and finishes this task's activities.
 */
package com.sysarex.android.ui.beginchoice

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.sysarex.android.R
import com.sysarex.android.base.BaseActivity
import com.sysarex.android.view.activity.MainActivity

class BeginChoiceActivity : BaseActivity() {

    private val prefGeneral by lazy { getSharedPreferences("prefGeneral", MODE_PRIVATE) }
    private var loginCount = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_begin_choice)
        // Read once here, so onLogin writes the count as it stood at creation plus one.
        loginCount = prefGeneral.getInt("loginCount", 0)

    }

    fun onSysarexGazetesi(view: View) {
        onLogin(view)
    }

    fun onCyveVo(view: View) {
        onLogin(view)
    }

    private fun onLogin(view: View) {
        // Any id other than the two cards falls back to this app's MainActivity.
        val className: Class<*> = when (view.id) {
            R.id.begin_card_sysarex -> {
                MainActivity::class.java
            }
            R.id.begin_card_cyvevo -> {
                com.cyvevo.android.activity.MainActivity::class.java
            }
            else -> {
                MainActivity::class.java
            }
        }
        val editor = prefGeneral.edit()
        editor.putInt("loginCount", loginCount + 1)
        editor.putString("selectedApp", className.name)
        // apply writes asynchronously, so the values may not be on disk yet when the next activity
        // starts.
        editor.apply()
        val intent = Intent(this, className)
        startActivity(intent)
        // finishAffinity also finishes the activities below this one in the task, so Back from the
        // chosen app does not return to this screen.
        finishAffinity()
    }
}
