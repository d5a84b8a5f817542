/*
 * Pages a gallery screen whose list mixes Gallery.Datum sections and Gallery.Datum.ItemList rows.
 * getItemViewType picks a view type from a section's sectionType, or, for a row, from the
 * sectionType of the nearest section above it. onCreateViewHolder maps that type to a layout and
 * holder, and onBindViewHolder fills the holder, building child adapters for gallery and tablet
 * pagination sections. The item and itemlist fields are shared scratch state, overwritten by both
 * getItemViewType and onBindViewHolder. Exceptions in view-type selection, diffing and binding are
 * caught and swallowed, so a failing entry ends as type 0, an identity comparison or an unbound
 * holder.
 */
package com.sysarex.android.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.sysarex.android.R;
import com.sysarex.android.constant.AppConstants;
import com.sysarex.android.model.Gallery;
import com.sysarex.android.model.News;
import com.sysarex.android.util.ActivityUtils;
import com.sysarex.android.view.adapter.commonAdapter.BlackHorizontalAdapter;
import com.sysarex.android.view.adapter.commonAdapter.PaginationListAdapter;
import com.sysarex.android.view.viewholders.BlackHorizontalGalleryPopularViewHolder;
import com.sysarex.android.view.viewholders.GalleryMobilePaginationItemViewHolder;
import com.sysarex.android.view.viewholders.GalleryNumericPagerViewHolder;
import com.sysarex.android.view.viewholders.commonViewHolders.PaginationViewHolder;
import com.sysarex.android.view.viewholders.commonViewHolders.StandartViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class GalleryAdapter extends PagedListAdapter<Object, RecyclerView.ViewHolder> {

    /**
     * The last pagination adapter built for a tablet section; each such bind replaces it.
     */
    PaginationListAdapter gridadapter;

    /**
     * Passed on to the pager holder's bind; it is null if setUpdateSwipeRefresh was not called.
     */
    UpdateSwipeRefresh updateSwipeRefresh;

    public interface UpdateSwipeRefresh {
        void updateSwipeRefresh(boolean isRefresh);
    }

    public void setUpdateSwipeRefresh(UpdateSwipeRefresh updateSwipeRefresh) {
        this.updateSwipeRefresh = updateSwipeRefresh;
    }

    /**
     * The last horizontal gallery adapter built; each gallery-section bind replaces it.
     */
    BlackHorizontalAdapter adapterCyveVo;

    Gallery.Datum item;
    Gallery.Datum.ItemList itemlist;
    List<Gallery.Datum> mItems = new ArrayList<>();
    String where;
    FragmentManager fragmentManager;
    onItemBarListener onItemBarListener;

    /**
     * Must be set before a SWIPE section is bound: the bind calls onItemBarChange unconditionally,
     * and with no listener the call throws, the catch swallows it, and the pager holder is left
     * unbound.
     */
    public void setOnItemBarListener(onItemBarListener onItemBarListener) {
        this.onItemBarListener = onItemBarListener;
    }

    public GalleryAdapter(FragmentManager fragmentManager, String where) {
        super(DIFF_CALLBACK);
        this.where = where;
        this.fragmentManager = fragmentManager;
        this.onItemBarListener = onItemBarListener;
    }

    /**
     * Receives a SWIPE section's category logo, start and end colours, store link and Android app
     * key each time its pager is bound.
     */
    public interface onItemBarListener {
        void onItemBarChange(String logoname, String itembarcolor,String itembarcolorend, String googlePlayLink, String appKeyAndroid);
    }

    /**
     * Sections are matched by itemList reference and rows by itemId, both behind instanceof
     * checks; any case that returns nothing or throws is decided by reference identity.
     */
    private static DiffUtil.ItemCallback<Object> DIFF_CALLBACK
            = new DiffUtil.ItemCallback<Object>() {
        @Override
        public boolean areItemsTheSame(Object oldItem, Object newItem) {

            try {
                if ((oldItem instanceof News.Datum) &&
                        (newItem instanceof News.Datum)) {
                    return ((Gallery.Datum) oldItem).itemList == (
                            (Gallery.Datum) newItem).itemList;
                } else if ((oldItem instanceof News.Datum.ItemList) &&
                        (newItem instanceof News.Datum.ItemList)) {
                    return ((Gallery.Datum.ItemList) oldItem).itemId == (
                            (Gallery.Datum.ItemList) newItem).itemId;
                }
            } catch (Exception e) {

            }
            return oldItem == newItem;
        }

        @Override
        public boolean areContentsTheSame(@NonNull Object oldItem,
                                          @NonNull Object newItem) {
            try {


                // Sections with equal itemList count as unchanged; a null itemList throws, and the
                // catch falls back to Objects.equals.
                if ((oldItem instanceof Gallery.Datum) &&
                        (newItem instanceof Gallery.Datum)) {
                    return ((Gallery.Datum) oldItem).itemList.equals(
                            (
                                    (Gallery.Datum) newItem).itemList
                    );
                } else if ((oldItem instanceof News.Datum.ItemList) &&
                        (newItem instanceof News.Datum.ItemList)) {
                    return ((Gallery.Datum.ItemList) oldItem).itemId.equals(
                            (
                                    (Gallery.Datum.ItemList) newItem).itemId
                    );
                }
            } catch (Exception e) {

            }

            // Objects.equals uses the entries' own equals, or identity when they don't override
            // it; two nulls count as equal.
            return Objects.equals(oldItem, newItem);
        }
    };


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = null;
        if (viewType == AppConstants.VIEW_ITEM_TYPE.VİEW_PAGER) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_gallery_view_pager, parent, false);
            return new GalleryNumericPagerViewHolder(view);
        } else if (viewType == AppConstants.VIEW_ITEM_TYPE.BLACK_HORİZONTAL) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_right_bar_gallery, parent, false);
            return new BlackHorizontalGalleryPopularViewHolder(view);
        } else if (viewType == AppConstants.VIEW_ITEM_TYPE.PAGİNATİON) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_gallery_pagination_view_item, parent, false);
            return new GalleryMobilePaginationItemViewHolder(view);
        } else if (viewType == AppConstants.VIEW_ITEM_TYPE.PAGİNATİON_TABLET) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_pagination_list, parent, false);
            return new PaginationViewHolder(view);
        }
        // Any type that matches none of the four constants above gets layout_custom_view with a
        // StandartViewHolder.
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_custom_view, parent, false);
        return new StandartViewHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {


        try {

            // In a PagedListAdapter, getItem can also trigger loading of further pages around this
            // position.
            Object datum = getItem(position);

            if (datum instanceof Gallery.Datum) {
                item = (Gallery.Datum) datum;
                if (holder instanceof GalleryNumericPagerViewHolder) {
                    onItemBarListener.onItemBarChange(
                            item.kategoriLogo, item.kategoriColor,
                            item.kategoriColorEnd, item.googlePlayLink,
                            item.appKeyAndroid);

                    if (item != null)
                        ((GalleryNumericPagerViewHolder) holder).bind(item, where, this.fragmentManager, updateSwipeRefresh, this);
                } else if (holder instanceof PaginationViewHolder) {

                    // Tablet only; on phones the holder is left as inflated.
                    if (item != null && ActivityUtils.isTablet()) {
                        PaginationViewHolder viewHolder = (PaginationViewHolder) holder;
                        // The grid column count comes from the holder, and the section's whole
                        // itemList is shown.
                        gridadapter = new PaginationListAdapter(
                                item.itemList,
                                item.itemList.size(),
                                fragmentManager,
                                viewHolder.findgridCount(),
                                where);
                        viewHolder.setAdapter(gridadapter);
                    }

                } else if (holder instanceof BlackHorizontalGalleryPopularViewHolder) {
                    // A null title leaves whatever title the recycled holder already had.
                    if (item.title != null)
                        ((BlackHorizontalGalleryPopularViewHolder) holder).setTitleGallery(item.title.toString());

                    // Each bind gives the holder an adapter over this section's itemList.
                    adapterCyveVo = new BlackHorizontalAdapter(item.itemList, item.itemList.size(), fragmentManager);
                    ((BlackHorizontalGalleryPopularViewHolder) holder).setHorizontalGalleryList(adapterCyveVo, where);
                }
            } else if (datum instanceof Gallery.Datum.ItemList) {
                itemlist = (Gallery.Datum.ItemList) datum;

                // Rows bind only into the phone pagination holder; in any other holder they stay
                // as inflated.
                if (holder instanceof GalleryMobilePaginationItemViewHolder) {
                    if (itemlist != null)
                        ((GalleryMobilePaginationItemViewHolder) holder).bind(itemlist, fragmentManager);
                }
            }
        } catch (Exception e) {

        }


    }

    @Override
    public int getItemViewType(int position) {

        try {
            Object datum = getItem(position);
            if (datum instanceof Gallery.Datum) {
                item = (Gallery.Datum) datum;
                // sectionType is compared with equals on the entry's value, so a null sectionType
                // throws and the catch returns 0.
                if (item.sectionType.equals(AppConstants.SECTİON_ITEM_TYPE.SWIPE)) {
                    return AppConstants.VIEW_ITEM_TYPE.VİEW_PAGER;
                } else if (item.sectionType.equals(AppConstants.SECTİON_ITEM_TYPE.GALERİ)) {
                    return AppConstants.VIEW_ITEM_TYPE.BLACK_HORİZONTAL;
                } else if (item.sectionType.equals(AppConstants.SECTİON_ITEM_TYPE.NEWS)) {

                    // NEWS sections get no dedicated type here and end at the final return 0.
                    if (item.itemList != null) {
                        item.itemList.size();
                    }
                }
            } else if (datum instanceof Gallery.Datum.ItemList) {
                itemlist = (Gallery.Datum.ItemList) datum;
                // The row's own section is the nearest section above it. Rows become PAGİNATİON
                // only when that section is NEWS.
                int p = position;
                while (!(getCurrentList().get(p) instanceof Gallery.Datum)) p--;
                // Example: for [section NEWS, row, row, section GALERİ, row], position 2 walks
                // back to 0 and gets PAGİNATİON, while position 4 stops at 3 and gets 0; a row
                // with no section above drives p to -1, the get throws, and the catch returns 0.
                if (((Gallery.Datum) getCurrentList().get(p)).sectionType.equals(AppConstants.SECTİON_ITEM_TYPE.NEWS))
                    return AppConstants.VIEW_ITEM_TYPE.PAGİNATİON;
            }
        } catch (Exception e) {

        }
        // Reached for NEWS sections, unmatched section types, rows under non-NEWS sections and any
        // caught exception.
        return 0;
    }


    /**
     * Forwards to the holder returned by GalleryNumericPagerViewHolder.getInstance(), not to a
     * holder looked up from this adapter.
     */
    public void refreshListener() {
        GalleryNumericPagerViewHolder.getInstance().refreshListener();
    }
}
