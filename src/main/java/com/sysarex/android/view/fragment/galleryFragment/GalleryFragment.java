/*
 * Shows a paged, vertically scrolling list of items for one gallery kind, picked by the tag given
 * to newInstance, with an optional styled category bar above it. onCreateView binds the views and
 * calls setCheckConnection. When online, that method builds a new adapter, starts the matching
 * view model's load and arms pull-to-refresh. When offline, it shows the no-connection view and a
 * retry button that runs the same check again. The view model's paged list feeds the adapter, and
 * its network state drives the refresh spinner and an error dialog, while the adapter calls back
 * to toggle swipe refresh and style the category bar.
 */
package com.sysarex.android.view.fragment.galleryFragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.sysarex.android.R;
import com.sysarex.android.base.BaseSysarexDefaultFragment;
import com.sysarex.android.constant.AppConstants;
import com.sysarex.android.helper.ShowDialogHelper;
import com.sysarex.android.model.NetworkState;
import com.sysarex.android.util.ActivityUtils;
import com.sysarex.android.util.ConnectionProgressDialogUtils;
import com.sysarex.android.util.CustomToolbarUtils;
import com.sysarex.android.view.adapter.GalleryAdapter;
import com.sysarex.android.viewmodel.photoGalleryViewModel.PhotoGalleryViewModel;
import com.sysarex.android.viewmodel.videoGalleryViewModel.VideoGalleryViewModel;
import com.common.library.util.UtilityCommon;

/**
 * Both adapter callbacks land here: setGalleryAdapter registers this fragment on every new
 * adapter, so the adapter can restyle the bar and switch swipe refresh on or off.
 */
public class GalleryFragment extends BaseSysarexDefaultFragment implements GalleryAdapter.onItemBarListener, GalleryAdapter.UpdateSwipeRefresh {
    private static final String ARG_WHERE = "where";
    RecyclerView rec_gallery_list;
    View view;
    PhotoGalleryViewModel photoGalleryViewModel;
    VideoGalleryViewModel videoGalleryViewModel;
    LinearLayoutManager layoutManager;
    GalleryAdapter galleryAdapter;
    LinearLayout lr_vertical_poplular;
    RecyclerView rec_popular_list;
    Button bt_connection;
    View no_connection;
    ShowDialogHelper showDialogHelper;
    SwipeRefreshLayout refreshLayout;
    /**
     * Gallery tag read from the arguments in onCreate. It selects the view model in setCallApi, is
     * handed to the adapter, and is the bar text whenever no logo is shown.
     */
    private String mwhere;
    LinearLayout category_bar;
    ImageView iv_icon_title;
    LinearLayout lr_app_download;
    RelativeLayout rl_background_bar;
    TextView tv_catgeory_title;

    public GalleryFragment() {
    }

