/*
 * Wraps a row view that needs no binding; it stores nothing beyond what RecyclerView.ViewHolder
 * keeps.
 */
package com.sysarex.android.view.viewholders.commonViewHolders;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class StandartViewHolder extends RecyclerView.ViewHolder {
    public StandartViewHolder(@NonNull View itemView) {
        super(itemView);
    }


}
