/*
 * Fills the navigation drawer panel and sends its clicks to the main activity's drawer.
 * onCreateView inflates the layout, binds the views and wires the close, settings and
 * rl_cyvevoClick listeners, so it must run before any setter here touches a view field. The host
 * then passes a list of Category objects to setMenuDrawerCategoryList. That method hands each
 * category's finans, hava and namaz lists to setTopCategoryNavigation, which fans out to the
 * exchange grid, the weather row and the prayer row, and it gives each data list to a new
 * NavigationListBarAdapter. The adapter calls back through updateDrawer, and every open or close
 * goes through MainActivity.getInstance().
 */
package com.sysarex.android.view.fragment;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.sysarex.android.R;
import com.sysarex.android.base.BaseSysarexDefaultFragment;
import com.sysarex.android.constant.AppConstants;
import com.sysarex.android.model.Category;
import com.sysarex.android.util.LayoutManagerUtils;
import com.sysarex.android.view.activity.MainActivity;
import com.sysarex.android.view.adapter.ExchangeBarMenuListAdapter;
import com.sysarex.android.view.adapter.NavigationListBarAdapter;
import com.sysarex.android.view.common.NavigationController;
import com.common.library.util.UtilityCommon;

import java.util.List;

/**
 * Registered as the NavigationListBarAdapter callback, so menu rows can open or close the drawer
 * through updateDrawer.
 */
public class NavigationFragment extends BaseSysarexDefaultFragment implements View.OnClickListener, NavigationListBarAdapter.UpdateDrawerLayout {
    RecyclerView rec_navg_list, rec_exchange_list;
    NavigationListBarAdapter navigationListBarAdapter;
    ExchangeBarMenuListAdapter adapter;
    TextView tv_City_Name, tv_city_degree, tv_prayer_time, tv_prayer_time_name;
    ImageView iv_cloud, iv_mosque, closeMenu;
    RelativeLayout rl_cyvevoClick;
    LinearLayout linearLayout;
    ImageButton settingsPage;
    View mView;
    NavigationController navigationController;
    private DrawerLayout mDraweLayout;
    private ActionBarDrawerToggle mDrawerToogle;

