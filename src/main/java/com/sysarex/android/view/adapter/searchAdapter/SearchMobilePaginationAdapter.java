/*
 * Shows paged search results with the same row layout and view holder as the home pagination list.
 * Items come from the PagedList submitted to PagedListAdapter, which compares successive lists
 * with DIFF_CALLBACK. Each loaded item is bound with the where value, the fragment manager and the
 * search NEWS section type.
 */
package com.sysarex.android.view.adapter.searchAdapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;

import com.sysarex.android.R;
import com.sysarex.android.constant.AppConstants;
import com.sysarex.android.helper.PreferencesManagerHelper;
import com.sysarex.android.model.Search;
import com.sysarex.android.view.viewholders.homePageviewholders.MobilePagerItemViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class SearchMobilePaginationAdapter extends PagedListAdapter<Search.Data.ItemList, MobilePagerItemViewHolder> {

    /**
     * Both identity and content are decided by itemId alone, so an item that keeps its id but
     * changes other fields is not rebound. areItemsTheSame uses Objects.equals, which treats two
     * null ids as equal without throwing. areContentsTheSame calls equals on the old id and needs
     * it non-null.
     */
    private static DiffUtil.ItemCallback<Search.Data.ItemList> DIFF_CALLBACK = new DiffUtil.ItemCallback<Search.Data.ItemList>() {
        @Override
        public boolean areItemsTheSame(Search.Data.ItemList oldItem, Search.Data.ItemList newItem) {
            return Objects.equals(oldItem.itemId, newItem.itemId);
        }

        @Override
        public boolean areContentsTheSame(Search.Data.ItemList oldItem, Search.Data.ItemList newItem) {
            return oldItem.itemId.equals(newItem.itemId);
        }
    };

    /**
     * Rows are filled through getItem from the submitted PagedList, not from mItems.
     */
    List<Search.Data.ItemList> mItems = new ArrayList<>();
    FragmentManager fragmentManager;
    String where;
    PreferencesManagerHelper preferencesManagerHelper;


    public SearchMobilePaginationAdapter(FragmentManager fragmentManager, String where) {
        super(DIFF_CALLBACK);
        this.where = where;
        this.fragmentManager = fragmentManager;
        preferencesManagerHelper = new PreferencesManagerHelper();
    }

    @Override
    public MobilePagerItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_pagination_home_item, parent, false);
        return new MobilePagerItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MobilePagerItemViewHolder holder, int position) {
        // getItem returns null for a placeholder whose page has not loaded yet, and such a
        // position is left unbound until its data arrives.
        Search.Data.ItemList item = getItem(position);
        if (item != null) {
            holder.bind(item, where, fragmentManager, AppConstants.SECTİON_ITEM_TYPE_SEARCH.NEWS);
        }
    }

}
