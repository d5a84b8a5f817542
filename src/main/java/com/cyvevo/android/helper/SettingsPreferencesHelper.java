/*
 * Reads and writes one stored link in a private SharedPreferences file opened through the given
 * Activity; the getter returns a built-in default until the setter has stored a value.
 */
package com.cyvevo.android.helper;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

public class SettingsPreferencesHelper {

    public static String APP_PREFERENCES = "settingsFile";
    SharedPreferences sharedPreferences;
    Activity activity;

    public SettingsPreferencesHelper(Activity c) {
        activity = c;
        sharedPreferences = activity.getSharedPreferences(APP_PREFERENCES, Context.MODE_PRIVATE);
    }

    public String getYoutubeLink() {
        return sharedPreferences.getString("youtube", "https://www.youtube.com/user/examplechannel/?sub_confirmation=1");
    }

    public void setYouTubeLink(String link) {
        // apply() updates the in-memory copy at once and writes to disk in the background.
        sharedPreferences.edit().putString("youtube", link).apply();
    }

}
