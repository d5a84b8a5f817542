/*
 * Reads and writes user settings in the private "settingsFile" shared preferences, which is kept
 * apart from the news-list file. Notification switches are stored as strings with the default
 * "true", text size is a string with the default "16", two menu selections are ints with the
 * default 0, and one flag is a boolean with the default false. Each getter and setter pair shares
 * one literal key, and that key must stay the same for values saved earlier to be read back.
 * Setters use apply, so writes finish in the background.
 */
package com.sysarex.android.helper;

import android.content.Context;
import android.content.SharedPreferences;

import com.sysarex.android.App;

public class SettingsPreferencesHelper {

    public static String APP_PREFERENCES = "settingsFile";
    SharedPreferences sharedPreferences;

    public SettingsPreferencesHelper() {
        sharedPreferences = App.getContext().getSharedPreferences(APP_PREFERENCES, Context.MODE_PRIVATE);
    }

    public String getNotificationAll() {
        // "all" is a key separate from the numbered notification keys, so changing it does not
        // change their stored values.
        return sharedPreferences.getString("all", "true");
    }

    public void setNotificationAll(String status) {
        sharedPreferences.edit().putString("all", status).apply();
    }


    public String getNotification1() {
        return sharedPreferences.getString("getNotification1", "true");
    }

    public void setNotification1(String status) {
        sharedPreferences.edit().putString("getNotification1", status).apply();
    }

    public String getNotification2() {
        return sharedPreferences.getString("getNotification2", "true");
    }

    public void setNotification2(String status) {
        sharedPreferences.edit().putString("getNotification2", status).apply();
    }

    public String getNotification3() {
        return sharedPreferences.getString("getNotification3", "true");
    }

    public void setNotification3(String status) {
        sharedPreferences.edit().putString("getNotification3", status).apply();
    }

    public String getNotification4() {
        // This pair uses the key "setNotification4" in both the getter and the setter, so they
        // stay consistent with each other.
        return sharedPreferences.getString("setNotification4", "true");
    }

    public void setNotification4(String status) {
        sharedPreferences.edit().putString("setNotification4", status).apply();
    }

    public String getNotification5() {
        return sharedPreferences.getString("getNotification5", "true");
    }

    public void setNotification5(String status) {
        sharedPreferences.edit().putString("getNotification5", status).apply();
    }

    public String getNotification6() {
        return sharedPreferences.getString("getNotification6", "true");
    }

    public void setNotification6(String status) {
        sharedPreferences.edit().putString("getNotification6", status).apply();
    }

    public String getTextSize() {
        // Text size is kept as a string, so callers must parse it to use it as a number.
        return sharedPreferences.getString("textSize", "16");
    }

    public void setTextSize(String size) {
        sharedPreferences.edit().putString("textSize", size).apply();
    }

    public String getNotificationLive() {
        return sharedPreferences.getString("live", "true");
    }

    public void setNotificationLive(String status) {
        sharedPreferences.edit().putString("live", status).apply();
    }

    public int getMenuSelectedItem() {
        return sharedPreferences.getInt("select", 0);
    }

    public void setMenuSelectedItem(int item) {
        sharedPreferences.edit().putInt("select", item).apply();
    }

    /**
     * "previous" is kept apart from "select", so callers can hold both the current and the prior
     * menu index.
     */
    public int getMenuSelectedItemPrevious() {
        return sharedPreferences.getInt("previous", 0);
    }

    public void setMenuSelectedItemPrevious(int item) {
        sharedPreferences.edit().putInt("previous", item).apply();
    }

    public boolean getBranchConfigurationStatus() {
        return sharedPreferences.getBoolean("branch", false);
    }

    public void setBranchConfigurationStatus(boolean status) {
        sharedPreferences.edit().putBoolean("branch",status).apply();
    }

}
