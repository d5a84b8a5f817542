/*
 * Shows a side list of related items with one of two headers above it, chosen by the screen tag:
 * gallery screens show the gallery header and the news detail screen shows the news header.
 * setHeader and setAdapter do not depend on each other and can be called in either order.
 */
package com.sysarex.android.view.viewholders.commonViewHolders;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sysarex.android.R;
import com.sysarex.android.constant.AppConstants;
import com.sysarex.android.util.ActivityUtils;
import com.sysarex.android.util.LayoutManagerUtils;
import com.sysarex.android.view.adapter.NewsDetailAttractiveNewsAdapter;

public class RightBarListViewHolder extends RecyclerView.ViewHolder {
    RecyclerView rec_attrective_news;
    TextView tv_title_news;
    LinearLayout lr_gallery_left_header;
    LinearLayout lr_header_NewsDetail;


    public RightBarListViewHolder(@NonNull View itemView) {
        super(itemView);
        rec_attrective_news = itemView.findViewById(R.id.rec_rightbar_list);
        tv_title_news = itemView.findViewById(R.id.tv_title_attractive);
        lr_gallery_left_header = itemView.findViewById(R.id.lr_gallery_left);
        lr_header_NewsDetail = itemView.findViewById(R.id.lr_news_detail);
    }

    /**
     * tag must be non-null. A tag matching none of the three constants leaves both headers as they
     * were, which on a recycled holder is the state from its previous binding.
     */
    public void setHeader(String tag) {
        if (tag.equals(AppConstants.FRAGMENT_TAG.VIDEO_GALLERY) || tag.equals(AppConstants.FRAGMENT_TAG.FOTO_GALLERY)) {
            lr_header_NewsDetail.setVisibility(View.GONE);
            lr_gallery_left_header.setVisibility(View.VISIBLE);
        } else if (tag.equals(AppConstants.FRAGMENT_TAG.NEWS_DETAİL_FRAGMENT)) {
            lr_header_NewsDetail.setVisibility(View.VISIBLE);
            lr_gallery_left_header.setVisibility(View.GONE);
        }
    }

    /**
     * Tablets get a 2-column grid and phones a vertical list; the pool and child views are cleared
     * before the new adapter is attached, and context is not read.
     */
    public void setAdapter(NewsDetailAttractiveNewsAdapter adapter, Context context) {
        if (ActivityUtils.isTablet())
            LayoutManagerUtils.setRecyclerGridLayoutManager(rec_attrective_news, 2);
        else
            LayoutManagerUtils.setRecyclerVerticalLayoutManager(rec_attrective_news);

        rec_attrective_news.getRecycledViewPool().clear();
        rec_attrective_news.removeAllViews();
        rec_attrective_news.setAdapter(adapter);
    }
}
