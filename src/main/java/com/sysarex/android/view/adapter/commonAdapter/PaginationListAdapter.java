/*
 * Feeds a grid RecyclerView with either news or gallery items. Each constructor sets one list, a
 * grid column count and a where tag. Later pages arrive through setItemList or setItemListGallery,
 * which append to the held list and redraw. onBindViewHolder gives PaginationItemViewHolder a news
 * item with sectiontype, or otherwise a gallery item. getItemCount uses where to pick the list,
 * and for 3 or 4 columns it trims the count to whole rows.
 */
package com.sysarex.android.view.adapter.commonAdapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sysarex.android.R;
import com.sysarex.android.constant.AppConstants;
import com.sysarex.android.helper.PreferencesManagerHelper;
import com.sysarex.android.model.Gallery;
import com.sysarex.android.model.News;
import com.sysarex.android.model.Search;
import com.sysarex.android.view.viewholders.commonViewHolders.PaginationItemViewHolder;

import java.util.List;

/**
 * This class is a Generic Grid List Adapter which uses RecyclerView.
 * It shows either {@link News} items or {@link Gallery} items and trims
 * the item count to whole rows of the grid.
 **/
public class PaginationListAdapter extends RecyclerView.Adapter<PaginationItemViewHolder> {
    String sectiontype;
    View view;
    PreferencesManagerHelper preferencesManagerHelper;
    int item_count;
    int grid_item_count;
    FragmentManager fragmentManager;
    List<News.Datum.ItemList> itemList;
    List<Gallery.Datum.ItemList> itemListGallery;
    List<Search.Data.ItemList> itemListSearch;
    String where;

    /**
     * Only this news constructor sets sectiontype and creates preferencesManagerHelper.
     */
    public PaginationListAdapter(FragmentManager fragmentManager, List<News.Datum.ItemList> itemList, int item_count, int grid_item_count, String where, String sectiontype) {
        this.itemList = itemList;
        this.item_count = item_count;
        this.fragmentManager = fragmentManager;
        this.grid_item_count = grid_item_count;
        this.where = where;
        this.sectiontype = sectiontype;
        preferencesManagerHelper = new PreferencesManagerHelper();
    }

    public PaginationListAdapter(List<Gallery.Datum.ItemList> itemListGallery, int item_count, FragmentManager fragmentManager, int grid_item_count, String where) {
        this.itemListGallery = itemListGallery;
        this.item_count = item_count;
        this.fragmentManager = fragmentManager;
        this.grid_item_count = grid_item_count;
        this.where = where;
    }

    /**
     * This method sets the paginated inputs to Adapter.
     **/
    public void setItemList(List<News.Datum.ItemList> list) {
        // addAll appends to the same list object handed to the constructor, so the caller's list
        // grows too; only call this after the news constructor, since otherwise the list is null.
        itemList.addAll(list);
        // notifyDataSetChanged rebinds every visible row, and getItemCount then trims the longer
        // list again.
        notifyDataSetChanged();
    }
    public void setItemListGallery(List<Gallery.Datum.ItemList> list) {
        // Same contract for gallery pages: this needs the gallery constructor, whose list receives
        // the appended items.
        itemListGallery.addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public PaginationItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_home_grid_item_view, parent, false);
        return new PaginationItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PaginationItemViewHolder holder, int position) {
        // News takes priority; the gallery list is consulted only when the news list is null or
        // empty.
        if (itemList != null && itemList.size() > 0) {
            News.Datum.ItemList listItem = itemList.get(position);
            if (listItem != null) {
                holder.bind(listItem, fragmentManager, sectiontype);
            }
        } else if (itemListGallery != null && itemListGallery.size() > 0) {
            Gallery.Datum.ItemList listItem = itemListGallery.get(position);
            if (listItem != null) {
                holder.bind(listItem, fragmentManager);
            }
        }
    }

    @Override
    public int getItemCount() {
        // where is compared with equals, so it must be non-null, and any tag other than the four
        // handled ones yields 0 rows.
        if (where.equals(AppConstants.FRAGMENT_TAG.HOME_FRAGMENT) || where.equals(AppConstants.FRAGMENT_TAG.HOME_FRAGMENT_CATEGORY)) {
            if (itemList != null && itemList.size() > 0) {
                // Example: 10 news items in 3 columns leave 10 % 3 = 1 as the remainder, so 9 are
                // shown and the tenth waits for the next page to fill its row.
                if (grid_item_count == 3) {
                    if (itemList.size() % 3 == 0) {
                        // When the size already divides evenly, the whole list is shown.
                        return itemList.size();
                    } else {
                        int remainder = itemList.size() % 3;
                        return itemList.size() - remainder;
                    }
                } else if (grid_item_count == 4) {
                    if (itemList.size() % 4 == 0) {
                        return itemList.size();
                    } else {
                        // With 4 columns, 10 items leave a remainder of 2, so 8 are shown.
                        int remainder = itemList.size() % 4;
                        return itemList.size() - remainder;
                    }
                } else {
                    // Any other column count falls back to item_count, which must not exceed the
                    // list size.
                    return item_count;
                }
            } else {
                return 0;
            }
        } else if (where.equals(AppConstants.FRAGMENT_TAG.VIDEO_GALLERY) || where.equals(AppConstants.FRAGMENT_TAG.FOTO_GALLERY)) {
            // Gallery tags use the gallery list with the same trimming; 7 items show 6 in 3
            // columns and 4 in 4 columns.
            if (itemListGallery != null && itemListGallery.size() > 0) {
                if (grid_item_count == 3) {
                    if (itemListGallery.size() % 3 == 0) {
                        return itemListGallery.size();
                    } else {
                        int remainder = itemListGallery.size() % 3;
                        return itemListGallery.size() - remainder;
                    }
                } else if (grid_item_count == 4) {
                    if (itemListGallery.size() % 4 == 0) {
                        return itemListGallery.size();
                    } else {
                        int remainder = itemListGallery.size() % 4;
                        return itemListGallery.size() - remainder;
                    }
                } else {
                    return item_count;
                }
            } else {
                return 0;
            }
        } else {
            return 0;

        }
    }
}
