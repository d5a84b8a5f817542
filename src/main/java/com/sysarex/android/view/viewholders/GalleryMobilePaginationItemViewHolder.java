/*
 * Shows one gallery item as an image tile with a title and opens the screen that matches the
 * item's type when tapped. bind fills in the non-null fields. setListener installs a click handler
 * that picks a destination from the itemType string, at the moment of the click. The handler then
 * goes through a new NavigationController built on the given FragmentManager, or through
 * CommonNavigate for columnists.
 */
package com.sysarex.android.view.viewholders;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sysarex.android.R;
import com.sysarex.android.model.Gallery;
import com.sysarex.android.util.CommonNavigate;
import com.sysarex.android.view.common.NavigationController;
import com.common.library.util.UtilityCommon;

public class GalleryMobilePaginationItemViewHolder extends RecyclerView.ViewHolder {
    TextView tv_tab_title;
    ImageView img_tab;
    LinearLayout cons_main;
    NavigationController navigationController;

    public GalleryMobilePaginationItemViewHolder(View itemView) {
        super(itemView);
        tv_tab_title = itemView.findViewById(R.id.tv_tab_title);
        img_tab = itemView.findViewById(R.id.img_tab);
        cons_main = itemView.findViewById(R.id.cons_main);
    }

    public void bind(Gallery.Datum.ItemList model, FragmentManager manager) {

        if (model.imageUrl != null) {
            setImage(model.imageUrl);
        }
        if (model.title != null) {
            setTv_tab_title(model.title);
        }
        if (model.itemId != null) {
            // The listener is installed only when itemId is present. Otherwise this recycled row
            // keeps the listener from its previous bind. The source argument is passed as an empty
            // string.
            setListener(manager, model.itemId, "", model.itemType, model.videoUrl);
        }
    }

    public void setTv_tab_title(String tv_tab_title) {
        this.tv_tab_title.setText(tv_tab_title);
    }

    public void setImage(String imageUrl) {

        UtilityCommon.getCustomGlide(img_tab.getContext()).
                load(imageUrl).
                into(img_tab);
    }
    public void setListener(FragmentManager manager, String itemId, String source, String itemType, String videoUrl) {
        // itemType must be non-null, because equals is called on it when the row is tapped. A type
        // that matches none of the four branches does nothing.
        cons_main.setOnClickListener(img_news -> {
            Log.e("BaseApp", ":setListener GalleryMobilePaginationItemViewHolder");
            if (itemType.equals("PHOTO_GALLERY")) {
                navigationController = new NavigationController(manager);
                navigationController.navigateToPhotoDetailActivity(itemId);
            }

            else if (itemType.equals("NEWS")) {
                navigationController = new NavigationController(manager);
                // News is opened with the fixed control value "NOTYPE".
                navigationController.navigateToHomeNewsDetailActivity(itemId, "NOTYPE");
            }
            else if (itemType.equals("VIDEO")) {
                navigationController = new NavigationController(manager);
                // Video navigation uses videoUrl instead of itemId, so a VIDEO item needs a video
                // URL for the detail screen to play anything.
                navigationController.navigateToVideoGalleryDetailActivity(videoUrl);
            }
            else if (itemType.equals("COLUMNIST")) {
                CommonNavigate.navigateToAuthorDetail(manager, itemView.getContext(), itemId);
            }
        });

    }
}
