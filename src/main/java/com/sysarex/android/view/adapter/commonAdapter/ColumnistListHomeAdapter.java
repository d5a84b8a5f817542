/*
 * Shows news items as columnist entries in a RecyclerView using HomePageColumnistListViewHolder.
 * The two strings given to the constructor are stored unchanged. For every non-null element, they
 * are forwarded with the FragmentManager to the holder's bind. The row count is the caller's
 * item_count whenever the list has entries, and 0 for a null or empty list, so nothing is bound
 * then.
 */
package com.sysarex.android.view.adapter.commonAdapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sysarex.android.R;
import com.sysarex.android.model.News;
import com.sysarex.android.view.viewholders.homePageviewholders.HomePageColumnistListViewHolder;

import java.util.List;

/**
 * This class is a List Adapter for columnist items which uses RecyclerView.
 *
 * Every item contains {@link News}
 **/
public class ColumnistListHomeAdapter extends RecyclerView.Adapter<HomePageColumnistListViewHolder> {
    List<News.Datum.ItemList> itemList;
    int item_count;
    View view;
    FragmentManager fragmentManager;
    String mItemsForColumnisttype1;
    String mItemsForColumnisttype2;
    public ColumnistListHomeAdapter(FragmentManager fragmentManager, List<News.Datum.ItemList> itemList, int item_count, String mItemsForColumnisttype1, String mItemsForColumnisttype2) {
        this.itemList = itemList;
        this.item_count = item_count;
        this.fragmentManager = fragmentManager;
        this.mItemsForColumnisttype1 = mItemsForColumnisttype1;
        this.mItemsForColumnisttype2 = mItemsForColumnisttype2;
    }

    @NonNull
    @Override
    public HomePageColumnistListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each row is inflated from the columnist horizontal item layout, and the view field ends
        // up holding only the latest one.
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_columnist_horizontal_item, parent, false);
        return new HomePageColumnistListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HomePageColumnistListViewHolder holder, int position) {
        holder.isRecyclable();
        if (itemList != null && itemList.size() > 0) {
            News.Datum.ItemList listElement = itemList.get(position);
            if (listElement != null) {
                // Both strings travel to every row unchanged, so every visible columnist item is
                // bound with the same pair.
                holder.bind(listElement, fragmentManager,mItemsForColumnisttype1,mItemsForColumnisttype2);
            }
        }
    }

    @Override
    public int getItemCount() {
        // Positions up to item_count-1 are read from itemList, so item_count must lie between 1
        // and the list size; for example, 8 items with item_count 5 bind positions 0 to 4.
        if (itemList != null && itemList.size() > 0) {
            return item_count;
        }  else {
            return 0;
        }
    }
}
