/*
 * A grid cell that shows an image and a title for a gallery item, a search result or a news item,
 * and opens the matching screen when tapped. Each bind overload fills the fields that are non-null
 * and then calls setListener with that model's ids. It passes empty strings or "NOTYPE" for values
 * the model does not have. The click handler chooses a destination from itemType: photo, news,
 * video, columnist or external content.
 */
package com.sysarex.android.view.viewholders.commonViewHolders;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sysarex.android.App;
import com.sysarex.android.R;
import com.sysarex.android.helper.PreferencesManagerHelper;
import com.sysarex.android.model.Gallery;
import com.sysarex.android.model.News;
import com.sysarex.android.model.Search;
import com.sysarex.android.util.ActivityUtils;
import com.sysarex.android.util.CommonNavigate;
import com.sysarex.android.view.common.NavigationController;
import com.common.library.util.UtilityCommon;

public class PaginationItemViewHolder extends RecyclerView.ViewHolder {

    ImageView img_Category;
    TextView tv_category_title;
    TextView tv_news_detail;
    LinearLayout lr_click_grid;
    NavigationController navigationController;
    PreferencesManagerHelper preferencesManagerHelper;

    public PaginationItemViewHolder(View itemView) {
        super(itemView);
        img_Category = itemView.findViewById(R.id.iv_grid_img);
        tv_category_title = itemView.findViewById(R.id.tv_grid_title);
        tv_news_detail = itemView.findViewById(R.id.tv_detail_text_grid);
        lr_click_grid = itemView.findViewById(R.id.lr_click_grid);
    }

    public void bind(Gallery.Datum.ItemList model, FragmentManager manager) {

        if (model.imageUrl != null) {
            setImageCategory(model.imageUrl);
        }
        if (model.title != null) {
            setTv_category_title(model.title);
        }
        if (model.itemId != null) {
            // Gallery items have no category or external URL, so empty strings are passed, and
            // news opens with the control value "NOTYPE".
            setListener(manager, model.itemId, "", model.itemType, model.videoUrl, "", "NOTYPE");
        }

    }

    public void bind(Search.Data.ItemList model, FragmentManager manager, final String source) {

        if (model.imageUrl != null) {
            setImageCategory(model.imageUrl);
        }
        if (model.title != null) {
            setTv_category_title(model.title);
        }
        if (model.itemId != null) {
            // model.category must be non-null whenever itemId is set, because categoryId is read
            // from it. Empty strings are passed for videoUrl and externalUrl.
            setListener(manager, model.itemId, model.category.categoryId, model.itemType, "", "", source);
        }

    }

    public void bind(News.Datum.ItemList model, FragmentManager manager, final String controlPrameter) {

        if (model.imageUrl != null) {
            setImageCategory(model.imageUrl);
        }
        if (model.title != null) {
            // News titles can contain HTML, so they are cleaned before they are shown.
            setTv_category_title(ActivityUtils.cleanHtmlText(model.title));
        }
        // The listener needs both itemId and category.categoryId, and model.category itself must
        // be non-null. If either id is missing, this recycled cell keeps its previous listener.
        if (model.itemId != null && model.category.categoryId != null) {
            setListener(manager, model.itemId, model.category.categoryId, model.itemType, model.videoUrl, model.externalUrl, controlPrameter);
        }

    }


    public void setTv_category_title(String tv_category_title) {
        this.tv_category_title.setText(tv_category_title);
    }

    public void setTv_news_detail(String tv_news_detail) {
        this.tv_news_detail.setText(tv_news_detail);
    }

    public void setImageCategory(String imageUrl) {

        UtilityCommon.getCustomGlide(img_Category).load(imageUrl).into(img_Category);
    }


    public void setListener(FragmentManager manager, String itemId, String source, String itemType, String videoUrl, String externalUrl, final String controlParameter) {
        // itemType must be non-null, because equals is called on it when the cell is tapped. A
        // type that matches no branch does nothing.
        lr_click_grid.setOnClickListener(img_news -> {
            Log.e("BaseApp", ":setListener PaginationItemViewHolder");
            navigationController = new NavigationController(manager);

            if (itemType.equals("PHOTO_GALLERY")) {
                navigationController = new NavigationController(manager);
                navigationController.navigateToPhotoDetailActivity(itemId);
            }

            else if (itemType.equals("NEWS")) {
                navigationController = new NavigationController(manager);
                // Unlike the gallery-only holder, news here opens with the control parameter
                // supplied by the caller.
                navigationController.navigateToHomeNewsDetailActivity(itemId, controlParameter);
            }
            else if (itemType.equals("VIDEO")) {
                navigationController = new NavigationController(manager);
                navigationController.navigateToVideoGalleryDetailActivity(videoUrl);
            }
            else if (itemType.equals("COLUMNIST")) {
                CommonNavigate.navigateToAuthorDetail(manager, itemView.getContext(), itemId);
            }
            else if (itemType.equals("EXTERNAL_CONTENT")) {
                // The external URL is opened with ACTION_VIEW, so whichever app handles that URI
                // shows it. NEW_TASK is required because the intent is started from the
                // application context.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(externalUrl));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                App.getContext().startActivity(intent);
            }
        });

    }


}
