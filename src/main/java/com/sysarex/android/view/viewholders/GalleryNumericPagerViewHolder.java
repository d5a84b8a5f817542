/*
 * Shows a paged gallery with numbered tab dots and, on tablets, a vertical list of the same items
 * beside it. bind builds a new GalleryViewPager only when the item list object changes, then hooks
 * the TabLayout to the pager and numbers each tab. The touch listener on the pager turns the
 * host's swipe refresh off during drags. A static field keeps the most recently constructed
 * holder, so outside code can call refreshListener to jump back to the first page.
 */
package com.sysarex.android.view.viewholders;

import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.sysarex.android.App;
import com.sysarex.android.R;
import com.sysarex.android.model.Gallery;
import com.sysarex.android.util.ActivityUtils;
import com.sysarex.android.util.LayoutManagerUtils;
import com.sysarex.android.view.adapter.GalleryAdapter;
import com.sysarex.android.view.adapter.commonAdapter.GalleryViewPager;
import com.sysarex.android.view.adapter.commonAdapter.VerticalBorderListAdapter;
import com.google.android.material.tabs.TabLayout;

import java.util.List;

public class GalleryNumericPagerViewHolder extends RecyclerView.ViewHolder {

    /**
     * The holder constructed most recently. getInstance returns null until a holder has been
     * constructed.
     */
    private static GalleryNumericPagerViewHolder instance;
    GalleryViewPager adapter;
    ViewPager viewPager;
    TabLayout tabLayout;
    View viewPagerNumber;
    TextView tv_viewPagernumber;
    RecyclerView rec_vertical_list;
    GalleryAdapter galleryAdapter;
    VerticalBorderListAdapter adapterVertical;
    List<Gallery.Datum.ItemList> pagerItems;

    public static GalleryNumericPagerViewHolder getInstance() {
        return instance;

    }

    public GalleryNumericPagerViewHolder(View itemView) {
        super(itemView);
        instance = this;
        viewPager = itemView.findViewById(R.id.Galleryviewpager);
        tabLayout = itemView.findViewById(R.id.GallerytabDots);
        rec_vertical_list = itemView.findViewById(R.id.rec_vertical_list);

    }

    /**
     * Each bind gives the vertical list on tablets an adapter over model.itemList, and a bind with
     * another item list gives the pager one; the same list keeps the pager and its page. The touch
     * listener is set on the first bind only.
     */
    public void bind(Gallery.Datum model, String where, FragmentManager manager, GalleryAdapter.UpdateSwipeRefresh ListenerSwipeRefresh, GalleryAdapter galleryAdapter) {

        this.galleryAdapter = galleryAdapter;

        if (ActivityUtils.isTablet()) {
            // Only the first bind sets the vertical layout manager and resets the list. Later
            // binds just swap in a new adapter on the list that is already configured.
            if (adapterVertical == null) {
                adapterVertical = new VerticalBorderListAdapter(model.itemList, 2, manager);
                setVerticalCategoryList(adapterVertical);
            } else {
                adapterVertical = new VerticalBorderListAdapter(model.itemList, 2, manager);
                rec_vertical_list.setAdapter(adapterVertical);
            }
        }


        if (adapter == null) {
            adapter = new GalleryViewPager(model.itemList, manager, where);
            setViewGalleryPager(adapter);
            setViewPagerListener(ListenerSwipeRefresh);
            setIndicator();
        } else if (pagerItems != model.itemList) {
            adapter = new GalleryViewPager(model.itemList, manager, where);
            setViewGalleryPager(adapter);
            setIndicator();
        }
        // The list is remembered so the next bind can tell whether the pager has to be rebuilt.
        pagerItems = model.itemList;


    }

    public void setViewGalleryPager(GalleryViewPager adapter) {
        int viewPageCount = 1;
        // An offscreen limit of 1 keeps one page on each side of the current page alive.
        viewPager.setOffscreenPageLimit(viewPageCount);
        viewPager.setAdapter(adapter);

    }

    public void setIndicator() {

        // setupWithViewPager creates one tab per pager page, so this must run after the adapter is
        // set.
        tabLayout.setupWithViewPager(viewPager);

        // With fewer than 12 tabs they share the width, and with more they scroll. For example, 5
        // pages give fixed tabs and 15 pages give scrollable ones.
        if (tabLayout.getTabCount() < 12) {
            tabLayout.setTabMode(TabLayout.MODE_FIXED);
        } else {
            tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        }

        for (int i = 0; i < tabLayout.getTabCount(); i++) {

            viewPagerNumber = LayoutInflater.from(App.getContext()).inflate(R.layout.custom_tab, null);
            tv_viewPagernumber = viewPagerNumber.findViewById(R.id.txt_tab_name);
            // Tabs are numbered from 1, so tab index 0 shows "1".
            tv_viewPagernumber.setText(Integer.valueOf(i + 1).toString());
            tabLayout.getTabAt(i).setCustomView(viewPagerNumber);

        }
    }

    public void setVerticalCategoryList(VerticalBorderListAdapter adapterVertical) {

        rec_vertical_list.getRecycledViewPool().clear();
        rec_vertical_list.removeAllViews();
        LayoutManagerUtils.setRecyclerVerticalLayoutManager(rec_vertical_list);
        rec_vertical_list.setHasFixedSize(true);
        rec_vertical_list.setAdapter(adapterVertical);

    }

    public void setViewPagerListener(GalleryAdapter.UpdateSwipeRefresh listener) {
        // Swipe refresh is turned off while the pager is touched and turned back on when the
        // finger lifts or the gesture is cancelled (a parent took it over), so horizontal drags
        // are not taken as pull-to-refresh. Returning false leaves the event for the pager to
        // handle.
        viewPager.setOnTouchListener((v, event) -> {
            listener.updateSwipeRefresh(false);

            if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                listener.updateSwipeRefresh(true);
            }
            return false;
        });



    }

    public void refreshListener() {

        // At least one tab must exist, since firstTab is dereferenced. Selecting it moves the
        // pager to its first page.
        TabLayout.Tab firstTab = tabLayout.getTabAt(0);
        firstTab.select();

    }
}