    /**
     * Created through Fragment.instantiate with no arguments bundle, so all content arrives later
     * through the public setters.
     */
    public static NavigationFragment newInstance(AppCompatActivity activity) {
        return (NavigationFragment) NavigationFragment.instantiate(activity, NavigationFragment.class.getName());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_navigation, container, false);
        init(mView);
        // Gives the menu list a vertical layout manager before any adapter exists;
        // setMenuDrawerCategoryList sets one again each time it attaches a new adapter.
        LayoutManagerUtils.setRecyclerVerticalLayoutManager(rec_navg_list);
        closeMenu.setOnClickListener(this);
        settingsPage.setOnClickListener(this);
        rl_cyvevoClick.setOnClickListener(this);
        // Built from the host activity's fragment manager, so getActivity() must be non-null here;
        // only the settings click uses it.
        navigationController = new NavigationController(getActivity().getSupportFragmentManager());
        return mView;
    }

    private void init(View view) {
        rec_navg_list = view.findViewById(R.id.rec_navg_list);
        linearLayout = view.findViewById(R.id.lr_blur);
        rec_exchange_list = view.findViewById(R.id.rec_exchangebar);
        tv_City_Name = view.findViewById(R.id.tv_city_name);
        tv_city_degree = view.findViewById(R.id.tv_city_degree);
        tv_prayer_time = view.findViewById(R.id.tv_time_prayer);
        tv_prayer_time_name = view.findViewById(R.id.tv_time_prayer_name);
        closeMenu = view.findViewById(R.id.img_close);
        settingsPage = view.findViewById(R.id.img_settings);
        rl_cyvevoClick = view.findViewById(R.id.rl_cyvevoClick);
        iv_cloud = view.findViewById(R.id.iv_cloud);
        iv_mosque = view.findViewById(R.id.iv_mosque);
    }

    public void setUpNavigationDrawer(DrawerLayout draweLayout, ActionBarDrawerToggle drawerToogle) {
        this.mDraweLayout = draweLayout;
        this.mDrawerToogle = drawerToogle;
        // post defers syncState to a later message on the drawer's UI thread queue instead of
        // running it inside this call.
        mDraweLayout.post(() -> mDrawerToogle.syncState());
    }

    public void setPrayerBar(List<Category.ItemList> itemList) {
        // Every item writes to the same three views, so for each field the last item with a
        // non-null value wins; e.g. items with zaman "05:10" then "12:30" leave "12:30" shown.
        for (int i = 0; i < itemList.size(); i++) {
            if (itemList.get(i).zaman != null) {
                tv_prayer_time.setText(itemList.get(i).zaman);
            }
            if (itemList.get(i).vakit != null) {
                tv_prayer_time_name.setText(itemList.get(i).vakit);
            }
            if (itemList.get(i).icon != null) {
                // The white MULTIPLY filter stays on the ImageView, so it also applies to the
                // image loaded on the next line.
                iv_mosque.setColorFilter(ContextCompat.getColor(mView.getContext(), R.color.colorWhite), PorterDuff.Mode.MULTIPLY);
                UtilityCommon.getCustomGlide(mView).load(itemList.get(i).icon).into(iv_mosque);
            }
        }
    }

    public void setWeather(List<Category.ItemList> itemList, String city) {
        // An empty itemList writes nothing and leaves the previous weather views as they were; a
        // sicaklik of "21" is shown as "21 ° ".
        for (int i = 0; i < itemList.size(); i++) {
            if (itemList.get(0).sicaklik != null) {
                tv_city_degree.setText(itemList.get(0).sicaklik + " \u00B0 ");
            }
            // A null city keeps whatever city name was already shown.
            if (city != null) {
                tv_City_Name.setText(city);
            }
            if (itemList.get(0).icon != null) {
                UtilityCommon.getCustomGlide(mView).load(itemList.get(0).icon).into(iv_cloud);
            }
        }
    }

    /**
     * Each group is handled only when non-null and non-empty, and only entries with a non-empty
     * itemList are passed on. Several finans entries each replace the exchange adapter, so the
     * last one stays on screen; several hava or namaz entries likewise overwrite the same views.
     */
    public void setTopCategoryNavigation(List<Category.Finans> finans, List<Category.Hava> hava, List<Category.Namaz> namaz) {

        if (finans != null && finans.size() > 0) {
            for (int i = 0; i < finans.size(); i++) {
                if (finans.get(i).itemList != null && finans.get(i).itemList.size() > 0) {
                    setExchangeBar(finans.get(i).itemList);
                }
            }
        }

        if (hava != null && hava.size() > 0) {
            for (int i = 0; i < hava.size(); i++) {
                if (hava.get(i).itemList != null && hava.get(i).itemList.size() > 0) {
                    setWeather(hava.get(i).itemList, hava.get(i).city);
                }
            }
        }

        if (namaz != null && namaz.size() > 0) {
            for (int i = 0; i < namaz.size(); i++) {
                if (namaz.get(i).itemList != null && namaz.get(i).itemList.size() > 0) {
                    setPrayerBar(namaz.get(i).itemList);
                }
            }
        }
    }

    public void refreshAdapter() {
        // Does nothing until setMenuDrawerCategoryList has created an adapter.
        if (navigationListBarAdapter != null) {
            navigationListBarAdapter.notifyDataSetChanged();
        }
    }

    public void setMenuDrawerCategoryList(List<Category> menuDrawerList) {
        if (menuDrawerList != null && menuDrawerList.size() > 0) {
            {
                for (int i = 0; i < menuDrawerList.size(); i++) {
                    // The top section is refreshed only when all three lists of this category are
                    // non-null and non-empty; a category missing any one of them leaves the
                    // weather, prayer and exchange views unchanged.
                    if (menuDrawerList.get(i).finans != null && menuDrawerList.get(i).finans.size() > 0 && menuDrawerList.get(i).hava != null && menuDrawerList.get(i).hava.size() > 0 && menuDrawerList.get(i).namaz != null && menuDrawerList.get(i).namaz.size() > 0) {
                        setTopCategoryNavigation(menuDrawerList.get(i).finans, menuDrawerList.get(i).hava, menuDrawerList.get(i).namaz);
                    }
                    if (menuDrawerList.get(i).data != null && menuDrawerList.get(i).data.size() > 0) {
                        // A new adapter replaces the previous one for every category with data, so
                        // after the loop the menu shows the last such category.
                        navigationListBarAdapter = new NavigationListBarAdapter(menuDrawerList.get(i).data, getActivity().getSupportFragmentManager());
                        LayoutManagerUtils.setRecyclerVerticalLayoutManager(rec_navg_list);
                        navigationListBarAdapter.setUpdateDrawerLayout(NavigationFragment.this);
                        rec_navg_list.setAdapter(navigationListBarAdapter);
                    }
                }
            }
        }
    }

    public void setExchangeBar(List<Category.ItemList> exchangeItem) {
        adapter = new ExchangeBarMenuListAdapter(exchangeItem, getActivity());
        // Four-column grid; each call builds a fresh adapter over the given items.
        LayoutManagerUtils.setRecyclerGridLayoutManager(rec_exchange_list, 4);
        rec_exchange_list.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        // Views are matched by identity against the fields bound in init, and only the branch for
        // the clicked view acts.
        if (v == closeMenu) {
            MainActivity.getInstance().closeDrawer();
            // Guarded because no menu adapter exists before the category list arrives.
            if (navigationListBarAdapter != null) {
                navigationListBarAdapter.notifyDataSetChanged();
            }
        }

        if (v == settingsPage) {
            MainActivity.getInstance().closeDrawer();
            navigationController.navigateToSettingsActivity();
        }

        if (v == rl_cyvevoClick) {
            MainActivity.getInstance().onCyveVoClick();
            MainActivity.getInstance().closeDrawer();
        }
    }

    @Override
    public void updateDrawer(String type) {
        // Only the CLOSE constant closes the drawer; any other string opens it, and a null type
        // throws NullPointerException from equals.
        if (type.equals(AppConstants.DRAWER_MENU_STATUS.CLOSE)) {
            MainActivity.getInstance().closeDrawer();
        } else {
            MainActivity.getInstance().openDrawer();
        }
    }
}
