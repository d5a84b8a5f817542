/*
 * Binds a list of Category.ItemList rate entries into drawer menu rows: each row shows the entry's
 * type and kur, and statusExchange receives the entry's change value together with the activity.
 */
package com.sysarex.android.view.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sysarex.android.R;
import com.sysarex.android.model.Category;
import com.sysarex.android.view.viewholders.navigationmenuviewholder.ExchangeBarMenuListItemViewHolder;

import java.util.List;

public class ExchangeBarMenuListAdapter extends RecyclerView.Adapter<ExchangeBarMenuListItemViewHolder> {

    List<Category.ItemList> exchangeTempModelList;
    Activity activity;
    /**
     * Holds only the most recently inflated row view.
     */
    View view;

    /**
     * The list is kept by reference, not copied, so later changes to it appear once the adapter is
     * notified.
     */
    public ExchangeBarMenuListAdapter(List<Category.ItemList> exchangeTempModelList, Activity activity) {
        this.activity = activity;
        this.exchangeTempModelList = exchangeTempModelList;

    }

    @NonNull
    @Override
    public ExchangeBarMenuListItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_exchange_drawer_menu_item,parent,false);
        return new ExchangeBarMenuListItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ExchangeBarMenuListItemViewHolder holder, int position) {

        Category.ItemList exchangeTempModel = exchangeTempModelList.get(position);
        // type and kur are written only when non-null; otherwise a recycled holder keeps what it
        // showed before.
        if(exchangeTempModelList.get(position).type != null){
            holder.setTv_exchange_name(exchangeTempModel.type);
        }

        if(exchangeTempModel.kur != null){
            holder.setTv_value_exchange(exchangeTempModel.kur);
        }

        if(exchangeTempModel != null){
            holder.statusExchange(exchangeTempModel.change,this.activity);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be created before any data arrives.
        return exchangeTempModelList != null && exchangeTempModelList.size() > 0 ? exchangeTempModelList.size() : 0;
    }
}
