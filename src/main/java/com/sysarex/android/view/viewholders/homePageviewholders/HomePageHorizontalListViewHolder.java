/*
 * Hosts a horizontal list on the home page and shows its popular title bar only on the category
 * home fragment. bind sets the title bar's visibility from the fragment tag, then replaces the
 * inner adapter.
 */
package com.sysarex.android.view.viewholders.homePageviewholders;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sysarex.android.R;
import com.sysarex.android.constant.AppConstants;
import com.sysarex.android.util.LayoutManagerUtils;
import com.sysarex.android.view.adapter.homePageAdapter.HorizontalCategoryAdapter;

public class HomePageHorizontalListViewHolder extends RecyclerView.ViewHolder {
    RecyclerView recyclerView;
    View lr_title_popular;

    /**
     * fragmentTag must be non-null, since equals is called on it.
     */
    public void bind(String fragmentTag, HorizontalCategoryAdapter adapter) {
        if (fragmentTag.equals(AppConstants.FRAGMENT_TAG.HOME_FRAGMENT_CATEGORY))
            setCategoryView(true);
        else
            setCategoryView(false);

        setHorizontalAdapter(adapter);
    }


    public HomePageHorizontalListViewHolder(@NonNull View itemView) {
        super(itemView);
        recyclerView = itemView.findViewById(R.id.rec_horizontal_list);
        lr_title_popular = itemView.findViewById(R.id.lr_title_popular);
    }

    public void setHorizontalAdapter(HorizontalCategoryAdapter adapter) {
        recyclerView.getRecycledViewPool().clear();
        recyclerView.removeAllViews();
        // Fixed size lets the list skip measuring itself again when its adapter's items change;
        // the pool is cleared first so old holders are not reused.
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);

        LayoutManagerUtils.setRecyclerHorizontalLayoutManager(recyclerView);

        recyclerView.setAdapter(adapter);
    }

    public void setCategoryView(boolean visibility) {

        if (visibility)
            lr_title_popular.setVisibility(View.VISIBLE);
        else
            lr_title_popular.setVisibility(View.GONE);
    }


}
