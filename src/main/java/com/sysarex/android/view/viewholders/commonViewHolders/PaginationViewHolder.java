/*
 * Fills one row's inner RecyclerView with a page of news or gallery items and picks the layout by
 * device: tablets get a grid through PaginationListAdapter, and phones get a vertical list through
 * MobilePagerItemAdapter for news or GalleryMobilePaginationAdapter for galleries. Each bind
 * builds a fresh adapter and hands it to a setter. The setter installs the layout manager, drops
 * views left from the old adapter, turns off nested scrolling and attaches the adapter. The grid
 * column count comes from the rotate status and is read twice, by findgridCount for the adapter
 * and by setAdapter for the layout manager, so the two must agree.
 */
package com.sysarex.android.view.viewholders.commonViewHolders;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sysarex.android.R;
import com.sysarex.android.model.Gallery;
import com.sysarex.android.model.News;
import com.sysarex.android.util.ActivityUtils;
import com.sysarex.android.util.LayoutManagerUtils;
import com.sysarex.android.view.adapter.commonAdapter.GalleryMobilePaginationAdapter;
import com.sysarex.android.view.adapter.commonAdapter.PaginationListAdapter;
import com.sysarex.android.view.adapter.homePageAdapter.MobilePagerItemAdapter;

public class PaginationViewHolder extends RecyclerView.ViewHolder {
    /**
     * The single inner list found in the constructor; every setter reconfigures this same view.
     */
    RecyclerView rec_category;
    /**
     * These three fields keep the adapter from the most recent bind: paginationAdapter for
     * galleries on phones, adapter for news on phones, and gridadapter for both types on tablets.
     */
    GalleryMobilePaginationAdapter paginationAdapter;
    MobilePagerItemAdapter adapter;
    PaginationListAdapter gridadapter;

    /**
     * On tablets iemList.itemList must be non-null because its size is read. Both paths pass the
     * screen tag and section type to the adapter.
     */
    public void bind(News.Datum iemList, FragmentManager fragmentManager, String where, String sectionType) {
        if (ActivityUtils.isTablet()) {
            if (gridadapter != null) {
                gridadapter = new PaginationListAdapter(fragmentManager, iemList.itemList, iemList.itemList.size(), findgridCount(), where, sectionType);
                setAdapter(gridadapter);
            } else {
                gridadapter = new PaginationListAdapter(fragmentManager, iemList.itemList, iemList.itemList.size(), findgridCount(), where, sectionType);
                setAdapter(gridadapter);
            }
        } else {
            //vertical oicin
            if (adapter != null) {
                adapter = new MobilePagerItemAdapter(iemList.itemList, fragmentManager, where, sectionType);
                setVerticalList(adapter);
            } else {
                adapter = new MobilePagerItemAdapter(iemList.itemList, fragmentManager, where, sectionType);
                setVerticalList(adapter);
            }
        }
    }

    /**
     * Unlike the news bind, this one reads the item list's size on both paths, so iemList.itemList
     * must be non-null on phones too; no section type is passed on.
     */
    public void bind(Gallery.Datum iemList, FragmentManager fragmentManager, String where) {
        if (ActivityUtils.isTablet()) {
            if (gridadapter != null) {
                gridadapter = new PaginationListAdapter(iemList.itemList, iemList.itemList.size(), fragmentManager, findgridCount(), where);
                setAdapter(gridadapter);
            } else {
                gridadapter = new PaginationListAdapter(iemList.itemList, iemList.itemList.size(), fragmentManager, findgridCount(), where);
                setAdapter(gridadapter);
            }
        } else {
            //vertical oicin
            if (adapter != null) {
                paginationAdapter = new GalleryMobilePaginationAdapter(iemList.itemList, iemList.itemList.size(), fragmentManager, where);
                setVerticalListGallery(paginationAdapter);
            } else {
                paginationAdapter = new GalleryMobilePaginationAdapter(iemList.itemList, iemList.itemList.size(), fragmentManager, where);
                setVerticalListGallery(paginationAdapter);
            }
        }

    }

    public PaginationViewHolder(@NonNull View itemView) {
        super(itemView);
        rec_category = itemView.findViewById(R.id.rec_grid_list);
    }

    public void setAdapter(PaginationListAdapter adapter) {
        // Rotate status 1 gives a 3-column grid and any other value gives 4, the same split
        // findgridCount returns to the adapter.
        if (ActivityUtils.getRotateStatus() == 1)
            LayoutManagerUtils.setRecyclerGridLayoutManager(rec_category, 3);
        else
            LayoutManagerUtils.setRecyclerGridLayoutManager(rec_category, 4);

        // The pool and the child views are cleared before the swap so that views created for the
        // previous adapter are not reused by the new one.
        rec_category.getRecycledViewPool().clear();
        rec_category.removeAllViews();
        // The inner list does not take part in nested scrolling, so drags move the outer list.
        rec_category.setNestedScrollingEnabled(false);
        rec_category.setAdapter(adapter);
        adapter.notifyDataSetChanged();

    }

    /**
     * This is the column count passed to PaginationListAdapter; for example, status 1 yields 3 and
     * status 0 yields 4.
     */
    public int findgridCount() {
        if (ActivityUtils.getRotateStatus() == 1)
            return 3;
        else
            return 4;
    }

    /**
     * Phone path for news: a vertical layout and the same pool and view reset as setAdapter, then
     * the adapter is attached and refreshed.
     */
    public void setVerticalList(MobilePagerItemAdapter adapter) {
        LayoutManagerUtils.setRecyclerVerticalLayoutManager(rec_category);
        rec_category.setNestedScrollingEnabled(false);
        rec_category.getRecycledViewPool().clear();
        rec_category.removeAllViews();
        rec_category.setAdapter(adapter);
        adapter.notifyDataSetChanged();

    }

    public void setVerticalListGallery(GalleryMobilePaginationAdapter adapter) {
        LayoutManagerUtils.setRecyclerVerticalLayoutManager(rec_category);
        rec_category.setNestedScrollingEnabled(false);
        rec_category.getRecycledViewPool().clear();
        rec_category.removeAllViews();
        rec_category.setAdapter(adapter);
    }

}
