/*
 * Builds the settings screen from a layout and reads the stored text size and notification flag
 * through SettingsPreferencesHelper to set the initial controls. Each control change is written
 * straight back through the same helper instance as a string. A click on the topics text opens
 * NotificationsActivity.
 */
package com.sysarex.android.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;

import com.sysarex.android.R;
import com.sysarex.android.helper.SettingsPreferencesHelper;
import com.sysarex.android.view.activity.NotificationsActivity;

/**
 * Edits what SettingsPreferencesHelper stores: the news text size and the notification switch; opens the notification topics.
 */
public class SettingsFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settings, container, false);
        // One helper is captured by both listeners, so every write on this screen goes through the
        // same instance.
        SettingsPreferencesHelper settings = new SettingsPreferencesHelper();

        RadioGroup rgTextSize = view.findViewById(R.id.rg_text_size);
        // The stored value is applied before the listener is attached, so restoring the selection
        // does not write it back. An unknown value such as "20" selects the 16 button but leaves
        // the stored "20" unchanged until the user picks a size.
        rgTextSize.check(textSizeButton(settings.getTextSize()));
        // Any button other than the 18 and 22 buttons stores "16", mirroring textSizeButton's
        // default.
        rgTextSize.setOnCheckedChangeListener((group, checkedId) ->
                settings.setTextSize(checkedId == R.id.rb_text_size_18 ? "18"
                        : checkedId == R.id.rb_text_size_22 ? "22" : "16"));

        SwitchCompat swNotification = view.findViewById(R.id.sw_notification_all);
        // The flag is stored as text, and only the exact string "true" turns the switch on; a null
        // or any other value leaves it off.
        swNotification.setChecked("true".equals(settings.getNotificationAll()));
        // Writes "true" or "false". It is set after setChecked for the same reason as the radio
        // group: the initial state is not saved again.
        swNotification.setOnCheckedChangeListener((button, isChecked) ->
                settings.setNotificationAll(String.valueOf(isChecked)));

        // getContext() is read at click time, when the fragment is attached and shown.
        view.findViewById(R.id.tv_notification_topics).setOnClickListener(v ->
                startActivity(new Intent(getContext(), NotificationsActivity.class)));
        return view;
    }

    /**
     * Maps a stored size to its radio button id. Both unrecognised values and null fall back to
     * the 16 button.
     */
    private int textSizeButton(String textSize) {
        if ("18".equals(textSize)) return R.id.rb_text_size_18;
        if ("22".equals(textSize)) return R.id.rb_text_size_22;
        return R.id.rb_text_size_16;
    }
}
