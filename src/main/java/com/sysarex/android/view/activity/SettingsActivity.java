/*
 * Shows settings: onCreate hides the share icon, wires the back button, and has
 * NavigationController place the settings fragment in settingsContent.
 */
package com.sysarex.android.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.sysarex.android.R;
import com.sysarex.android.base.BaseActivity;
import com.sysarex.android.view.common.NavigationController;

public class SettingsActivity extends BaseActivity implements View.OnClickListener {

    NavigationController navigationController;
    Button bt_back;
    ImageView iv_share;
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);

        bt_back = findViewById(R.id.bt_back);
        iv_share = findViewById(R.id.iv_share);
        iv_share.setVisibility(View.GONE);
        bt_back.setOnClickListener(this);
        navigationController = new NavigationController(getSupportFragmentManager());
        navigationController.navigateToSettingsFragment(R.id.settingsContent);


    }

    @Override
    public void onClick(View v) {
        // The toolbar back button behaves like the system back key.
        if (v == bt_back) {
            onBackPressed();
        }

    }
}
