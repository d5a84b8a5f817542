/*
 * Fills a vertical list from news or gallery items using CategoryVerticalItemViewHolder. When
 * item_count is 2, news items are bound whole through holder.bind, reading the list back to front.
 * Other news counts and all gallery items are filled field by field through the holder's setters
 * for image, category title, headline text and click listener. getItemCount returns item_count for
 * whichever list is non-empty, so that count limits how far into the list binding reads.
 */
package com.sysarex.android.view.adapter.commonAdapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sysarex.android.R;
import com.sysarex.android.helper.PreferencesManagerHelper;
import com.sysarex.android.model.Gallery;
import com.sysarex.android.model.News;
import com.sysarex.android.view.viewholders.homePageviewholders.CategoryVerticalItemViewHolder;

import java.util.List;

/**
 * This class is a Generic Vertical List Adapter which uses RecyclerView.
 * It shows either {@link News} items or {@link Gallery} items.
 **/
public class VerticalBorderListAdapter extends RecyclerView.Adapter<CategoryVerticalItemViewHolder> {
    List<News.Datum.ItemList> itemList;
    List<Gallery.Datum.ItemList> itemListGallery;
    int item_count;
    View view;
    PreferencesManagerHelper preferencesManagerHelper;
    FragmentManager fragmentManager;

    public VerticalBorderListAdapter(FragmentManager fragmentManager, List<News.Datum.ItemList> itemList, int item_count) {
        this.itemList = itemList;
        this.item_count = item_count;
        this.fragmentManager = fragmentManager;
        // Only the news constructor creates preferencesManagerHelper.
        preferencesManagerHelper= new PreferencesManagerHelper();
    }
    public VerticalBorderListAdapter(List<Gallery.Datum.ItemList> itemListGallery, int item_count, FragmentManager fragmentManager) {
        this.itemListGallery = itemListGallery;
        this.item_count = item_count;
        this.fragmentManager = fragmentManager;
    }

    @NonNull
    @Override
    public CategoryVerticalItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_vertical_list_item, parent, false);
        return new CategoryVerticalItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CategoryVerticalItemViewHolder holder, int position) {
        if (itemList != null && itemList.size() > 0) {

            if(item_count == 2) {
                // Two-item lists are shown from the end of the list
                int lastItemCount = itemList.size()-position -1;
                News.Datum.ItemList listElement = itemList.get(lastItemCount);
                if (listElement != null) {
                    holder.bind(listElement, fragmentManager, itemList);
                }
            }else{
                News.Datum.ItemList listElement = itemList.get(position);
                // The detail image URL is preferred and imageUrl is the fallback; with neither, no
                // image is set on this bind.
                if (listElement.imageUrlDetay != null) {
                    holder.setImageCategory(listElement.imageUrlDetay);
                } else if (listElement.imageUrl != null) {
                    holder.setImageCategory(listElement.imageUrl);
                }

                // The category title is made visible only when the item has one.
                if (listElement.category.title != null) {
                    holder.setCategoryTitleVisibility(true);
                    holder.setTv_category_title(listElement.category.title);
                }
                if (listElement.title != null) {
                    holder.setTv_news_detail(listElement.title);
                }
                // The listener is wired only when both the item id and the category id are
                // present, and the full list goes along with it.
                if (listElement.itemId != null && listElement.category.categoryId !=null) {
                    holder.setListener(listElement.itemId, fragmentManager, listElement.itemType, listElement.videoUrl, listElement.externalUrl, itemList);
                }
            }
        } else if (itemListGallery != null && itemListGallery.size() > 0) {
            Gallery.Datum.ItemList listItem = itemListGallery.get(position);
            if (listItem.imageUrl != null) {
                holder.setImageCategory(listItem.imageUrl);
            }
            if (listItem.title != null) {
                // Gallery rows hide the category title and pass an empty external URL to
                // setListener.
                holder.setCategoryTitleVisibility(false);
                holder.setTv_news_detail(listItem.title);
            }
            if (listItem.itemId != null) {
                holder.setListener(listItem.itemId, fragmentManager, listItem.itemType, listItem.videoUrl, "");
            }
        }
    }

    @Override
    public int getItemCount() {
        // Both branches return item_count, so positions 0 to item_count-1 are read and item_count
        // must not exceed the list size; in two-item mode this shows the last two entries.
        if (itemList != null && itemList.size() > 0) {
            return item_count;
        } else if (itemListGallery != null && itemListGallery.size() > 0) {
            return item_count;
        } else {
            return 0;
        }
    }
}
