/*
 * Pages through images in a ViewPager from one of three lists: gallery items, photo-detail items
 * or news items. Each constructor sets its own list, so only one of them is non-null.
 * instantiateItem inflates a page, loads the item's image through the shared Glide helper, adds
 * the page to the container and returns the page view itself as the page key. isViewFromObject and
 * destroyItem rely on that key being the view. Gallery pages may show a title box and open a video
 * or photo detail screen on tap, chosen by the where tag. Photo and news pages only show an image.
 */
package com.sysarex.android.view.adapter.commonAdapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.PagerAdapter;

import com.sysarex.android.App;
import com.sysarex.android.R;
import com.sysarex.android.constant.AppConstants;
import com.sysarex.android.model.Gallery;
import com.sysarex.android.model.News;
import com.sysarex.android.model.PhotoDetail;
import com.sysarex.android.view.common.NavigationController;
import com.common.library.util.UtilityCommon;

import java.util.List;

public class GalleryViewPager extends PagerAdapter {

    private List<News.Datum.ItemList> list;
    private List<PhotoDetail.Data.ItemList> listGalleryPhoto;
    private List<Gallery.Datum.ItemList> listGallery;
    /**
     * These view fields are overwritten by each instantiateItem call, so they point only at the
     * page built last; the click handler reads its data by position, not from these fields.
     */
    ImageView imageView;
    TextView tv_viewpagerTitle;
    RelativeLayout single_item_title_box_pager;
    FragmentManager fragmentManager;
    NavigationController navigationController;
    String where;

    public GalleryViewPager(List<Gallery.Datum.ItemList> listGallery, FragmentManager fragmentManager, String where) {
        this.listGallery = listGallery;
        this.fragmentManager = fragmentManager;
        this.where = where;
    }
    public GalleryViewPager(List<PhotoDetail.Data.ItemList> listGalleryPhoto, FragmentManager fragmentManager) {
        this.listGalleryPhoto = listGalleryPhoto;
        this.fragmentManager = fragmentManager;
    }

    public GalleryViewPager(List<News.Datum.ItemList> list, Activity activity, FragmentManager fragmentManager, String where) {
        this.list = list;
        this.fragmentManager = fragmentManager;
        this.where = where;
    }

    /**
     * The first non-empty list decides the page count, and with none the pager has 0 pages.
     */
    @Override
    public int getCount() {
        if (listGallery != null && listGallery.size() > 0) {
            return listGallery.size();
        } else if (list != null && list.size() > 0){
            return list.size();
        } else if (listGalleryPhoto != null && listGalleryPhoto.size() > 0){
            return listGalleryPhoto.size();
        } else {
            return 0;
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity comparison works because instantiateItem returns the inflated view as its key.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        LayoutInflater layoutInflater = (LayoutInflater) App.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.layout_view_pager_item, container, false);
        imageView = view.findViewById(R.id.iv_item_image);
        single_item_title_box_pager= view.findViewById(R.id.single_item_title_box_pager);
        tv_viewpagerTitle = view.findViewById(R.id.tv_title_viewpager);
        if (listGallery != null && listGallery.size() > 0) {
            if (listGallery.get(position).imageUrl != null) {
                UtilityCommon.getCustomGlide(view ).load(listGallery.get(position).imageUrl).into(imageView);
            }
            // The title box is made visible only when the item asks for a visible title and
            // actually has one; otherwise it keeps the visibility from the layout.
            if (listGallery.get(position).titleVisible == true && listGallery.get(position).title != null) {
                single_item_title_box_pager.setVisibility(View.VISIBLE);
                tv_viewpagerTitle.setText(listGallery.get(position).title);
            }
            // The lambda captures position, so each page opens its own item; a new
            // NavigationController is built on every tap from the stored FragmentManager.
            imageView.setOnClickListener( (View clickedView)-> {

                navigationController = new NavigationController(fragmentManager);

                // Gallery pages come from the constructor that sets where. A where matching
                // neither tag makes the tap do nothing.
                if(where.equals(AppConstants.FRAGMENT_TAG.VIDEO_GALLERY)) {
                    navigationController.navigateToVideoGalleryDetailActivity(listGallery.get(position).videoUrl);
                } else if(where.equals(AppConstants.FRAGMENT_TAG.FOTO_GALLERY)) {
                    navigationController.navigateToPhotoDetailActivity(listGallery.get(position).itemId);
                }
            });
        } else if (listGalleryPhoto != null && listGalleryPhoto.size() > 0) {
                if (listGalleryPhoto.get(position).imageUrl != null) {
                    UtilityCommon.getCustomGlide(view ).load(listGalleryPhoto.get(position).imageUrl).into(imageView);
                }
                // On photo-detail pages, the title box is hidden whenever the item has a title.
                if (listGalleryPhoto.get(position).title != null) {
                    single_item_title_box_pager.setVisibility(View.GONE);
                }
        } else if (list != null && list.size() > 0) {
                if (list.get(position).imageUrl != null) {
                    UtilityCommon.getCustomGlide(imageView).load(list.get(position).imageUrl).into(imageView);
                }
            }
        // The page is attached to the container here, before it is returned as the key.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object passed back is the view returned by instantiateItem, so casting and removing
        // it detaches exactly that page.
        container.removeView((View) object);
    }
}
