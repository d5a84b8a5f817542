/*
 * Builds one page per news item for a ViewPager: a Glide-loaded image, an optional title box and a
 * tap handler that opens a photo gallery, news detail, video player, author detail or external
 * link, depending on the item's itemType. The pager calls instantiateItem to create and attach a
 * page and destroyItem to detach it. isViewFromObject matches the two because the page key
 * returned is the view itself. Navigation uses the fragment manager and section type given to the
 * constructor.
 */
package com.sysarex.android.view.adapter.commonAdapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.PagerAdapter;

import com.sysarex.android.App;
import com.sysarex.android.R;
import com.sysarex.android.helper.PreferencesManagerHelper;
import com.sysarex.android.model.News;
import com.sysarex.android.ui.fullscreenplayer.FullScreenPlayerActivity;
import com.sysarex.android.util.CommonNavigate;
import com.sysarex.android.view.activity.galeryActivty.PhotoGalleryDetailActivity;
import com.sysarex.android.view.common.NavigationController;
import com.common.library.util.UtilityCommon;

import java.util.List;

public class ViewPagerAdapter extends PagerAdapter {

    private List<News.Datum.ItemList> list;
    FragmentManager fragmentManager;
    PreferencesManagerHelper preferencesManagerHelper;
    String where, sectiontype;
    NavigationController navigationController;

    /**
     * These fields are reassigned on every instantiateItem call, so they point at the views of the
     * most recently created page. Each page is fully set up before the next call replaces them.
     */
    ImageView imageView;
    TextView tv_viewpagerTitle;
    RelativeLayout single_item_title_box_pager;

    public ViewPagerAdapter(List<News.Datum.ItemList> list, FragmentManager fragmentManager, String where, String sectiontype) {
        this.list = list;
        this.fragmentManager = fragmentManager;
        preferencesManagerHelper = new PreferencesManagerHelper();
        this.where = where;
        this.sectiontype = sectiontype;
    }

    @Override
    public int getCount() {
        // A null list and an empty list both give zero pages, so instantiateItem is never asked to
        // index a null list.
        return (list != null && list.size() > 0) ? list.size() : 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the inflated View as its key, so a plain identity check ties a
        // page to its view.
        return view == object;
    }

    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The inflater comes from the application context held by App, not from the container's
        // context.
        LayoutInflater inflater = (LayoutInflater) App.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot is false because the view is added to the container explicitly just before
        // returning.
        View view = inflater.inflate(R.layout.layout_view_pager_item, container, false);

        imageView = view.findViewById(R.id.iv_item_image);
        single_item_title_box_pager = view.findViewById(R.id.single_item_title_box_pager);
        tv_viewpagerTitle = view.findViewById(R.id.tv_title_viewpager);

        if (list.get(position).imageUrl != null) {
            UtilityCommon.getCustomGlide(view).load(list.get(position).imageUrl).into(imageView);
        }
        // When titleVisible is true but title is null, the box keeps whatever visibility the
        // layout gives it.
        if (list.get(position).titleVisible) {
            if (list.get(position).title != null) {
                single_item_title_box_pager.setVisibility(View.VISIBLE);
                tv_viewpagerTitle.setText(list.get(position).title);
            }
        } else {
            single_item_title_box_pager.setVisibility(View.GONE);
        }

        // Open the item according to its type
        imageView.setOnClickListener(v -> {
            Log.e("BaseApp", ":instantiateItem ViewPagerAdapter");
            // equals is called on itemType, so it must be non-null when the image is tapped. A
            // type matching none of the five branches does nothing.
            if (list.get(position).itemType.equals("PHOTO_GALLERY")) {
                Intent intent = new Intent(App.getContext(), PhotoGalleryDetailActivity.class);
                intent.putExtra("photoId", list.get(position).itemId);
                // startActivity is called on the application context rather than an Activity, and
                // Android requires FLAG_ACTIVITY_NEW_TASK in that case.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                App.getContext().startActivity(intent);
            } else if (list.get(position).itemType.equals("NEWS")) {
                navigationController = new NavigationController(fragmentManager);
                String full_path = list.get(position).fullPath;
                navigationController.navigateToHomeNewNewsDetailActivity(full_path, list.get(position).itemId, sectiontype);
            } else if (list.get(position).itemType.equals("VIDEO")) {
                if (list.get(position).videoUrl != null) {
                    Intent i = new Intent(App.getContext(), FullScreenPlayerActivity.class);
                    i.putExtra("videoUrlFullScreenPlayer", list.get(position).videoUrl);
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    App.getContext().startActivity(i);
                } else {
                    // A VIDEO item without a videoUrl shows a short toast instead of opening the
                    // player.
                    Toast.makeText(App.getContext(), "Video bulunamadı", Toast.LENGTH_SHORT).show();
                }
            } else if (list.get(position).itemType.equals("COLUMNIST")) {
                CommonNavigate.navigateToAuthorDetail(fragmentManager, view.getContext(), list.get(position).itemId);

            } else if (list.get(position).itemType.equals("EXTERNAL_CONTENT")) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(list.get(position).externalUrl));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                App.getContext().startActivity(intent);
            }
        });

        // PagerAdapter leaves attaching the page to the adapter. The returned view is the object
        // later handed to destroyItem.
        container.addView(view, 0);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the view returned by instantiateItem, so it is cast back and removed from
        // the container.
        container.removeView((View) object);
    }

}
