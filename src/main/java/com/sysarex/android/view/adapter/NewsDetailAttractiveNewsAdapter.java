/*
 * Lists related news items on the news detail screen, one NewsDetailAttractiveNewsItemViewHolder
 * per row. The row count comes from countItem rather than the list size. Each bind passes the
 * fragment manager, the rotation tag, the position and the section type on to the holder.
 */
package com.sysarex.android.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sysarex.android.R;
import com.sysarex.android.model.NewsDetailModel;
import com.sysarex.android.view.viewholders.newsDetailviewholders.NewsDetailAttractiveNewsItemViewHolder;
import com.common.library.data.model.sysarex.AuthorDetailModel;

import java.util.List;

public class NewsDetailAttractiveNewsAdapter extends RecyclerView.Adapter<NewsDetailAttractiveNewsItemViewHolder> {

    List<NewsDetailModel.Data.RelatedNews> mItems;
    List<AuthorDetailModel.Data.ItemList> mItemsAuthor;
    String rotation;
    FragmentManager fragmentManager;
    /**
     * Row count while mItems is non-empty. Below the list size it caps the rows shown; above it,
     * the extra positions make get throw, and the catch leaves those rows unbound.
     */
    int countItem;
    String sectiontype;

    public NewsDetailAttractiveNewsAdapter(List<NewsDetailModel.Data.RelatedNews> mItems, String rotation, FragmentManager fragmentManager, int countItem, String sectiontype) {
        this.mItems = mItems;
        this.rotation = rotation;
        this.fragmentManager = fragmentManager;
        this.countItem = countItem;
        this.sectiontype = sectiontype;
    }

    @NonNull
    @Override
    public NewsDetailAttractiveNewsItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_attractive_news_item, parent, false);
        return new NewsDetailAttractiveNewsItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull NewsDetailAttractiveNewsItemViewHolder holder, int position) {
        try {
            if (mItems != null && mItems.size() > 0) {
                NewsDetailModel.Data.RelatedNews item = mItems.get(position);
                if (item != null)
                    holder.bind(item, fragmentManager, rotation, position, sectiontype);
            } else {
                AuthorDetailModel.Data.ItemList item = mItemsAuthor.get(position);
                if (item != null)
                    holder.bind(item, fragmentManager, rotation, position);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public int getItemCount() {
        // A null or empty related-news list gives zero rows, whatever countItem says.
        if (mItems != null && mItems.size() > 0)
            return countItem;
        return 0;
    }
}
