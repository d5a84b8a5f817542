/*
 * Supplies home-page pagination rows to MobilePagerItemViewHolder from one of two sources: news
 * items or search items. The news list takes priority whenever it is non-empty. getItemCount and
 * onBindViewHolder test the sources in the same order, so a position always indexes the list that
 * was counted. The constructor sets only the news list and leaves itemListSearch null.
 */
package com.sysarex.android.view.adapter.homePageAdapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sysarex.android.R;
import com.sysarex.android.constant.AppConstants;
import com.sysarex.android.model.News;
import com.sysarex.android.model.Search;
import com.sysarex.android.view.viewholders.homePageviewholders.MobilePagerItemViewHolder;

import java.util.List;

public class MobilePagerItemAdapter extends RecyclerView.Adapter<MobilePagerItemViewHolder> {

    List<News.Datum.ItemList> itemList;
    /**
     * Read only when itemList is null or empty.
     */
    List<Search.Data.ItemList> itemListSearch;
    FragmentManager fragmentManager;
    String where, sectiontype;


    public MobilePagerItemAdapter(List<News.Datum.ItemList> itemList, FragmentManager fragmentManager, String where, String sectionType) {
        this.itemList = itemList;
        this.fragmentManager = fragmentManager;
        this.where = where;
        this.sectiontype = sectionType;
    }


    @Override
    public MobilePagerItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_pagination_home_item, parent, false);
        return new MobilePagerItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MobilePagerItemViewHolder holder, int position) {
        // Same precedence as getItemCount, so a bound position never exceeds the size of the list
        // it reads from.
        if (itemList != null && itemList.size() > 0) {
            News.Datum.ItemList item = itemList.get(position);
            if (item != null) {
                holder.bind(item, where, fragmentManager, sectiontype);
            }
        } else if (itemListSearch != null && itemListSearch.size() > 0) {
            Search.Data.ItemList item = itemListSearch.get(position);
            if (item != null) {
                // Search items are bound with the fixed search NEWS section type, not with the
                // sectiontype field.
                holder.bind(item, where, fragmentManager, AppConstants.SECTİON_ITEM_TYPE_SEARCH.NEWS);
            }
        }
    }

    @Override
    public int getItemCount() {
        // For example, an empty itemList with 4 search items gives 4. Both lists empty or null
        // gives 0.
        if (itemList != null && itemList.size() > 0) {
            return itemList.size();
        } else if (itemListSearch != null && itemListSearch.size() > 0) {
            return itemListSearch.size();
        } else {
            return 0;
        }
    }
}
