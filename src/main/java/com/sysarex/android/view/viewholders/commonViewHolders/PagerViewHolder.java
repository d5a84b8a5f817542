/*
 * Shows a home-page news pager with numbered tab dots and, on tablets, a vertical bordered list of
 * the same items. bind first reports the category's branding to the item bar for the home
 * category. It then shows or hides the tablet border and rebuilds the pager only when the item
 * list object changes. A public static field holds the most recently constructed holder, which
 * outside code reaches through getInstance in order to call refreshListener.
 */
package com.sysarex.android.view.viewholders.commonViewHolders;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.sysarex.android.App;
import com.sysarex.android.R;
import com.sysarex.android.constant.AppConstants;
import com.sysarex.android.model.News;
import com.sysarex.android.util.ActivityUtils;
import com.sysarex.android.util.LayoutManagerUtils;
import com.sysarex.android.view.adapter.HomePageAdapter;
import com.sysarex.android.view.adapter.commonAdapter.VerticalBorderListAdapter;
import com.sysarex.android.view.adapter.commonAdapter.ViewPagerAdapter;
import com.google.android.material.tabs.TabLayout;

import java.util.List;

public class PagerViewHolder extends RecyclerView.ViewHolder {
    /**
     * Assigned at the end of each constructor, so it always refers to the newest holder. It stays
     * null until one is created.
     */
    public static PagerViewHolder instance;
    ViewPagerAdapter adapter;
    ViewPager viewPager;
    TabLayout tabLayout;
    View viewPagerNumber;
    TextView tv_viewPagernumber;
    RecyclerView rec_vertical_list;
    View rec_list_verticalBorder;
    VerticalBorderListAdapter adapterVertical;
    List<News.Datum.ItemList> pagerItems;

    public static PagerViewHolder getInstance() {
        return instance;

    }

    public PagerViewHolder(View itemView) {
        super(itemView);
        viewPager = itemView.findViewById(R.id.viewpager);

        tabLayout = itemView.findViewById(R.id.tabDots);
        rec_vertical_list = itemView.findViewById(R.id.rec_vertical_list);
        rec_list_verticalBorder = itemView.findViewById(R.id.rec_list);
        instance = this;
    }

    public void bind(News.Datum model, String where, FragmentManager manager, HomePageAdapter.onItemBarListener listener, final HomePageAdapter.UpdateSwipeRefresh ListenerSwipeRefresh, String pagerType) {

        // where must be non-null. Only the home category pushes its logo, colors and store
        // link to the item bar.
        if (where.equals(AppConstants.FRAGMENT_TAG.HOME_FRAGMENT_CATEGORY)) {
            listener.onItemBarChange(model.kategoriLogo, model.kategoriColor, model.kategoriColorEnd, model.googlePlayLink);
        }

        // This runs on every bind, so the border's visibility always follows the current device
        // type.
        checkDeviceTypeModifyDesign();

        if (ActivityUtils.isTablet()) {
            // On the first tablet bind the layout manager is set and the list is reset. Later
            // binds only replace the adapter.
            if (adapterVertical == null) {
                adapterVertical = new VerticalBorderListAdapter(manager, model.itemList, 2);
                setVerticalCategoryList(adapterVertical);
            } else {
                adapterVertical = new VerticalBorderListAdapter(manager, model.itemList, 2);
                rec_vertical_list.setAdapter(adapterVertical);
            }
        }

        // A bind with another item list gives the pager an adapter over it and numbers its tabs;
        // the same list keeps the pager and its page. The touch listener is set up only once.
        if (adapter == null) {

            adapter = new ViewPagerAdapter(model.itemList, manager, where, pagerType);
            setViewPager(adapter);
            setIndicator();
            setViewPagerListener(ListenerSwipeRefresh);
        } else if (pagerItems != model.itemList) {
            adapter = new ViewPagerAdapter(model.itemList, manager, where, pagerType);
            setViewPager(adapter);
            setIndicator();
        }
        pagerItems = model.itemList;


    }

    public void setViewPager(ViewPagerAdapter adapter) {
        viewPager.setAdapter(adapter);

    }

    public void setIndicator() {
        int viewPageCount = 1;
        // Each call also sets the offscreen page limit, keeping one page on each side of the
        // current one alive.
        viewPager.setOffscreenPageLimit(viewPageCount);
        // The true argument makes the TabLayout refresh its tabs when the pager's adapter changes.
        // It creates one tab per page, so this must come after setViewPager.
        tabLayout.setupWithViewPager(viewPager, true);

        // 11 or fewer tabs share the width. 12 or more tabs scroll.
        if (tabLayout.getTabCount() < 12) {
            tabLayout.setTabMode(TabLayout.MODE_FIXED);
        } else {
            tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        }

        for (int i = 0; i < tabLayout.getTabCount(); i++) {

            viewPagerNumber = LayoutInflater.from(App.getContext()).inflate(R.layout.custom_tab, null);
            tv_viewPagernumber = viewPagerNumber.findViewById(R.id.txt_tab_name);
            // The tab at index i shows i + 1, so numbering starts at 1.
            tv_viewPagernumber.setText(Integer.valueOf(i + 1).toString());
            tabLayout.getTabAt(i).setCustomView(viewPagerNumber);

        }
    }

    public void setVerticalCategoryList(VerticalBorderListAdapter adapterVertical) {

        rec_vertical_list.getRecycledViewPool().clear();
        rec_vertical_list.removeAllViews();
        LayoutManagerUtils.setRecyclerVerticalLayoutManager(rec_vertical_list);
        rec_vertical_list.setAdapter(adapterVertical);

    }

    public void setViewPagerListener(HomePageAdapter.UpdateSwipeRefresh listener) {

    }

    public void checkDeviceTypeModifyDesign() {

        if (ActivityUtils.isTablet()) {
            // The border view is shown only on tablets. On phones GONE removes it from the layout
            // so it takes up no space.
            rec_list_verticalBorder.setVisibility(View.VISIBLE);
        } else {
            rec_list_verticalBorder.setVisibility(View.GONE);
        }
    }

    public void refreshListener() {

        // This needs at least one tab, because the result of getTabAt(0) is used without a check.
        TabLayout.Tab firstTab = tabLayout.getTabAt(0);
        firstTab.select();

    }
}
