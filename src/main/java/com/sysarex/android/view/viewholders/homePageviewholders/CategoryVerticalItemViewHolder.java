/*
 * Binds one card of a vertical list (image, type or category label, and title) and makes the card
 * clickable to open the matching detail screen. The three bind overloads cover news items without
 * a category, news items with a category, and gallery items. Each sets only the fields that are
 * non-null, so a recycled holder keeps its old text or image where a value is missing. Click
 * routing compares itemType with fixed type strings inside the listener, so the type is read when
 * the card is tapped, not when it is bound. Every click builds a new NavigationController from the
 * bound FragmentManager.
 */
package com.sysarex.android.view.viewholders.homePageviewholders;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sysarex.android.App;
import com.sysarex.android.R;
import com.sysarex.android.helper.PreferencesManagerHelper;
import com.sysarex.android.model.Gallery;
import com.sysarex.android.model.News;
import com.sysarex.android.util.CommonNavigate;
import com.sysarex.android.view.common.NavigationController;
import com.common.library.util.UtilityCommon;

import java.util.List;

public class CategoryVerticalItemViewHolder extends RecyclerView.ViewHolder {

    PreferencesManagerHelper preferencesManagerHelper;
    ImageView img_Category;
    TextView tv_category_title;
    TextView tv_news_detail;
    NavigationController navigationController;

    LinearLayout lr_click_vertical_list;


    /**
     * Shows itemType as the label and wires the gallery click only when videoUrl is non-null. News
     * items without a video therefore get no click handler from this overload and keep any
     * listener set by an earlier binding.
     */
    public void bind(News.Datum.ItemList itemList, FragmentManager fragmentManager) {
        if (itemList.imageUrl != null)
            setImageCategory(itemList.imageUrl);

        if (itemList.itemType != null)
            setTv_category_title(itemList.itemType);

        if (itemList.title != null)
            setTv_news_detail(itemList.title);
        if (itemList.videoUrl != null)
            setListenerPhotoVideoGallery( fragmentManager,itemList.itemId, itemList.itemType, itemList.videoUrl);

    }


    /**
     * itemList.category must be non-null because its title is read, and the detail image is
     * preferred with a fallback to imageUrl. A category title made of a single double-quote
     * character is shown as GÜNCEL instead. The click is wired only when both itemId and the
     * category id are non-null.
     */
    public void bind(News.Datum.ItemList itemList, FragmentManager fragmentManager, List<News.Datum.ItemList> arrayList) {
        if (itemList.imageUrlDetay != null)
            setImageCategory(itemList.imageUrlDetay);
        else if (itemList.imageUrl != null)
            setImageCategory(itemList.imageUrl);

        if (itemList.category.title != null) {
            if (itemList.category.title.equals("\"")) {
                setCategoryTitleVisibility(true);
                setTv_category_title("GÜNCEL");
            } else {
                setCategoryTitleVisibility(true);
                setTv_category_title(itemList.category.title);
            }
        }

        if (itemList.title != null)
            setTv_news_detail(itemList.title);
        if (itemList.itemId != null && itemList.category.categoryId != null)
            setListener(itemList.itemId, fragmentManager, itemList.itemType, itemList.videoUrl, itemList.externalUrl, arrayList);
    }


    /**
     * Gallery items wire the click whenever itemId is non-null; the listener then needs itemType
     * to be non-null as well, because it calls equals on it.
     */
    public void bind(Gallery.Datum.ItemList itemList, FragmentManager fragmentManager) {
        if (itemList.imageUrl != null)
            setImageCategory(itemList.imageUrl);

        if (itemList.itemType != null)
            setTv_category_title(itemList.itemType);

        if (itemList.title != null)
            setTv_news_detail(itemList.title);
        if (itemList.itemId != null) {
            setListenerPhotoVideoGallery(fragmentManager,itemList.itemId, itemList.itemType, itemList.videoUrl);
        }


    }


    public CategoryVerticalItemViewHolder(@NonNull View itemView) {
        super(itemView);
        img_Category = itemView.findViewById(R.id.iv_category);
        tv_category_title = itemView.findViewById(R.id.tv_category_name);
        tv_news_detail = itemView.findViewById(R.id.tv_news_detail_category);
        lr_click_vertical_list = itemView.findViewById(R.id.lr_click_vertical_list);
    }

