/*
 * Shows the photos of one gallery entry, chosen by the id passed to newInstance, in a swipeable
 * pager with a title, a "current / total" counter and the current photo's cleaned body text.
 * onCreateView binds views, starts an empty item list and calls setCheckConnection. When online,
 * that call creates a PhotoDetailViewModel for the id and observes its state and data; otherwise
 * it shows a retry panel. Arriving data is appended to photodetailList, setUi builds the pager and
 * counter, and a title-plus-image text goes to the host if it implements OnCallbackShareLink. A
 * page listener keeps counter and text in step with the selected page.
 */
package com.sysarex.android.view.fragment.galleryFragment;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import com.sysarex.android.R;
import com.sysarex.android.base.BaseSysarexDefaultFragment;
import com.sysarex.android.helper.ShowDialogHelper;
import com.sysarex.android.model.NetworkState;
import com.sysarex.android.model.PhotoDetail;
import com.sysarex.android.util.ActivityUtils;
import com.sysarex.android.util.ConnectionProgressDialogUtils;
import com.sysarex.android.view.adapter.commonAdapter.GalleryViewPager;
import com.sysarex.android.viewmodel.photoDetailviewmodel.PhotoDetailViewModel;

import java.util.ArrayList;
import java.util.List;

public class PhotoGalleryDetailFragment extends BaseSysarexDefaultFragment {
    private static final String ARG_DETAILID = "DETAILID";
    TextView photo_gallery_detail_title;
    TextView tv_photo_detail;
    ViewPager viewPager;
    TextView tv_viewPagernumber;
    View view;
    /**
     * Shared by the pager adapter, the counter and the body text; it only grows, by appending in
     * PhotoGalleryDetail.
     */
    List<PhotoDetail.Data.ItemList> photodetailList;
    View viewPagerNumber;
    LinearLayout tablayout;
    PhotoDetailViewModel photoDetailViewModel;
    RelativeLayout pagePhoto;
    ProgressBar progressBar;
    Button bt_connection;
    RelativeLayout rl_connection;
    private String mDetailId;
    ImageView img_icon_photo;
    /**
     * Stays null when the host activity does not implement the interface; PhotoGalleryDetail
     * checks it before sending.
     */
    OnCallbackShareLink shareLink;

    public PhotoGalleryDetailFragment() {
    }

    public static PhotoGalleryDetailFragment newInstance(String detailId) {
        PhotoGalleryDetailFragment fragment = new PhotoGalleryDetailFragment();
        Bundle args = new Bundle();
        args.putString(ARG_DETAILID, detailId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mDetailId = getArguments().getString(ARG_DETAILID);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            shareLink = (OnCallbackShareLink) activity;
        } catch (ClassCastException e) {
            // The host activity does not receive share links
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_photo_gallery_detail, container, false);
        init();
        // Created after init but before setCheckConnection, so the data observer always appends to
        // a non-null list, and each new view starts from an empty one.
        photodetailList = new ArrayList<>();
        setCheckConnection();
        return view;
    }

    private void init() {
        progressBar = view.findViewById(R.id.progress_bar);
        photo_gallery_detail_title = view.findViewById(R.id.photo_gallery_detail_title);
        viewPager = view.findViewById(R.id.viewpagerPhotoGallery);
        tablayout = view.findViewById(R.id.tablayout);
        pagePhoto = view.findViewById(R.id.pagePhoto);
        rl_connection = view.findViewById(R.id.rl_connection);
        bt_connection = view.findViewById(R.id.bt_connection);
    }

    /**
     * Online hides the panel and loads. Offline shows the panel, hides the progress bar, and if a
     * retry dialog is open waits 1.5 seconds before dismissing it and showing the retry button.
     */
    public void setCheckConnection() {
        if (ActivityUtils.checkInternetConnection()) {
            rl_connection.setVisibility(View.GONE);
            callApi();
            if (ConnectionProgressDialogUtils.getDialog() != null)
                ConnectionProgressDialogUtils.getDialogDismiss();
        } else {
            if (ConnectionProgressDialogUtils.getDialog() != null) {
                new Handler().postDelayed(() -> {
                    ConnectionProgressDialogUtils.getDialogDismiss();
                    bt_connection.setVisibility(View.VISIBLE);
                }, 1500);
            }
            rl_connection.setVisibility(View.VISIBLE);
            retryNewtworkConnection();
            progressBar.setVisibility(View.GONE);
        }
    }


    public void retryNewtworkConnection() {
        bt_connection.setOnClickListener(view -> {
            ConnectionProgressDialogUtils.setConnectionProgressDialog(getActivity());
            setCheckConnection();
            bt_connection.setVisibility(View.GONE);

        });
    }


    public void callApi() {
        // The id from the arguments selects what the view model loads. Both observers are tied to
        // the view lifecycle, so they stop receiving once the view is destroyed.
        photoDetailViewModel = new PhotoDetailViewModel(mDetailId);
        photoDetailViewModel.getNetworkState().observe(getViewLifecycleOwner(),new NetworkStateObserver());
        photoDetailViewModel.getPhotoDetailList().observe(getViewLifecycleOwner(), new PhotoGalleryDetail());
    }

