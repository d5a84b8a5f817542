/*
 * Feeds a paged RecyclerView whose list mixes whole sections (News.Datum) and single news rows
 * (News.Datum.ItemList), turning each into one of several row layouts. getItemViewType reads a
 * section's sectionType, or for a single row the type of the nearest section above it, and
 * onCreateViewHolder inflates the layout for that code. onBindViewHolder then hands the row's
 * data, the fragment manager and the where tag to the matching holder. The where tag, fixed in the
 * constructor, decides whether home or category section constants are passed on. The two callbacks
 * are read at bind time, so their setters should run before rows bind.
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
import com.sysarex.android.model.News;
import com.sysarex.android.view.adapter.commonAdapter.PaginationListAdapter;
import com.sysarex.android.view.adapter.homePageAdapter.HorizontalCategoryAdapter;
import com.sysarex.android.view.viewholders.ExternalViewHolder;
import com.sysarex.android.view.viewholders.commonViewHolders.BlackHorizontalViewHolder;
import com.sysarex.android.view.viewholders.commonViewHolders.ColumnistViewHolder;
import com.sysarex.android.view.viewholders.commonViewHolders.PagerViewHolder;
import com.sysarex.android.view.viewholders.commonViewHolders.PaginationViewHolder;
import com.sysarex.android.view.viewholders.commonViewHolders.StandartViewHolder;
import com.sysarex.android.view.viewholders.homePageviewholders.HomePageHorizontalListViewHolder;
import com.sysarex.android.view.viewholders.homePageviewholders.MobilePagerItemViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class HomePageAdapter extends PagedListAdapter<Object, RecyclerView.ViewHolder> {

    /**
     * Scratch field written by both getItemViewType and onBindViewHolder with the section at the
     * position being handled; each bind branch reads it right after it is set.
     */
    News.Datum item;
    HorizontalCategoryAdapter adapterHorizontal;
    PaginationListAdapter gridadapter;
    /**
     * Item ids of the first COLUMNIST and COLUMNISTNET entries found in a columnist section. They
     * persist between binds, so a section lacking one of them passes on the id from an earlier
     * bind, or the empty string if none was ever found.
     */
    String mItemsForColumnisttype1 = "";
    String mItemsForColumnisttype2 = "";
    List<News.Datum> mItems = new ArrayList<>();
    FragmentManager fragmentManager;
    News.Datum.ItemList itemlist;
    /**
     * Diffs the mixed list for the paging library: sections are compared with sections and single
     * rows with single rows. Any other pairing, or any exception, falls through to the generic
     * check at the end of each method.
     */
    private static DiffUtil.ItemCallback<Object> DIFF_CALLBACK =
            new DiffUtil.ItemCallback<Object>() {
                @Override
                public boolean areItemsTheSame(@NonNull Object oldItem, @NonNull Object newItem) {
                    try {
                        if (oldItem instanceof News.Datum && newItem instanceof News.Datum) {
                            News.Datum oldSection = (News.Datum) oldItem;
                            News.Datum newSection = (News.Datum) newItem;
                            // Two sections count as the same item only when they hold the very
                            // same itemList object, not merely an equal one.
                            return oldSection.itemList == newSection.itemList;
                        } else if (oldItem instanceof News.Datum.ItemList && newItem instanceof News.Datum.ItemList) {
                            News.Datum.ItemList oldNews = (News.Datum.ItemList) oldItem;
                            News.Datum.ItemList newNews = (News.Datum.ItemList) newItem;
                            // Single news rows match by itemId; two null ids also match.
                            return Objects.equals(oldNews.itemId, newNews.itemId);
                        }
                    } catch (Exception e) {
                    }
                    // Mixed types, other types or a thrown exception end here, where only the
                    // identical object counts.
                    return oldItem == newItem;
                }

                @Override
                public boolean areContentsTheSame(@NonNull Object oldItem, @NonNull Object newItem) {
                    try {
                        if (oldItem instanceof News.Datum && newItem instanceof News.Datum) {
                            News.Datum oldSection = (News.Datum) oldItem;
                            News.Datum newSection = (News.Datum) newItem;
                            // Section contents match when the two item lists are equal; a null
                            // itemList on the old section throws, and the catch sends the pair to
                            // Objects.equals below.
                            return oldSection.itemList.equals(newSection.itemList);
                        } else if (oldItem instanceof News.Datum.ItemList && newItem instanceof News.Datum.ItemList) {
                            News.Datum.ItemList oldNews = (News.Datum.ItemList) oldItem;
                            News.Datum.ItemList newNews = (News.Datum.ItemList) newItem;
                            // Contents are the same only for the very same item object, so an item
                            // delivered again (e.g. with a new title or image) is rebound.
                            return oldNews.equals(newNews);
                        }
                    } catch (Exception e) {
                    }
                    return Objects.equals(oldItem, newItem);
                }
            };
    String where;
    onItemBarListener onItemBarListener;
    UpdateSwipeRefresh updateSwipeRefresh;

    /**
     * The callback is read in onBindViewHolder and handed to PagerViewHolder, so rows bound before
     * this setter runs keep whatever value was current then.
     */
    public void setUpdateSwipeRefresh(UpdateSwipeRefresh updateSwipeRefresh) {
        this.updateSwipeRefresh = updateSwipeRefresh;
    }

    public void setOnItemBarListener(onItemBarListener onItemBarListener) {
        this.onItemBarListener = onItemBarListener;
    }

    /**
     * where selects home versus category section constants while binding, and decides whether
     * gallery sections get the black horizontal layout.
     */
    public HomePageAdapter(FragmentManager fragmentManager, String where) {
        super(DIFF_CALLBACK);
        this.where = where;
        this.fragmentManager = fragmentManager;
    }

    /**
     * Inflates the layout matching the view type and wraps it in its ViewHolder;
     * unknown types get the standard layout.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        View itemView;
        if (viewType == AppConstants.VIEW_ITEM_TYPE.VİEW_PAGER) {
            itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.layout_numeric_view_pager, parent, false);
            holder = new PagerViewHolder(itemView);
        } else if (viewType == AppConstants.VIEW_ITEM_TYPE.BLACK_HORİZONTAL) {
            itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.layout_black_horizontal, parent, false);
            holder = new BlackHorizontalViewHolder(itemView);
        } else if (viewType == AppConstants.VIEW_ITEM_TYPE.COLUMNIST) {
            itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.layout_main_columinst_item, parent, false);
            holder = new ColumnistViewHolder(itemView);
        } else if (viewType == AppConstants.VIEW_ITEM_TYPE.PAGİNATİON) {
            // PAGİNATİON is the code getItemViewType gives single news rows under a NEWS section,
            // so those rows get the mobile pager item holder.
            itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.layout_pagination_home_item, parent, false);
            holder = new MobilePagerItemViewHolder(itemView);
        } else if (viewType == AppConstants.VIEW_ITEM_TYPE.PAGİNATİON_TABLET) {
            itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.layout_pagination_list, parent, false);
            holder = new PaginationViewHolder(itemView);
        } else if (viewType == AppConstants.VIEW_ITEM_TYPE.HORİZONTAL_VİEW) {
            itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.layout_horizontal_list, parent, false);
            holder = new HomePageHorizontalListViewHolder(itemView);
        } else if (viewType == AppConstants.VIEW_ITEM_TYPE.EXTERNAL_VİEW) {
            itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.layout_external_view, parent, false);
            holder = new ExternalViewHolder(itemView);
        } else {
            itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.layout_custom_view, parent, false);
            holder = new StandartViewHolder(itemView);
        }
        return holder;
    }

    /**
     * Binds the section or single news item at the given position to its ViewHolder,
     * using the home or category section types depending on where the list is shown.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Any exception thrown while binding, for instance from a null itemList or itemType, is
        // caught below and leaves the holder as inflated, without data.
        try {
            Object object = getItem(position);
            // Section rows: the holder class, chosen through getItemViewType, selects the branch
            // below.
            if (object instanceof News.Datum) {
                item = (News.Datum) object;
                if (holder instanceof PagerViewHolder) {
                    PagerViewHolder pagerViewHolder = (PagerViewHolder) holder;
                    if (item != null) {
                        // Swipe sections on the home screen get the home SWIPE constant; any other
                        // where gets the category one.
                        if (where.equals(AppConstants.FRAGMENT_TAG.HOME_FRAGMENT)) {
                            pagerViewHolder.bind(item, where, fragmentManager, onItemBarListener, updateSwipeRefresh, AppConstants.SECTİON_ITEM_TYPE_HOME.SWIPE);
                        } else
                            pagerViewHolder.bind(item, where, fragmentManager, onItemBarListener, updateSwipeRefresh, AppConstants.SECTİON_ITEM_TYPE_CATEGORY.SWIPE);
                    }
                } else if (holder instanceof ColumnistViewHolder) {
                    ColumnistViewHolder columnistViewHolder = (ColumnistViewHolder) holder;
                    // Two separate scans, each stopping at its first match. E.g. item types [NEWS,
                    // COLUMNISTNET, COLUMNIST] give type1 the id at index 2 and type2 the id at
                    // index 1.
                    for (int i = 0; i < item.itemList.size(); i++) {
                        if (item.itemList.get(i).itemType.equals("COLUMNIST")) {
                            mItemsForColumnisttype1 = item.itemList.get(i).itemId;
                            break;
                        }
                    }
                    for (int i = 0; i < item.itemList.size(); i++) {
                        if (item.itemList.get(i).itemType.equals("COLUMNISTNET")) {
                            mItemsForColumnisttype2 = item.itemList.get(i).itemId;
                            break;
                        }
                    }
                    if (item != null)
                        columnistViewHolder.bind(item, fragmentManager, where, mItemsForColumnisttype1, mItemsForColumnisttype2);

                } else if (holder instanceof HomePageHorizontalListViewHolder) {
                    HomePageHorizontalListViewHolder horizontalListViewHolder = (HomePageHorizontalListViewHolder) holder;
                    if (adapterHorizontal == null) {
                        // Builds a horizontal adapter over the whole section list, using the
                        // category LIST constant when where is HOME_FRAGMENT_CATEGORY and the
                        // general LIST constant otherwise.
                        HorizontalCategoryAdapter adapterHorizontal = new HorizontalCategoryAdapter(this.item.itemList, item.itemList.size(), where, fragmentManager,
                                AppConstants.FRAGMENT_TAG.HOME_FRAGMENT_CATEGORY.equals(where) ? AppConstants.SECTİON_ITEM_TYPE_CATEGORY.LIST : AppConstants.SECTİON_ITEM_TYPE.LIST);
                        horizontalListViewHolder.bind(where, adapterHorizontal);
                    } else adapterHorizontal.notifyDataSetChanged();
                } else if (holder instanceof BlackHorizontalViewHolder) {
                    BlackHorizontalViewHolder blackHorizontalViewHolder = (BlackHorizontalViewHolder) holder;
                    if (item != null)
                        blackHorizontalViewHolder.bind(item, fragmentManager, where);
                } else if (holder instanceof PaginationViewHolder) {
                    PaginationViewHolder paginationViewHolder = (PaginationViewHolder) holder;
                    if (item != null) {
                        // A new grid adapter is built on every bind, sized to the section's full
                        // list and using the column count the holder reports; home and category
                        // screens differ only in the NEWS constant.
                        if (where.equals(AppConstants.FRAGMENT_TAG.HOME_FRAGMENT))
                            this.gridadapter = new PaginationListAdapter(fragmentManager, this.item.itemList, this.item.itemList.size(), paginationViewHolder.findgridCount(), where, AppConstants.SECTİON_ITEM_TYPE_HOME.NEWS);
                        else
                            this.gridadapter = new PaginationListAdapter(fragmentManager, this.item.itemList, this.item.itemList.size(), paginationViewHolder.findgridCount(), where, AppConstants.SECTİON_ITEM_TYPE_CATEGORY.NEWS);
                        paginationViewHolder.setAdapter(gridadapter);
                    }
                } else if (holder instanceof ExternalViewHolder) {
                    ExternalViewHolder externalViewHolder = (ExternalViewHolder) holder;
                    if (item != null) {
                        externalViewHolder.bind(item);
                    }
                }
            }
            // Single news rows are bound only when getItemViewType gave them the mobile pager
            // holder, that is when their section is NEWS; other holders receive no data here.
            if (object instanceof News.Datum.ItemList) {
                if (holder instanceof MobilePagerItemViewHolder) {
                    MobilePagerItemViewHolder mobilePagerItemViewHolder = (MobilePagerItemViewHolder) holder;
                    itemlist = (News.Datum.ItemList) object;
                    if (itemlist != null) {
                        if (where.equals(AppConstants.FRAGMENT_TAG.HOME_FRAGMENT))
                            mobilePagerItemViewHolder.bind(itemlist, where, fragmentManager, AppConstants.SECTİON_ITEM_TYPE_HOME.NEWS);
                        else
                            mobilePagerItemViewHolder.bind(itemlist, where, fragmentManager, AppConstants.SECTİON_ITEM_TYPE_CATEGORY.NEWS);
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Callback handed unchanged to PagerViewHolder.bind for swipe sections.
     */
    public interface onItemBarListener {
        void onItemBarChange(String url, String title, String time, String type);
    }

    /**
     * Also handed unchanged to PagerViewHolder.bind for swipe sections.
     */
    public interface UpdateSwipeRefresh {
        void updateSwipeRefresh(boolean stop);
    }

    /**
     * Sections map by sectionType: SWIPE to pager, COLUMNIST to columnist, EXTERNAL to external,
     * LIST to horizontal, and GALERİ to black horizontal only when where is HOME_FRAGMENT. Gallery
     * sections elsewhere, NEWS sections and any unlisted type fall through to 0.
     */
    @Override
    public int getItemViewType(int position) {
        try {
            Object object = getItem(position);
            if (object instanceof News.Datum) {
                item = (News.Datum) object;
                if (item.sectionType.equals(AppConstants.SECTİON_ITEM_TYPE.SWIPE))
                    return AppConstants.VIEW_ITEM_TYPE.VİEW_PAGER;
                else if (item.sectionType.equals(AppConstants.SECTİON_ITEM_TYPE.COLUMNIST))
                    return AppConstants.VIEW_ITEM_TYPE.COLUMNIST;
                else if (item.sectionType.equals(AppConstants.SECTİON_ITEM_TYPE.GALERİ)) {
                    if (where.equals(AppConstants.FRAGMENT_TAG.HOME_FRAGMENT))
                        return AppConstants.VIEW_ITEM_TYPE.BLACK_HORİZONTAL;
                } else if (item.sectionType.equals(AppConstants.SECTİON_ITEM_TYPE.EXTERNAL)) {
                    return AppConstants.VIEW_ITEM_TYPE.EXTERNAL_VİEW;
                } else if (item.sectionType.equals(AppConstants.SECTİON_ITEM_TYPE.LIST)) {
                    return AppConstants.VIEW_ITEM_TYPE.HORİZONTAL_VİEW;
                } else if (item.sectionType.equals(AppConstants.SECTİON_ITEM_TYPE.NEWS)) {
                }
            } else if (object instanceof News.Datum.ItemList) {
                // The row's own section is the nearest section above it.
                int p = position;
                while (!(getCurrentList().get(p) instanceof News.Datum)) p--;
                // Null placeholders are not sections, so the walk passes over them. If no section
                // lies above, p drops below zero, get throws and the catch yields 0. E.g. rows
                // [NEWS section, row, row]: position 2 walks back to 0 and gets PAGİNATİON.
                if (((News.Datum) getCurrentList().get(p)).sectionType.equals(AppConstants.SECTİON_ITEM_TYPE.NEWS))
                    return AppConstants.VIEW_ITEM_TYPE.PAGİNATİON;
            }
        } catch (Exception e) {
        }
        // Fallback for unmatched sections, rows under non-NEWS sections and any exception, such as
        // a null sectionType.
        return 0;
    }

    /**
     * Calls refreshListener on the holder that PagerViewHolder's static getInstance returns,
     * without looking at this adapter's rows.
     */
    public void refreshListener() {
        PagerViewHolder pagerViewHolder = PagerViewHolder.getInstance();
        pagerViewHolder.refreshListener();
    }

}
