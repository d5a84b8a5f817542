/*
 * Binds one small card in a news-detail list from one of four item models. An author item gets a
 * title and a tap to its author page, and a related-news item gets a title, an image and a tap to
 * its detail screen. Search and news items get only an image. The first two also decide whether
 * the card's left line shows, from device type, adapter position and orientation. Tap handlers go
 * on the card's clickable layout and do their navigation at tap time, from the id and fragment
 * manager captured at bind.
 */
package com.sysarex.android.view.viewholders.newsDetailviewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sysarex.android.R;
import com.sysarex.android.model.News;
import com.sysarex.android.model.NewsDetailModel;
import com.sysarex.android.model.Search;
import com.sysarex.android.util.ActivityUtils;
import com.sysarex.android.util.CommonNavigate;
import com.sysarex.android.view.common.NavigationController;
import com.common.library.data.model.sysarex.AuthorDetailModel;
import com.common.library.util.UtilityCommon;

public class NewsDetailAttractiveNewsItemViewHolder extends RecyclerView.ViewHolder {
    NavigationController navigationController;
    TextView tv_horizontal_title;
    ConstraintLayout conLeftLine, conBottomLine, constraintLayoutClick;
    ImageView img_tab;

    public NewsDetailAttractiveNewsItemViewHolder(@NonNull View itemView) {
        super(itemView);
        tv_horizontal_title = itemView.findViewById(R.id.tv_title_horizontal);
        conLeftLine = itemView.findViewById(R.id.cv_line_left);
        conBottomLine = itemView.findViewById(R.id.cv_line_bottom);
        constraintLayoutClick = itemView.findViewById(R.id.cv_horizontal);
        img_tab = itemView.findViewById(R.id.img_tab);
    }

    /**
     * A null title or item id leaves that view or tap handler as it already was on this holder.
     */
    public void bind(AuthorDetailModel.Data.ItemList authorItemList, FragmentManager fragmentManager, String screenOrientation, int adapterPosition) {
        if (authorItemList.getTitle() != null) {
            setTextHorizonTitle(authorItemList.getTitle());
        }


        // On a tablet, odd positions hide the left line and even ones show it: position 3 hides
        // it, position 4 shows it. Phones always hide it.
        if (ActivityUtils.isTablet()) {
            if (adapterPosition % 2 != 0) {
                visibleLine(true);
            } else {
                visibleLine(false);
            }
        } else {
            visibleLine(true);
        }

        // This runs after the position rule, so a tablet in landscape hides the left line at every
        // position. The string must match "LANDSCAPE" exactly.
        if (screenOrientation != null && screenOrientation.equals("LANDSCAPE")) {
            if (ActivityUtils.isTablet()) {
                visibleLine(true);
            }
        }



        if (authorItemList.getItemId() != null) {
            setListenerAuthor(authorItemList.getItemId(), fragmentManager);
        }

    }

    /**
     * Same line rules as the author bind. sectionType is only passed on to the detail navigation.
     */
    public void bind(NewsDetailModel.Data.RelatedNews relatedNews, FragmentManager fragmentManager, String screenOrientation, int adapterPosition, String sectionType) {
        if (relatedNews.title != null) {
            setTextHorizonTitle(relatedNews.title);
        }

        if (relatedNews.imageUrl != null) {
            setImage(relatedNews.imageUrl);
        }

        if (ActivityUtils.isTablet()) {
            if (adapterPosition % 2 != 0) {
                visibleLine(true);
            } else {
                visibleLine(false);
            }
        } else {
            visibleLine(true);
        }

        if (screenOrientation != null && screenOrientation.equals("LANDSCAPE")) {
            if (ActivityUtils.isTablet()) {
                visibleLine(true);
            }
        }

        if (relatedNews.itemId != null) {
            setListenerNewsDetail(relatedNews.itemId, fragmentManager, sectionType);
        }
    }

    /**
     * Only the image is set here. Title, left line and tap handler are left as they are.
     */
    public void bind(Search.Data.ItemList itemListSearch) {


        if (itemListSearch.imageUrl != null) {
            setImage(itemListSearch.imageUrl);
        }
    }

    public void bind(News.Datum.ItemList itemListNews) {
        if (itemListNews.imageUrl != null) {
            setImage(itemListNews.imageUrl);
        }
    }

    public void setTextHorizonTitle(String title) {
        tv_horizontal_title.setText(title);
    }

    /**
     * True sets the left line to GONE and false sets it to VISIBLE. The bottom line is not
     * touched.
     */
    public void visibleLine(boolean visible) {
        if (visible) {
            conLeftLine.setVisibility(View.GONE);
        } else {
            conLeftLine.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Replaces any earlier click listener on the card. The id is captured now, and the context is
     * read from itemView when the card is tapped.
     */
    public void setListenerAuthor(String id, FragmentManager fragmentManager) {
        constraintLayoutClick.setOnClickListener(view -> {
            navigationController = new NavigationController(fragmentManager);
            CommonNavigate.navigateToAuthorDetail(fragmentManager, itemView.getContext(), id);
        });
    }

    public void setImage(String url) {
        UtilityCommon.getCustomGlide(img_tab).load(url).into(img_tab);
    }

    /**
     * Builds a NavigationController from the fragment manager on each tap, then opens the news
     * detail with the id and section type captured at bind time.
     */
    public void setListenerNewsDetail(String id, FragmentManager fragmentManager, String sectionType) {
        constraintLayoutClick.setOnClickListener(view -> {
            navigationController = new NavigationController(fragmentManager);
            navigationController.navigateToHomeNewsDetailActivity(id, sectionType);
        });
    }

}