    public void setTv_category_title(String text) {
        tv_category_title.setText(text);

    }

    public void setTv_news_detail(String text) {
        tv_news_detail.setText(text);
    }

    public void setImageCategory(String url) {
        UtilityCommon.getCustomGlide(img_Category)
                .load(url)
                .into(img_Category);


    }

    public void setCategoryTitleVisibility(boolean visibility) {

        if (visibility)
            tv_category_title.setVisibility(View.VISIBLE);
        else
            tv_category_title.setVisibility(View.GONE);
    }


    /**
     * Only PHOTO_GALLERY, opened by itemId, and VIDEO, opened by videoUrl, do anything; any other
     * type makes the tap a no-op. The listener replaces whatever listener the card had before.
     */
    public void setListenerPhotoVideoGallery(FragmentManager fragmentManager,String itemId,String itemType,String videoUrl) {
        lr_click_vertical_list.setOnClickListener(v -> {

            if (itemType.equals("PHOTO_GALLERY")) {
                navigationController = new NavigationController(fragmentManager);
                navigationController.navigateToPhotoDetailActivity(itemId);
            } else if (itemType.equals("VIDEO")) {
                navigationController = new NavigationController(fragmentManager);
                navigationController.navigateToVideoGalleryDetailActivity(videoUrl);

            }
        });
    }

    /**
     * arrayList is not read, and the routing matches the five-argument overload. For example,
     * COLUMNIST opens the author detail by itemId using the card's context, NEWS opens the news
     * detail with NOTYPE, and a type not listed does nothing.
     */
    public void setListener(String itemId, FragmentManager fragmentManager, String itemType, String videoUrl, String externalUrl, List<News.Datum.ItemList>arrayList) {
        lr_click_vertical_list.setOnClickListener(v -> {
            Log.e("BaseApp", ":setListener CategoryVerticalItemViewHolder");

            if (itemType.equals("PHOTO_GALLERY")) {
                navigationController = new NavigationController(fragmentManager);
                navigationController.navigateToPhotoDetailActivity(itemId);
            } else if (itemType.equals("NEWS")) {
                navigationController = new NavigationController(fragmentManager);
                navigationController.navigateToHomeNewsDetailActivity(itemId, "NOTYPE");
            } else if (itemType.equals("VIDEO")) {
                navigationController = new NavigationController(fragmentManager);
                navigationController.navigateToVideoGalleryDetailActivity(videoUrl);
            } else if (itemType.equals("COLUMNIST")) {
                CommonNavigate.navigateToAuthorDetail(fragmentManager, itemView.getContext(), itemId);
            } else if (itemType.equals("EXTERNAL_CONTENT")) {
                // External content opens the URL in whatever app handles ACTION_VIEW. The
                // application context is used, which is why FLAG_ACTIVITY_NEW_TASK is set, as
                // Android requires it when starting an activity outside an activity context.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(externalUrl));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                App.getContext().startActivity(intent);
            }
        });

    }
    /**
     * Same routing as the overload above, without the list argument; itemType must be non-null
     * when the card is tapped.
     */
    public void setListener(String itemId, FragmentManager fragmentManager, String itemType, String videoUrl, String externalUrl) {
        lr_click_vertical_list.setOnClickListener(v -> {
            Log.e("BaseApp", ":setListener CategoryVerticalItemViewHolder");

            if (itemType.equals("PHOTO_GALLERY")) {
                navigationController = new NavigationController(fragmentManager);
                navigationController.navigateToPhotoDetailActivity(itemId);
            } else if (itemType.equals("NEWS")) {
                navigationController = new NavigationController(fragmentManager);
                navigationController.navigateToHomeNewsDetailActivity(itemId, "NOTYPE");
            } else if (itemType.equals("VIDEO")) {
                navigationController = new NavigationController(fragmentManager);
                navigationController.navigateToVideoGalleryDetailActivity(videoUrl);
            } else if (itemType.equals("COLUMNIST")) {
                CommonNavigate.navigateToAuthorDetail(fragmentManager, itemView.getContext(), itemId);
            } else if (itemType.equals("EXTERNAL_CONTENT")) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(externalUrl));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                App.getContext().startActivity(intent);
            }
        });

    }


}