    private void ViewPagerListener() {
        PageListener pageListener = new PageListener();
        viewPager.setOnPageChangeListener(pageListener);
    }

    private class PageListener extends ViewPager.SimpleOnPageChangeListener {
        @Override
        public void onPageSelected(int i) {
            setTextViewPagerItem(i);
        }
    }

    /**
     * Body text comes from page i, the counter from the pager's current item plus one over the
     * list size. Example: the third of 10 photos gives "3 / 10". A page without body text keeps
     * the previous page's text.
     */
    private void setTextViewPagerItem(int i) {
        if (photodetailList.get(i).bodyText != null) {
            tv_photo_detail.setText(ActivityUtils.cleanHtmlText(photodetailList.get(i).bodyText.trim()));
        }
        StringBuilder builder = new StringBuilder(Integer.valueOf(viewPager.getCurrentItem() + 1).toString() + " / " + Integer.valueOf(photodetailList.size()).toString());
        tv_viewPagernumber.setText(builder + "");

    }

    /**
     * Returns a leading space, the title, a space and the url; for example "Sea" and "u" give "
     * Sea u". The title alone is also printed to standard output.
     */
    public String builderString(String title, String url) {
        StringBuilder builderString = new StringBuilder(title);
        System.out.println(builderString);
        builderString.append(" ");
        builderString.append(url);
        return  " " + builderString;
    }

    private void setViewGalleryPager(GalleryViewPager galleryPagerAdapter) {
        viewPager.setAdapter(galleryPagerAdapter);
    }

    public void setIndicator() {
        // Inflated without a parent and added to tablayout, so each call adds another counter
        // view. The counter starts from the pager's current item; on page 0 of 5 it reads "1 / 5".
        viewPagerNumber = LayoutInflater.from(getActivity()).inflate(R.layout.layout_photo_gallery_detail, null);
        tv_viewPagernumber = viewPagerNumber.findViewById(R.id.tv_tab_viewpager_counter);
        tv_photo_detail = viewPagerNumber.findViewById(R.id.tv_photo_detail);
        img_icon_photo = viewPagerNumber.findViewById(R.id.img_icon_photo);
        StringBuilder builder = new StringBuilder(Integer.valueOf(viewPager.getCurrentItem() + 1).toString() + " / " + Integer.valueOf(photodetailList.size()).toString());
        tv_viewPagernumber.setText(builder + "");
        tablayout.addView(viewPagerNumber);
        // Guards an empty list and missing body text before indexing with the current item.
        if (photodetailList != null && photodetailList.size() > 0 && photodetailList.get(viewPager.getCurrentItem()).bodyText != null) {
            tv_photo_detail.setText(ActivityUtils.cleanHtmlText(photodetailList.get(viewPager.getCurrentItem()).bodyText.trim()));
        }
    }

    public void setUi(String titles) {
        photo_gallery_detail_title.setText(titles);
        // The adapter is set before setIndicator runs, because the indicator reads the pager's
        // current item and the list size.
        setViewGalleryPager(new GalleryViewPager(photodetailList, getActivity().getSupportFragmentManager()));
        ViewPagerListener();
        setIndicator();

    }

    private class PhotoGalleryDetail implements Observer<List<PhotoDetail.Data>> {
        @Override
        public void onChanged(List<PhotoDetail.Data> data) {
            // A null emission is skipped before any item is appended.
            if (data == null)
                return;
            // Only entries with a title contribute. Their items are appended in order, and the
            // pager is rebuilt over the whole list after each one. A share link is sent only when
            // an image URL is present and the host takes share links.
            if (data != null && data.size() > 0) {
                for (int i = 0; i < data.size(); i++) {
                    if (data.get(i).title != null) {
                        photodetailList.addAll(data.get(i).itemList);
                        setUi(data.get(i).title);

                        if (shareLink != null && data.get(i).title != null && data.get(i).imageUrl != null)
                            shareLink.SendToLink(builderString(data.get(i).title, data.get(i).imageUrl));
                    }
                }
            }
        }

    }

    /**
     * Host activities implement this to receive the text built by builderString for sharing.
     */
    public interface OnCallbackShareLink {

        void SendToLink(String title);
    }

    private class NetworkStateObserver implements Observer<NetworkState> {

        @Override
        public void onChanged(NetworkState networkState) {
            // LOADED hides the progress bar and reveals the photo page. ERROR shows a dialog with
            // a fixed message and hides the bar without revealing the page. LOADING shows the bar.
            // Any other message changes nothing.
            if (networkState.getMsg().equals(NetworkState.LOADED.getMsg())) {
                progressBar.setVisibility(View.GONE);
                pagePhoto.setVisibility(View.VISIBLE);
            } else if (networkState.getMsg().equals(NetworkState.ERROR.getMsg())) {
                ShowDialogHelper.showErrorDialog(getActivity(), "Bir Servis Hatas\u0131 Olu\u015ftu");
                progressBar.setVisibility(View.GONE);
            } else if (networkState.getMsg().equals(NetworkState.LOADING.getMsg())) {
                progressBar.setVisibility(View.VISIBLE);
        }
    }

}
}
