/*
 * Wraps a home page row view that needs no binding, storing nothing beyond what
 * RecyclerView.ViewHolder keeps.
 */
package com.sysarex.android.view.viewholders.homePageviewholders;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class GridViewHomePageViewHolder  extends RecyclerView.ViewHolder {
    public GridViewHomePageViewHolder(@NonNull View itemView) {
        super(itemView);
    }

}
