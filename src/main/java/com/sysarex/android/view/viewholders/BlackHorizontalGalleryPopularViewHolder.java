/*
 * Shows a titled horizontal strip of items on a black background, as one row of an enclosing list.
 * The constructor looks up the title, list and background views once. Callers then set the title
 * in white through setTitleGallery and hand over an adapter that is already built.
 * setHorizontalGalleryList resets the inner list and installs that adapter on it.
 */
package com.sysarex.android.view.viewholders;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sysarex.android.App;
import com.sysarex.android.R;
import com.sysarex.android.util.LayoutManagerUtils;
import com.sysarex.android.view.adapter.commonAdapter.BlackHorizontalAdapter;
import com.sysarex.android.view.common.NavigationController;

public class BlackHorizontalGalleryPopularViewHolder extends RecyclerView.ViewHolder {

    RecyclerView rec_gallerylist;
    TextView tv_title_gallery;
    LinearLayout lr_backgroundHorizontalPopularLayout;
    NavigationController navigationController;

    public BlackHorizontalGalleryPopularViewHolder(View itemView) {
        super(itemView);
        rec_gallerylist = itemView.findViewById(R.id.rec_rightbargallery__list);
        tv_title_gallery = itemView.findViewById(R.id.tv_title_gallery);
        lr_backgroundHorizontalPopularLayout = itemView.findViewById(R.id.lr_background);
    }

    public void setTitleGallery(String title) {
        tv_title_gallery.setTextColor(App.getContext().getResources().getColor(R.color.colorWhite));
        tv_title_gallery.setText(title);
    }

    public void setHorizontalGalleryList(BlackHorizontalAdapter adapter, String controlParameter) {
        lr_backgroundHorizontalPopularLayout.setBackgroundColor(App.getContext().getResources().getColor(R.color.colorBlack));
        // Clearing the recycled pool and the child views first drops item views made by an earlier
        // adapter, so they are not reused under the new one.
        rec_gallerylist.getRecycledViewPool().clear();
        rec_gallerylist.removeAllViews();
        // The horizontal layout manager is set again on every call, so a list that was already
        // laid out is reset before the new adapter arrives.
        LayoutManagerUtils.setRecyclerHorizontalLayoutManager(rec_gallerylist);
        rec_gallerylist.setHasFixedSize(true);
        rec_gallerylist.setAdapter(adapter);

    }
}
