/*
 * Shows paged search results as grid cells through PaginationItemViewHolder. Items come from the
 * PagedList submitted to PagedListAdapter, diffed by itemId. Views are inflated with the Activity
 * passed in. Each loaded item is bound with the fragment manager and the search NEWS section type.
 */
package com.sysarex.android.view.adapter.searchAdapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;

import com.sysarex.android.R;
import com.sysarex.android.constant.AppConstants;
import com.sysarex.android.model.Search;
import com.sysarex.android.view.viewholders.commonViewHolders.PaginationItemViewHolder;

import java.util.ArrayList;
import java.util.List;

public class SearchPaginationAdapter extends PagedListAdapter<Search.Data.ItemList, PaginationItemViewHolder> {

    /**
     * Both callbacks call equals on the old item's itemId, so every item must carry a non-null id.
     * Two items with equal ids count as the same and unchanged.
     */
    private static DiffUtil.ItemCallback<Search.Data.ItemList> DIFF_CALLBACK = new DiffUtil.ItemCallback<Search.Data.ItemList>() {
        @Override
        public boolean areItemsTheSame(Search.Data.ItemList oldItem, Search.Data.ItemList newItem) {
            return oldItem.itemId.equals(newItem.itemId);
        }

        @Override
        public boolean areContentsTheSame(Search.Data.ItemList oldItem, Search.Data.ItemList newItem) {
            return oldItem.itemId.equals(newItem.itemId);
        }
    };


    List<Search.Data.ItemList> mItems = new ArrayList<>();

    /**
     * Used as the inflater context, so cell views take this Activity's theme.
     */
    Activity activity;
    String where;
    FragmentManager fragmentManager;

    public SearchPaginationAdapter(Activity activity, FragmentManager fragmentManager, String where) {
        super(DIFF_CALLBACK);
        this.activity = activity;
        this.where = where;
        this.fragmentManager = fragmentManager;
    }

    @Override
    public PaginationItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates from the stored Activity rather than from parent's context.
        View view = LayoutInflater.from(activity).inflate(R.layout.layout_home_grid_item_view, parent, false);
        return new PaginationItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PaginationItemViewHolder holder, int position) {
        // A null result is a placeholder for a page not yet loaded, and the holder is left unbound
        // until the item arrives.
        Search.Data.ItemList item = getItem(position);
        if (item != null) {
            holder.bind(item, fragmentManager, AppConstants.SECTİON_ITEM_TYPE_SEARCH.NEWS);
        }
    }

}
