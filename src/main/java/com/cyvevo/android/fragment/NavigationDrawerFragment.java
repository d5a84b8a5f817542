/*
 * Inflates the drawer's layout with a vertical category list, then lets the host activity wire it
 * to a DrawerLayout, fill the list and choose one of two header styles. Every public setup method
 * looks up or uses views under view_fragment, so each depends on the view already existing.
 */
package com.cyvevo.android.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvevo.android.R;
import com.cyvevo.android.adapter.LeftAdapter;
import com.cyvevo.android.base.BaseFragment;
import com.cyvevo.android.model.CategoryModel;

import java.util.List;

/**
 * This is the drawer's content. The host calls setUpNavigationDrawer, setListenerCyveVo and a
 * style method only after onCreateView has run.
 */
public class NavigationDrawerFragment extends BaseFragment {
    /**
     * Created in setUpNavigationDrawer and registered as a drawer listener so the toggle follows
     * opening and closing.
     */
    private ActionBarDrawerToggle mDrawerToogle;
    DrawerLayout mDraweLayout;
    RecyclerView rec_navlist;
    View view_fragment;
    LeftAdapter leftAdapter;
    Button bt_close;

    RelativeLayout rl_header_up, rl_background;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view_fragment = inflater.inflate(R.layout.aksamtvlib_fragment_navigation_drawer, container, false);
        rec_navlist = view_fragment.findViewById(R.id.rec_nav_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rec_navlist.setLayoutManager(layoutManager);
        return view_fragment;
    }

    public void setUpNavigationDrawer(DrawerLayout drawerLayout) {
        mDraweLayout = drawerLayout;
        mDrawerToogle = new ActionBarDrawerToggle(getActivity(), mDraweLayout, R.string.aksamtvlib_Open, R.string.aksamtvlib_Close);
        mDraweLayout.addDrawerListener(mDrawerToogle);
        // syncState is posted to the drawer's queue so it runs on the UI thread after work already
        // pending there, such as layout.
        mDraweLayout.post(new Runnable() {
            @Override
            public void run() {
                mDrawerToogle.syncState();
            }
        });
        // The close button shuts the drawer on the start side, the left in left-to-right layouts.
        bt_close = view_fragment.findViewById(R.id.bt_close);
        bt_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDraweLayout.closeDrawer(Gravity.START);
            }
        });
    }


    /**
     * Dark style hides the header strip and paints the background dark gray; CyveVoCustom shows
     * the header again on a light gray background.
     */
    public void SysarexMenuCustom() {
        rl_header_up = view_fragment.findViewById(R.id.rl_header_up);
        rl_header_up.setVisibility(View.GONE);
        rl_background = view_fragment.findViewById(R.id.rl_background);
        rl_background.setBackgroundColor(Color.parseColor("#2b2b2b"));
    }

    public void CyveVoCustom() {
        rl_header_up = view_fragment.findViewById(R.id.rl_header_up);
        rl_header_up.setVisibility(View.VISIBLE);
        rl_background = view_fragment.findViewById(R.id.rl_background);
        rl_background.setBackgroundColor(Color.parseColor("#F3F3F3"));
    }


    /**
     * Replaces the layout manager set in onCreateView and attaches a new LeftAdapter given the
     * activity, categories and drawer, so a repeated call swaps in a whole new list.
     */
    public void setListenerCyveVo(AppCompatActivity appCompatActivity, List<CategoryModel.CategoryItem> categoryItemList, DrawerLayout drawerLayout) {

        leftAdapter = new LeftAdapter(appCompatActivity, categoryItemList, drawerLayout);
        LinearLayoutManager layoutManager = new LinearLayoutManager(appCompatActivity, LinearLayoutManager.VERTICAL, false);
        rec_navlist.setLayoutManager(layoutManager);
        rec_navlist.setAdapter(leftAdapter);


    }


    /**
     * Left empty: this fragment sends no requests and needs no extra view or value setup.
     */
    @Override
    public void getResponseBody(Object objectResponse, int requestType) {
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initValues() {

    }
}
