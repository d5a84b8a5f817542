/*
 * Binds one text-only news card of a horizontal list (title, category and publish time) and opens
 * the news detail when it is tapped. bind fills the text views, then calls setListener, which
 * captures fullPath, itemId and sectionType for the click.
 */
package com.sysarex.android.view.viewholders.homePageviewholders;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sysarex.android.R;
import com.sysarex.android.helper.PreferencesManagerHelper;
import com.sysarex.android.model.News;
import com.sysarex.android.view.common.NavigationController;

import java.util.List;

public class HomePageHorizontalListItemViewHolder extends RecyclerView.ViewHolder {
    NavigationController navigationController;
    PreferencesManagerHelper preferencesManagerHelper;
    TextView tv_horizontal_title, tv_title_time, tv_hours;

    ConstraintLayout constraintLayout;

    /**
     * itemList.category must be non-null because its title and id are read, and publishDate is
     * shown exactly as given. The click is wired only when itemId and the category id are both
     * non-null; fullPath may still be null.
     */
    public void bind(News.Datum.ItemList itemList, FragmentManager fragmentManager, List<News.Datum.ItemList> arrayList, String sectionType) {
        if (itemList.title != null)
            setTextHorizonTitle(itemList.title);

        if (itemList.category.title != null)
            setTitleCategory(itemList.category.title);

        if (itemList.publishDate != null)
            setHours(itemList.publishDate);

        if (itemList.itemId != null && itemList.category.categoryId != null)
            setListener(fragmentManager, itemList.itemId, arrayList, sectionType, itemList.fullPath);
    }

    public HomePageHorizontalListItemViewHolder(@NonNull View itemView) {
        super(itemView);
        tv_horizontal_title = itemView.findViewById(R.id.tv_title_horizontal);
        tv_title_time = itemView.findViewById(R.id.tv_title_time);
        tv_hours = itemView.findViewById(R.id.tv_hours);
        constraintLayout = itemView.findViewById(R.id.cv_horizontal);
    }

    public void setTextHorizonTitle(String text) {
        tv_horizontal_title.setText(text);
    }

    public void setHours(String text) {
        tv_hours.setText(text);
    }

    /**
     * bind passes the category title here, and it is written into tv_title_time.
     */
    public void setTitleCategory(String text) {
        tv_title_time.setText(text);
    }

    /**
     * The click opens the news detail by fullpath and itemId and passes sectionType on;
     * arrayList is not read.
     */
    public void setListener(FragmentManager fragmentManager, String itemId, List<News.Datum.ItemList> arrayList, String sectionType, String fullpath) {
        constraintLayout.setOnClickListener(v -> {
            // A new NavigationController is built on each tap from the FragmentManager captured at
            // bind time.
            navigationController = new NavigationController(fragmentManager);
            navigationController.navigateToHomeNewNewsDetailActivity(fullpath, itemId, sectionType);
        });
    }

}
