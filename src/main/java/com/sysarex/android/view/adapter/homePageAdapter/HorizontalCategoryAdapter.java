/*
 * Binds news items into a horizontal RecyclerView row. Each cell is inflated from a horizontal
 * item layout and filled by the view holder's bind, which receives the item, the whole list, the
 * fragment manager and the section type. The number of cells comes from the caller-supplied
 * item_count rather than from the list size.
 */
package com.sysarex.android.view.adapter.homePageAdapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sysarex.android.R;
import com.sysarex.android.helper.PreferencesManagerHelper;
import com.sysarex.android.model.News;
import com.sysarex.android.view.viewholders.homePageviewholders.HomePageHorizontalListItemViewHolder;

import java.util.List;

public class HorizontalCategoryAdapter extends RecyclerView.Adapter<HomePageHorizontalListItemViewHolder> {

    List<News.Datum.ItemList> mItems;
    /**
     * Returned as the count whenever the list is non-empty. For example, item_count 5 with 3 items
     * makes positions 3 and 4 throw inside the try block, and those cells stay unbound.
     */
    int item_count;
    String where, sectiontype;
    FragmentManager fragmentManager;
    PreferencesManagerHelper preferencesManagerHelper;


    public HorizontalCategoryAdapter(List<News.Datum.ItemList> mItems, int item_count, String where, FragmentManager fragmentManager, String sectiontype) {
        this.mItems = mItems;
        this.item_count = item_count;
        this.where = where;
        this.sectiontype = sectiontype;
        this.fragmentManager = fragmentManager;
        preferencesManagerHelper = new PreferencesManagerHelper();
    }

    @Override
    public HomePageHorizontalListItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_main_horizontal_item, parent, false);
        return new HomePageHorizontalListItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HomePageHorizontalListItemViewHolder holder, int position) {
        holder.isRecyclable();
        // Any exception from the lookup or from bind is caught and dropped, so that holder keeps
        // whatever it showed before.
        try {
            News.Datum.ItemList item = mItems.get(position);
            if (item != null) {
                holder.bind(item, fragmentManager, mItems, sectiontype);
            }
        } catch (Exception ignore) {
        }
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives zero cells regardless of item_count.
        return (mItems != null && mItems.size() > 0) ? item_count : 0;
    }
}