    /**
     * The tag travels in the arguments bundle rather than a constructor parameter, so it is still
     * there when the system re-creates the fragment through the empty constructor.
     */
    public static GalleryFragment newInstance(String where) {
        GalleryFragment fragment = new GalleryFragment();
        Bundle args = new Bundle();
        args.putString(ARG_WHERE, where);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mwhere = getArguments().getString(ARG_WHERE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        view = inflater.inflate(R.layout.fragment_gallery, container, false);
        init();
        setCheckConnection();
        showDialogHelper = new ShowDialogHelper(getActivity());
        return view;
    }

    private void init() {
        refreshLayout = view.findViewById(R.id.swp_gallery_page);
        rec_gallery_list = view.findViewById(R.id.rec_gallery_list);
        category_bar = view.findViewById(R.id.category_bar);
        lr_vertical_poplular = view.findViewById(R.id.lr_vertical_poplular);
        rec_popular_list = view.findViewById(R.id.rec_rightbargallery__list);
        bt_connection = view.findViewById(R.id.bt_connection);
        no_connection = view.findViewById(R.id.no_connection_gallery);
        iv_icon_title = view.findViewById(R.id.iv_icon_title);
        lr_app_download = view.findViewById(R.id.lr_app_download);
        rl_background_bar = view.findViewById(R.id.rl_background_bar);
        tv_catgeory_title = view.findViewById(R.id.tv_category);

    }

    /**
     * Every online run rebuilds the adapter, view model and observers, whether it comes from
     * onCreateView, the retry button or a swipe.
     */
    public void setCheckConnection() {
        if (ActivityUtils.checkInternetConnection()) {
            setGalleryAdapter();
            setCallApi();
            setUpSwipeListener();
            no_connection.setVisibility(View.GONE);
            if (ConnectionProgressDialogUtils.getDialog() != null) {
                ConnectionProgressDialogUtils.getDialogDismiss();
            }
        } else {
            if (ConnectionProgressDialogUtils.getDialog() != null) {
                // If a retry progress dialog is open, it stays up 1.5 seconds before being
                // dismissed and the retry button reappearing, so the user sees the attempt happen.
                new Handler().postDelayed(() -> {
                    bt_connection.setVisibility(View.VISIBLE);
                    ConnectionProgressDialogUtils.getDialogDismiss();
                }, 1500);
            }
            no_connection.setVisibility(View.VISIBLE);
            // Only installs the click listener; the panel itself was made visible on the line
            // above.
            retryNewtworkConnection();
        }
    }


    public void retryNewtworkConnection() {
        bt_connection.setOnClickListener(view -> {
            ConnectionProgressDialogUtils.setConnectionProgressDialog(getActivity());
            setCheckConnection();
            // The button is hidden right after the check. In the offline branch the delayed step
            // above shows it again once the dialog closes.
            bt_connection.setVisibility(View.GONE);
        });
    }


    private void setUpSwipeListener() {
        // A swipe re-runs the whole connection check, which replaces adapter and view model when
        // online. The layout is then disabled until the adapter reports updateSwipeRefresh(true).
        refreshLayout.setOnRefreshListener(() -> {
            setCheckConnection();
            madeRefreshSwipeUp();
        });
    }

    public void madeRefreshSwipeUp() {
        refreshLayout.setEnabled(false);
        // Acts on whichever adapter setCheckConnection left in place, which is the freshly built
        // one when online.
        if (galleryAdapter != null) {
            galleryAdapter.notifyDataSetChanged();
            galleryAdapter.refreshListener();
        }
    }

    public void setCallApi() {
        // Only the video and photo tags start a load; any other tag leaves the new adapter empty.
        // Every call registers fresh observers on a new view model tied to the view lifecycle,
        // after removing those of the view model it replaces.
        if (mwhere.equals(AppConstants.FRAGMENT_TAG.VIDEO_GALLERY)) {
            if (videoGalleryViewModel != null) {
                videoGalleryViewModel.getItemPagedList().removeObservers(getViewLifecycleOwner());
                videoGalleryViewModel.getNetworkStateLiveData().removeObservers(getViewLifecycleOwner());
            }
            videoGalleryViewModel = new VideoGalleryViewModel();
            videoGalleryViewModel.getItemPagedList().observe(this.getViewLifecycleOwner(), new VideoGalleryObserver());
            videoGalleryViewModel.getNetworkStateLiveData().observe(getViewLifecycleOwner(), new VideoNetworkStateObserver());
        } else if (mwhere.equals(AppConstants.FRAGMENT_TAG.FOTO_GALLERY)) {
            if (photoGalleryViewModel != null) {
                photoGalleryViewModel.getItemPagedList().removeObservers(getViewLifecycleOwner());
                photoGalleryViewModel.getNetworkStateLiveData().removeObservers(getViewLifecycleOwner());
            }
            photoGalleryViewModel = new PhotoGalleryViewModel();
            photoGalleryViewModel.getItemPagedList().observe(getViewLifecycleOwner(), new PhotoGalleryObserver());
            photoGalleryViewModel.getNetworkStateLiveData().observe(getViewLifecycleOwner(), new PhotoNetworkStateObserver());
        }
    }

    public void setGalleryAdapter() {
        galleryAdapter = new GalleryAdapter(getActivity().getSupportFragmentManager(), mwhere);
        layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        // Clearing the recycled view pool and removing child views discards holders made by the
        // previous adapter before the new one is attached.
        rec_gallery_list.getRecycledViewPool().clear();
        galleryAdapter.setOnItemBarListener(this);
        galleryAdapter.setUpdateSwipeRefresh(this);
        rec_gallery_list.removeAllViews();
        rec_gallery_list.setLayoutManager(layoutManager);
        rec_gallery_list.setAdapter(galleryAdapter);
    }

    @Override
    public void onItemBarChange(String logoUrl, String firstColor, String lastColors, String googlePlayLink, String appKeyAndroid) {
        setCategroyTileBarShow(true);
        if (firstColor != null && !firstColor.equals("") && logoUrl != null && googlePlayLink != null && appKeyAndroid != null) {
            setCategoryTitleBarCustom(logoUrl, firstColor, lastColors, googlePlayLink, appKeyAndroid);
        } else if (logoUrl != null && firstColor != null && lastColors != null) {
            setCategoryTitleBarCustom(logoUrl, firstColor, lastColors, "", "");
        } else if (firstColor != null && lastColors != null) {
            setCategoryTitleBarCustom("", firstColor, lastColors, "", "");
            if (mwhere != null)
                setCategory_barTitle(mwhere);
        } else {
            // With no colors known, empty strings hide the icon, show the tag text, leave the
            // background unchanged and show no download button.
            setCategoryTitleBarCustom("", "", "", "", "");
            if (mwhere != null)
                setCategory_barTitle(mwhere);
        }
    }

    @Override
    public void updateSwipeRefresh(boolean isSwipeRefresh) {
        if (isSwipeRefresh) {
            refreshLayout.setEnabled(true);
        } else {
            refreshLayout.setEnabled(false);
        }
    }

    public void setCategoryTitleBarCustom(String logoUrl, String firstColor, String lastColors, String googlePlayLink, String appKeyAndroid) {
        // logoUrl is an image location loaded into the icon. When it is empty, the text view
        // shows the gallery tag instead.
        if (logoUrl != null && !logoUrl.equals("")) {
            iv_icon_title.setVisibility(View.VISIBLE);
            tv_catgeory_title.setVisibility(View.GONE);
            UtilityCommon.getCustomGlide(view).load(logoUrl).into(iv_icon_title);
        } else {
            iv_icon_title.setVisibility(View.GONE);
            tv_catgeory_title.setVisibility(View.VISIBLE);
            tv_catgeory_title.setText(mwhere);
        }
        // The background changes only when both colors are nonempty. Equal colors such as
        // "#FF0000" and "#FF0000" give a flat fill via Color.parseColor, which throws
        // IllegalArgumentException on an unparseable string. Different colors give the gradient
        // from CustomToolbarUtils.
        if (firstColor != null && !firstColor.equals("") && lastColors != null && !lastColors.equals("")) {
            if (firstColor.equals(lastColors)) {
                rl_background_bar.setBackgroundColor(Color.parseColor(firstColor));
            } else {
                rl_background_bar.setBackgroundDrawable(CustomToolbarUtils.gradientToolbarColor(firstColor, lastColors));
            }
        }
        // The download button is only ever made visible here, never hidden, so once shown it stays
        // for the life of this view.
        if (googlePlayLink != null && !googlePlayLink.equals("")) {
            lr_app_download.setVisibility(View.VISIBLE);
            openFromAppStoreCategoryApplication(googlePlayLink,appKeyAndroid);
        }
    }

    public void openFromAppStoreCategoryApplication(String googlePlayLink, String appKeyAndroid) {
        // The intent is limited to appKeyAndroid. When no activity in that package handles it,
        // the catch opens googlePlayLink with any viewer.
        lr_app_download.setOnClickListener(view -> {
            Uri url = Uri.parse("https://www.news-portal.example/live-tv/");
            Intent intent = new Intent(Intent.ACTION_VIEW, url);
            intent.setPackage(appKeyAndroid);
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // The app is not installed, open its store link instead
                Uri uri = Uri.parse(googlePlayLink);
                startActivity(new Intent(Intent.ACTION_VIEW, uri));
            }
        });
    }


