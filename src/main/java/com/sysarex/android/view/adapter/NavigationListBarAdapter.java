/*
 * Fills the navigation drawer with one row per category, all using the same item layout and
 * NavigationMenuDrawerItemViewHolder. Each bind passes the category, the fragment manager, the
 * drawer callback, the position and this adapter itself to the holder.
 */
package com.sysarex.android.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sysarex.android.R;
import com.sysarex.android.model.Category;
import com.sysarex.android.view.viewholders.navigationmenuviewholder.NavigationMenuDrawerItemViewHolder;

import java.util.List;

public class NavigationListBarAdapter extends RecyclerView.Adapter<NavigationMenuDrawerItemViewHolder> {
    List<Category.Data> categoryList;
    /**
     * Holds only the most recently inflated row view.
     */
    View view;
    FragmentManager fragmentManager;
    UpdateDrawerLayout updateDrawerLayout;

    /**
     * Read at bind time, so it should be set before rows bind; rows bound earlier keep the value
     * current then.
     */
    public void setUpdateDrawerLayout(UpdateDrawerLayout updateDrawerLayout) {
        this.updateDrawerLayout = updateDrawerLayout;
    }

    public NavigationListBarAdapter(List<Category.Data> categoryList, FragmentManager fragmentManager) {
        this.categoryList = categoryList;
        this.fragmentManager = fragmentManager;
    }

    @NonNull
    @Override
    public NavigationMenuDrawerItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_navigation_menu_item, parent, false);
        return new NavigationMenuDrawerItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull NavigationMenuDrawerItemViewHolder holder, int position) {
        Category.Data item = categoryList.get(position);
        if (item != null)
            holder.bind(item, fragmentManager, updateDrawerLayout, position, NavigationListBarAdapter.this);
    }

    @Override
    public int getItemCount() {
        // A null or empty list yields zero rows, so onBindViewHolder never indexes into it.
        if (categoryList != null && categoryList.size() > 0)
            return categoryList.size();
        return 0;
    }

    public interface UpdateDrawerLayout {
        void updateDrawer(String title);
    }

}
