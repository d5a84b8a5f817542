/*
 * Binds gallery items to pagination rows in a RecyclerView. Each row inflates the gallery
 * pagination layout, and GalleryMobilePaginationItemViewHolder.bind receives the item and the
 * FragmentManager. The row count is the full list size, so every item the list holds is shown.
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
import com.sysarex.android.view.viewholders.GalleryMobilePaginationItemViewHolder;

import java.util.List;

/**
 *
 *This Adapter is Pagination Adapter for gallery.
 *
 **/
public class GalleryMobilePaginationAdapter extends RecyclerView.Adapter<GalleryMobilePaginationItemViewHolder> {
    List<Gallery.Datum.ItemList> itemList;
    int item_count;
    FragmentManager fragmentManager;
    String where;

    public GalleryMobilePaginationAdapter(List<Gallery.Datum.ItemList> itemList, int item_count, FragmentManager fragmentManager, String where) {
        this.itemList = itemList;
        this.item_count = item_count;
        this.fragmentManager = fragmentManager;
        this.where = where;
    }

    @NonNull
    @Override
    public GalleryMobilePaginationItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_gallery_pagination_view_item, parent, false);
        return new GalleryMobilePaginationItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull GalleryMobilePaginationItemViewHolder holder, int position) {
        // itemList is read without a null check; this method only runs for positions below a
        // positive count, and that count requires a non-empty list.
        Gallery.Datum.ItemList listItem = itemList.get(position);
        // A null entry is skipped, so that holder keeps whatever an earlier bind put there.
        if (listItem != null) {
            holder.bind(listItem, fragmentManager);
        }
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives 0 rows, so onBindViewHolder is never reached in that case.
        if (itemList != null && itemList.size() > 0) {
            return itemList.size();
        } else {
            return 0;
        }
    }
}