    public void setCategory_barTitle(String mwhere) {
        tv_catgeory_title.setText(mwhere);
    }


    public void setCategroyTileBarShow(boolean categoryBar) {
        if (categoryBar) {
            category_bar.setVisibility(View.VISIBLE);
        } else {
            category_bar.setVisibility(View.GONE);
        }
    }

    /**
     * Each non-null paged list from the photo view model replaces the adapter's list through
     * submitList; a null emission is ignored.
     */
    private class PhotoGalleryObserver implements Observer<PagedList<Object>> {
        @Override
        public void onChanged(PagedList<Object> photoGallery) {
            if (photoGallery == null)
                return;
            galleryAdapter.submitList(photoGallery);
        }

    }

    private class PhotoNetworkStateObserver implements Observer<NetworkState> {
        @Override
        public void onChanged(NetworkState networkState) {
            // States are matched by their message text against the shared constants. LOADING shows
            // the spinner, LOADED hides it, and ERROR shows a dialog with a fixed message and
            // hides it. Any other message leaves the spinner as it is.
            if (networkState.getMsg().equals(NetworkState.LOADED.getMsg())) {
                refreshLayout.setRefreshing(false);
            } else if (networkState.getMsg().equals(NetworkState.ERROR.getMsg())) {
                ShowDialogHelper.showErrorDialog(getActivity(), "Bir Servis Hatas\u0131 Olu\u015ftu");
                refreshLayout.setRefreshing(false);
            } else if (networkState.getMsg().equals(NetworkState.LOADING.getMsg())) {
                refreshLayout.setRefreshing(true);
            }
        }
    }

    /**
     * Same role as PhotoGalleryObserver for the video tag; setCallApi registers only one of the
     * two pairs for a given tag.
     */
    private class VideoGalleryObserver implements Observer<PagedList<Object>> {
        @Override
        public void onChanged(PagedList<Object> videoGallery) {
            if (videoGallery == null)
                return;
            galleryAdapter.submitList(videoGallery);
        }
    }


    private class VideoNetworkStateObserver implements Observer<NetworkState> {
        @Override
        public void onChanged(NetworkState networkState) {
            if (networkState.getMsg().equals(NetworkState.LOADED.getMsg())) {
                refreshLayout.setRefreshing(false);
            } else if (networkState.getMsg().equals(NetworkState.ERROR.getMsg())) {
                ShowDialogHelper.showErrorDialog(getActivity(), "Bir Servis Hatas\u0131 Olu\u015ftu");
                refreshLayout.setRefreshing(false);

            } else if (networkState.getMsg().equals(NetworkState.LOADING.getMsg())) {
                refreshLayout.setRefreshing(true);
            }
        }
    }
}
