/*
 * Hosts search results: reads the term from the "search" extra and, when it is present, has
 * NavigationController place the search fragment in contentSearch; the share icon is hidden.
 */
package com.sysarex.android.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import com.sysarex.android.R;
import com.sysarex.android.base.BaseActivity;
import com.sysarex.android.view.common.NavigationController;

public class SearchActivity extends BaseActivity implements View.OnClickListener {

    NavigationController navigationController;
    Toolbar toolbar;
    Button bt_back;
    ImageView iv_share;
    String searchKey = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);

        toolbar = findViewById(R.id.toolbar_detail);
        bt_back = findViewById(R.id.bt_back);
        iv_share = findViewById(R.id.iv_share);
        bt_back.setOnClickListener(this);

        iv_share.setVisibility(View.GONE);
        navigationController = new NavigationController(getSupportFragmentManager());

        // Extras must be present; a missing "search" key leaves searchKey null, and then no
        // fragment is shown.
        searchKey = getIntent().getExtras().getString("search");

        if (searchKey != null)
            navigationController.navigateToSearchFragment(searchKey, R.id.contentSearch);

    }

    @Override
    public void onClick(View v) {
        // Calls searchCloseOrOpen on MainActivity's instance, leaves through onBackPressed, then
        // pops the platform fragment manager's back stack, which is separate from the support
        // manager that NavigationController uses.
        if (v == bt_back) {

            MainActivity.getInstance().searchCloseOrOpen();
            onBackPressed();
            getFragmentManager().popBackStack();
        }

    }



}
