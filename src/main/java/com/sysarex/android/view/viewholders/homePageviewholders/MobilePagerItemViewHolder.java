/*
 * Binds one search or news item to a home-page card: it loads the image, shows the title after
 * HTML cleaning, shows the short text only outside the video and photo galleries, and attaches a
 * click that navigates by item type. Both bind overloads follow the same steps. They differ only
 * in what they pass to setListener: the Search variant has no video or external URL and passes
 * empty strings, while the News variant forwards its own. The click lambda captures the bound
 * item, so a tap uses the values from the last bind.
 */
package com.sysarex.android.view.viewholders.homePageviewholders;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sysarex.android.App;
import com.sysarex.android.R;
import com.sysarex.android.constant.AppConstants;
import com.sysarex.android.helper.PreferencesManagerHelper;
import com.sysarex.android.model.News;
import com.sysarex.android.model.Search;
import com.sysarex.android.util.ActivityUtils;
import com.sysarex.android.util.CommonNavigate;
import com.sysarex.android.view.common.NavigationController;
import com.common.library.util.UtilityCommon;

public class MobilePagerItemViewHolder extends RecyclerView.ViewHolder {


    /**
     * Looked up once in the constructor and reused on every bind of this recycled holder.
     */
    TextView tv_long_detail, tv_tab_title;
    ImageView img_tab;
    LinearLayout cons_main;


  PreferencesManagerHelper preferencesManagerHelper;
    /**
     * Replaced with a new controller on each PHOTO_GALLERY, NEWS or VIDEO click, so it only ever
     * holds the one from the latest tap.
     */
    NavigationController navigationController;


    public MobilePagerItemViewHolder(@NonNull View itemView) {
        super(itemView);


        tv_long_detail = itemView.findViewById(R.id.tv_long_detail);
        tv_tab_title = itemView.findViewById(R.id.tv_tab_title);
        img_tab = itemView.findViewById(R.id.img_tab);
        cons_main = itemView.findViewById(R.id.cons_main);
    }


    /**
     * For VIDEO this hands "" to the video gallery, and for EXTERNAL_CONTENT it parses "" as the
     * URI, because Search items supply no such URLs here.
     */
    public void bind(Search.Data.ItemList item, String comingFrom, FragmentManager fragmentManager, String sectionType) {
        if (item.imageUrl != null) {
            setImage(item.imageUrl);
        }
        // Both branches call comeFromWhere; only non-gallery sources also get the short text. For
        // example, comingFrom VIDEO_GALLERY hides the detail view and ignores shortText.
        if (comingFrom.equals(AppConstants.FRAGMENT_TAG.VIDEO_GALLERY) || comingFrom.equals(AppConstants.FRAGMENT_TAG.FOTO_GALLERY)) {
            comeFromWhere(comingFrom);
        } else {
            comeFromWhere(comingFrom);
            if (item.shortText != null) {
                setTv_long_detail(item.shortText);
            }
        }


        if (item.title != null) {
            setTv_tab_title(ActivityUtils.cleanHtmlText(item.title));
        }


        // item.category is read without a check, so it must be non-null. Without both ids, no
        // listener is attached in this bind.
        if (item.itemId != null && item.category.categoryId != null) {
            cons_main.setOnClickListener(v -> {
                setListener(fragmentManager, item.itemId, item.category.categoryId, item.itemType, "", "", sectionType, item.fullPath);
            });
        }
    }
    /**
     * Same flow as the Search overload, but videoUrl and externalUrl come from the item itself.
     */
    public void bind(News.Datum.ItemList item, String comingFrom, FragmentManager fragmentManager, String sectionType) {
        if (item.imageUrl != null) {
            setImage(item.imageUrl);
        }
        if (comingFrom.equals(AppConstants.FRAGMENT_TAG.VIDEO_GALLERY) || comingFrom.equals(AppConstants.FRAGMENT_TAG.FOTO_GALLERY)) {
            comeFromWhere(comingFrom);
        } else {
            comeFromWhere(comingFrom);
            if (item.shortText != null) {
                setTv_long_detail(item.shortText);
            }
        }


        if (item.title != null) {
            setTv_tab_title(ActivityUtils.cleanHtmlText(item.title));
        }


        if (item.itemId != null && item.category.categoryId != null) {
            cons_main.setOnClickListener(v -> {
                setListener(fragmentManager, item.itemId, item.category.categoryId, item.itemType, item.videoUrl, item.externalUrl, sectionType, item.fullPath);
            });
        }
    }


    public void setTv_long_detail(String tv_long_detail) {
        this.tv_long_detail.setText(tv_long_detail);
    }


    public void setTv_tab_title(String tv_tab_title) {
        // setTextSize(float) uses sp units, so the title is forced to 16sp on every bind.
        this.tv_tab_title.setTextSize(16f);
        this.tv_tab_title.setText(tv_tab_title);
    }


    public void setImage(String img) {
        // Glide loads the image asynchronously into img_tab through the request builder from
        // UtilityCommon.getCustomGlide.
        UtilityCommon.getCustomGlide(img_tab).load(img).into(img_tab);
    }


    /**
     * This only ever hides the detail text. Non-gallery sources leave its visibility as it already
     * is.
     */
    public void comeFromWhere(String comingFrom) {
        if (comingFrom.equals(AppConstants.FRAGMENT_TAG.VIDEO_GALLERY)
                || comingFrom.equals(AppConstants.FRAGMENT_TAG.FOTO_GALLERY)) {
            tv_long_detail.setVisibility(View.GONE);
        }
    }


    /**
     * itemType must be non-null and is matched against exact uppercase strings; any other type
     * does nothing. sectionType is passed on to the news detail screen.
     */
    public void setListener(FragmentManager fragmentManager, String itemId, String categoryId, String itemType, String videoUrl, String externalUrl, String sectionType, String fullPath) {


        if (itemType.equals("PHOTO_GALLERY")) {
            navigationController = new NavigationController(fragmentManager);
            navigationController.navigateToPhotoDetailActivity(itemId);
        } else if (itemType.equals("NEWS")) {
            navigationController = new NavigationController(fragmentManager);
            // NEWS is the only branch that uses fullPath and sectionType.
            navigationController.navigateToHomeNewNewsDetailActivity(fullPath, itemId, sectionType);


        } else if (itemType.equals("VIDEO")) {
            navigationController = new NavigationController(fragmentManager);
            navigationController.navigateToVideoGalleryDetailActivity(videoUrl);


        } else if (itemType.equals("COLUMNIST")) {
            // Author detail is opened with the item view's own context.
            CommonNavigate.navigateToAuthorDetail(fragmentManager, itemView.getContext(), itemId);


        } else if (itemType.equals("EXTERNAL_CONTENT")) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(externalUrl));
            // The activity is started from the application context rather than an Activity, which
            // Android only allows with FLAG_ACTIVITY_NEW_TASK.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            App.getContext().startActivity(intent);
        }


    }
}
