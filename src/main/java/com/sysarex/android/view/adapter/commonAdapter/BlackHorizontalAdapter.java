/*
 * Fills a horizontal RecyclerView from one of two sources. Each constructor sets only the news
 * list or only the gallery list, and both binding and counting check the news list first and then
 * the gallery list. onCreateViewHolder inflates a black horizontal item. onBindViewHolder hands
 * the element at the position, together with the FragmentManager, to the shared
 * CategoryVerticalItemViewHolder and skips null elements. getItemCount decides how many positions
 * are bound.
 */
package com.sysarex.android.view.adapter.commonAdapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sysarex.android.R;
import com.sysarex.android.model.Gallery;
import com.sysarex.android.model.News;
import com.sysarex.android.view.viewholders.homePageviewholders.CategoryVerticalItemViewHolder;

import java.util.List;

/**
 * This class is a Generic Horizontal List Adapter which uses RecyclerView.
 * It shows either {@link News} items or {@link Gallery} items.
 **/

public class BlackHorizontalAdapter extends RecyclerView.Adapter<CategoryVerticalItemViewHolder> {
    List<News.Datum.ItemList> itemList;
    List<Gallery.Datum.ItemList> itemListGallery;
    int item_count;
    View view;

    FragmentManager fragmentManager;

    /**
     * In the news constructor, item_count caps how many news items are shown rather than matching
     * the list.
     */
    public BlackHorizontalAdapter(FragmentManager fragmentManager, List<News.Datum.ItemList> itemList, int item_count) {
        this.itemList = itemList;
        this.item_count = item_count;
        this.fragmentManager = fragmentManager;
    }
    public BlackHorizontalAdapter(List<Gallery.Datum.ItemList> itemListGallery, int item_count, FragmentManager fragmentManager) {
        this.itemListGallery = itemListGallery;
        this.item_count = item_count;
        this.fragmentManager = fragmentManager;
    }

    @NonNull
    @Override
    public CategoryVerticalItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The view field keeps only the row inflated most recently.
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_black_horizontal_list_item, parent, false);
        return new CategoryVerticalItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CategoryVerticalItemViewHolder holder, int position) {
        holder.isRecyclable();
        if (itemList != null && itemList.size() > 0) {
            News.Datum.ItemList listElement = itemList.get(position);
            // A null entry leaves the holder unbound, so it still shows whatever an earlier bind
            // put there.
            if (listElement != null) {
                holder.bind(listElement, fragmentManager);
            }
        } else if (itemListGallery != null && itemListGallery.size() > 0) {
            Gallery.Datum.ItemList listElement = itemListGallery.get(position);
            if (listElement != null) {
                holder.bind(listElement, fragmentManager);
            }
        }
    }

    @Override
    public int getItemCount() {
        // For news the configured item_count is returned, not the list size, so it must not exceed
        // that size; for example, 10 news items with item_count 4 show the first four. Gallery
        // lists are shown in full, and a null or empty source gives 0 rows.
        if (itemList != null && itemList.size() > 0) {
            return item_count;
        } else if (itemListGallery != null && itemListGallery.size() > 0) {
            return itemListGallery.size();
        } else {
            return 0;
        }
    }
}
