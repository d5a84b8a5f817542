/*
 * Drives the news detail screen from a mixed list: a NewsDetail header, a List of RelatedNews, and
 * next-news entries of News.Datum.ItemList or Search.Data.ItemList. getItemViewType turns each
 * entry's runtime class into a layout code, and onCreateViewHolder inflates the header, the
 * related-news grid or the standard layout. onBindViewHolder fills only the header and the grid.
 * The related-news list is typed as a grid only while ActivityUtils.getRotateStatus() returns 1.
 */
package com.sysarex.android.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sysarex.android.App;
import com.sysarex.android.R;
import com.sysarex.android.constant.AppConstants;
import com.sysarex.android.model.News;
import com.sysarex.android.model.NewsDetailModel;
import com.sysarex.android.model.Search;
import com.sysarex.android.util.ActivityUtils;
import com.sysarex.android.view.viewholders.commonViewHolders.RightBarListViewHolder;
import com.sysarex.android.view.viewholders.commonViewHolders.StandartViewHolder;
import com.sysarex.android.view.viewholders.newsDetailviewholders.NewsDetailViewHolder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class NewsDetailPageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    FragmentManager fragmentManager;
    /**
     * Mixed entries whose runtime class decides the row type; setItems replaces the whole list.
     */
    List<Object> mItems = new ArrayList<>();
    String where,nextNewsId,sectionType;
    OnItemProgressUpdate onItemProgressUpdate;

    public void setOnItemProgressUpdate(OnItemProgressUpdate onItemProgressUpdate) {
        this.onItemProgressUpdate = onItemProgressUpdate;
    }

    public NewsDetailPageAdapter(FragmentManager fragmentManager, String where, String nextNewsId, String sectionType) {
        this.fragmentManager = fragmentManager;
        this.where = where;
        this.nextNewsId = nextNewsId;
        this.sectionType = sectionType;
    }

    /**
     * Keeps the caller's list object itself rather than a copy, and redraws every row; a null list
     * gives zero rows.
     */
    public void setItems(List<Object> list) {
        this.mItems = list;
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        View itemView;
        if (viewType == AppConstants.VIEW_ITEM_TYPE_NEWS_DETAİL.HEADER_VİEW_NEWS_DETAİL) {
            itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.layout_news_detail, parent, false);
            holder = new NewsDetailViewHolder(itemView);
        } else if (viewType == AppConstants.VIEW_ITEM_TYPE_NEWS_DETAİL.GRİD_ATTRACTİVE_NEWS) {
            itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.layout_right_bar_list, parent, false);
            holder = new RightBarListViewHolder(itemView);
        } else {
            // Other types get the standard layout, and onBindViewHolder binds nothing into it.
            itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.layout_custom_view, parent, false);
            holder = new StandartViewHolder(itemView);
        }
        return holder;
    }

    @Override
    public int getItemCount() {
        if (mItems != null && mItems.size() > 0)
            return mItems.size();
        return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        try {
            // The holder class, not the entry, picks the branch, and the entry is cast to match. A
            // mismatch throws ClassCastException, which the catch absorbs, leaving the row empty.
            Object object = mItems.get(position);
            if (holder instanceof NewsDetailViewHolder) {
                NewsDetailViewHolder newsDetailViewHolder = (NewsDetailViewHolder) holder;
                NewsDetailModel.Data.NewsDetail item = (NewsDetailModel.Data.NewsDetail) object;
                if (item != null)
                    newsDetailViewHolder.bind(item,onItemProgressUpdate,holder.itemView.getContext());
            } else if (holder instanceof RightBarListViewHolder) {
                RightBarListViewHolder rightBarListViewHolder = (RightBarListViewHolder) holder;
                List<NewsDetailModel.Data.RelatedNews> item = (List<NewsDetailModel.Data.RelatedNews>) object;
                // A fresh inner adapter is built on every bind. Its countItem is the list size, so
                // every related item shows; it also gets the portrait rotation tag and this
                // adapter's section type. The header text comes from where.
                NewsDetailAttractiveNewsAdapter newsDetailAttractiveNewsAdapter = new NewsDetailAttractiveNewsAdapter(item, "PORTRA\u0130T", fragmentManager,item.size(),sectionType);
                rightBarListViewHolder.setHeader(where);
                rightBarListViewHolder.setAdapter(newsDetailAttractiveNewsAdapter,App.getContext());
            }
        }catch (Exception e){

        }
    }


    /**
     * True when at least one element's exact runtime class is clazz; subclasses and nulls don't
     * count. E.g. [null, RelatedNews] gives true, and an empty collection gives false.
     */
    private static boolean checkType(Collection<?> c, Class<?> clazz) {
        for (Object item : c)
            if (item != null && item.getClass() == clazz)
                return true;
        return false;
    }


    @Override
    public int getItemViewType(int position) {
        try {
            Object object = mItems.get(position);
            // Only this branch has a List case: a list becomes the related-news grid if checkType
            // finds a RelatedNews element. In the other branch a List entry falls to 0.
            if ((ActivityUtils.getRotateStatus()) == 1) {
                if (object instanceof NewsDetailModel.Data.NewsDetail) {
                    return AppConstants.VIEW_ITEM_TYPE_NEWS_DETAİL.HEADER_VİEW_NEWS_DETAİL;
                } else if (object instanceof List) {
                    List<NewsDetailModel.Data.RelatedNews> list = (List<NewsDetailModel.Data.RelatedNews>) object;
                    if (checkType(list, NewsDetailModel.Data.RelatedNews.class))
                        return AppConstants.VIEW_ITEM_TYPE_NEWS_DETAİL.GRİD_ATTRACTİVE_NEWS;
                } else if (object instanceof News.Datum.ItemList) {
                    return AppConstants.VIEW_ITEM_TYPE_NEWS_DETAİL.NEXT_NEWS_LAYOUT;
                }else if (object instanceof Search.Data.ItemList) {
                    return AppConstants.VIEW_ITEM_TYPE_NEWS_DETAİL.NEXT_NEWS_LAYOUT;
                }
            }
            else {
                if (object instanceof NewsDetailModel.Data.NewsDetail) {
                    return AppConstants.VIEW_ITEM_TYPE_NEWS_DETAİL.HEADER_VİEW_NEWS_DETAİL;
                } else if (object instanceof News.Datum.ItemList) {
                    return AppConstants.VIEW_ITEM_TYPE_NEWS_DETAİL.NEXT_NEWS_LAYOUT;
                } else if (object instanceof Search.Data.ItemList) {
                    return AppConstants.VIEW_ITEM_TYPE_NEWS_DETAİL.NEXT_NEWS_LAYOUT;
                }
            }
        } catch (Exception e) {

        }
        // Fallback for unmatched entries and for exceptions, such as a position outside mItems.
        return 0;
    }

    /**
     * Handed to NewsDetailViewHolder.bind together with the row's context.
     */
    public interface OnItemProgressUpdate{
        void onItemBarChange(boolean show);
    }
}
