/*
 * Shows a vertical, paged feed in a RecyclerView and two optional image banners above it. The
 * "where" argument picks the feed: the home feed comes from a view model shared across the
 * activity, and a category feed comes from one built for the category id. In onCreateView the
 * views are looked up and both banner requests start. onActivityCreated then checks the connection
 * and either wires the adapter, observers and pull-to-refresh, or shows the retry view. Tapping
 * the election banner opens its link in an in-page WebView, and back presses step through that
 * WebView's history before reaching the activity. EventBus delivery is live only between onStart
 * and onStop.
 */
package com.sysarex.android.view.fragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.sysarex.android.R;
import com.sysarex.android.base.BaseSysarexDefaultFragment;
import com.sysarex.android.connection.BannerApiInterface;
import com.sysarex.android.constant.AppConstants;
import com.sysarex.android.helper.ShowDialogHelper;
import com.sysarex.android.model.BannerData;
import com.sysarex.android.model.BannerDataResponse;
import com.sysarex.android.model.NetworkState;
import com.sysarex.android.model.News;
import com.sysarex.android.util.ActivityUtils;
import com.sysarex.android.util.ConnectionProgressDialogUtils;
import com.sysarex.android.util.CustomToolbarUtils;
import com.sysarex.android.util.UtilsApi;
import com.sysarex.android.view.adapter.HomePageAdapter;
import com.sysarex.android.viewmodel.categoryPageViewModel.CategoryPageItemViewModel;
import com.sysarex.android.viewmodel.homePageViewModel.HomePageItemViewModel;
import com.cyvevo.android.eventbus.MessageEvent;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.common.library.util.UtilityCommon;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The fragment registers itself with the adapter for both callbacks, so the adapter can restyle
 * the category bar and switch pull-to-refresh on or off.
 */
public class HomePageFragment extends BaseSysarexDefaultFragment implements
        HomePageAdapter.onItemBarListener, HomePageAdapter.UpdateSwipeRefresh {

    /**
     * view holds the inflated root; init reads every other view field from it, so all of them are
     * null until onCreateView has run.
     */
    View checkConnection, view, category_bar_standart;
    SwipeRefreshLayout swp_refresh_home_page;
    Button bt_connection;
    List<News.Datum.ItemList> moreItemListGrid;

    /**
     * Arguments are written in newInstance and read in onCreate through the same constants, so the
     * keys always match.
     */
    private static final String ARG_WHERE = "WHERE";
    private static final String ARG_CATEGORYTİTLE = "CATEGORYTİTLE";
    private static final String ARG_CATEGORYID = "CATEGORYID";
    /**
     * Each instance keeps its own values, which onCreate reads from the arguments.
     */
    public String mCategoryTitle, mWhere;
    /**
     * Passed to CategoryPageItemViewModel when the category feed is built; it is 0 when no
     * arguments were set.
     */
    private int mCategoryID;
    LinearLayoutManager layoutManager;
    HomePageAdapter adapter;
    RecyclerView recyclerView;
    CategoryPageItemViewModel categoryPageItemViewModel;
    HomePageItemViewModel homePageItemViewModel;
    ImageView iv_icon_title, secim_banner, imageViewElectionBanner;

    WebView webViewBanner;
    TextView tv_category_title;
    LinearLayout lr_app_download, lr_blur;
    RelativeLayout rl_background_bar; // gradient bar

    /**
     * Set to the banner link each time the election banner opens it in the WebView.
     */
    String webViewMainPageUrl="";

    @Override
    public void onStart() {
        super.onStart();
        // Registration here is paired with unregistering in onStop, so events reach onMessageEvent
        // only while the fragment is started.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Subscribe
    public void onMessageEvent(MessageEvent event) {
        Log.e("SubscribeMessage", "onMessageEvent: "+event.getMessage());
    }

    /**
     * Values go into the arguments Bundle rather than fields, so the framework hands them back
     * when it re-creates the fragment.
     */
    public static HomePageFragment newInstance(String where,int categoriID,String categoryTitle) {
        HomePageFragment fragment = new HomePageFragment();
        Bundle args = new Bundle();
        args.putString(ARG_WHERE, where);
        args.putString(ARG_CATEGORYTİTLE, categoryTitle);
        args.putInt(ARG_CATEGORYID, categoriID);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The framework needs a public no-argument constructor to re-create the fragment; the
     * arguments then supply the state.
     */
    public HomePageFragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, mCategoryID stays 0 and mWhere and mCategoryTitle stay null.
        if (getArguments() != null) {
            mWhere = getArguments().getString(ARG_WHERE);
            mCategoryID = getArguments().getInt(ARG_CATEGORYID);
            mCategoryTitle = getArguments().getString(ARG_CATEGORYTİTLE);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // This runs after onCreateView, so the views from init exist and getViewLifecycleOwner is
        // valid when setCheckConnection wires the observers.
        super.onActivityCreated(savedInstanceState);
        setCheckConnection();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // attachToRoot is false because the container adds the returned view itself.
        view = inflater.inflate(R.layout.fragment_main, container, false);
        // init must come first: fetchDataFromApi, the back callback and the banner callback below
        // all use the view fields it sets.
        init();
        fetchDataFromApi();
        // Tied to the view lifecycle owner, so the callback is removed when the view is destroyed
        // and a re-attached view adds a new one.
        getActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), onBackPressedCallback);
        moreItemListGrid = new ArrayList<>();

        // Only the first returned entry is used, and only for the banner above the list; onFailure
        // below leaves the banner untouched.
        UtilsApi.getAPIService().getHomePageSecim(0,10).enqueue(new Callback<News>() {
            @Override
            public void onResponse(Call<News> call, Response<News> response) {
                // An error status has no body and an empty home has no first entry; both leave the
                // banner as the layout defines it, and so does an answer after the fragment left.
                if (!isAdded() || response.body() == null || response.body().data == null
                        || response.body().data.isEmpty()) return;
                List<News.Datum> responseData= response.body().data;
                String imagePath= responseData.get(0).imagePath;
                String extarnalLink=responseData.get(0).extarnalLink;
                String height=String.valueOf(responseData.get(0).height);
                // An entry without an image path hides the banner entirely.
                if(imagePath !=null){
                    Log.d("LOGCAT",imagePath);
                    secim_banner.setVisibility(View.VISIBLE);
                    // The banner fills the width. A server height of 120 gives a banner 120 px
                    // tall.
                    secimBannerOnClick(extarnalLink,LinearLayout.LayoutParams.MATCH_PARENT,Integer.valueOf(height),imagePath);
                }else{
                    Log.d("LOGCAT","ELSE");
                    secim_banner.setVisibility(View.GONE);
                }
            }
            @Override
            public void onFailure(Call<News> call, Throwable t) {
            }
        });
            return view;
    }

    /**
     * Each lookup expects its id in fragment_main; an id missing from that layout leaves its field
     * null.
     */
    private void init() {
        lr_blur = view.findViewById(R.id.lr_blur_linear);
        recyclerView = view.findViewById(R.id.main_home_page_list);
        swp_refresh_home_page = view.findViewById(R.id.swp_home_page);
        checkConnection = view.findViewById(R.id.no_connection);
        bt_connection = view.findViewById(R.id.bt_connection);
        category_bar_standart = view.findViewById(R.id.category_bar_server);
        iv_icon_title = view.findViewById(R.id.iv_icon_title);
        tv_category_title = view.findViewById(R.id.tv_category);
        lr_app_download = view.findViewById(R.id.lr_app_download);
        rl_background_bar = view.findViewById(R.id.rl_background_bar); // gradient bar
        secim_banner = view.findViewById(R.id.secim_external_browser);
        imageViewElectionBanner = view.findViewById(R.id.electionBanner);

        //banner için WebView
        webViewBanner=view.findViewById(R.id.webViewBanner);
    }

    /**
     * The link opens in whatever app handles ACTION_VIEW for it.
     */
    private void secimBannerOnClick(String externalLink,Integer width,Integer height,String image) {

        // The new params replace the banner's old ones, so any margins those held are dropped;
        // width and height are in pixels.
        secim_banner.setLayoutParams(new LinearLayout.LayoutParams(width, height));
        UtilityCommon.getCustomGlide(requireContext())
                .load(image)
                .into(secim_banner);

        // Each call replaces the previous listener, so the tap follows the link from the latest
        // response.
        secim_banner.setOnClickListener(view -> {
            // Without a link, or when no app can open it, the tap does nothing.
            if (externalLink == null) return;
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(externalLink));
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
            }
        });
    }

    /**
     * The callback starts enabled, so once onCreateView adds it, it sees every back press while
     * the view lives.
     */
    private final OnBackPressedCallback onBackPressedCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            // Pages followed inside the banner WebView are undone one by one before back leaves
            // the screen.
            if(webViewBanner.canGoBack()){
                webViewBanner.goBack();
            }else{
                // Disabled first, so the activity's own back handling runs instead of this one.
                setEnabled(false);
                getActivity().onBackPressed();
                // Re-enabled afterwards so the next back press again checks the WebView history
                // first.
                setEnabled(true);
            }
        }
    };

    /**
     * Only installs the listener; a tap opens the progress dialog, runs the connection check again
     * and hides the button until the check decides.
     */
    public void retryNewtworkConnection() {
        bt_connection.setOnClickListener(v -> {
            ConnectionProgressDialogUtils.setConnectionProgressDialog(getActivity());
            setCheckConnection();

            bt_connection.setVisibility(View.GONE);

        });
    }



    /**
     * Online, the list, observers and pull-to-refresh are wired and any retry dialog is closed.
     * Offline, the no-connection view and retry button appear and the spinner stops.
     */
    public void setCheckConnection() {
        if (ActivityUtils.checkInternetConnection()) {

            checkConnection.setVisibility(View.GONE);
            lr_blur.setVisibility(View.VISIBLE);
            // The adapter comes first: an observer on a started view gets a list the shared view
            // model already holds at once.
            setAdapter();
            setApiCall(mWhere);
            setUpSwipeListener();

            // Closes the dialog that a retry tap opened, if there is one.
            if(ConnectionProgressDialogUtils.getDialog() != null){
                ConnectionProgressDialogUtils.getDialogDismiss();
            }
        } else {

            if(ConnectionProgressDialogUtils.getDialog() !=null ){
                // After a failed retry the dialog stays 1500 ms before closing and showing the
                // retry button again. The Handler posts to the main thread, where this runs.
                new Handler().postDelayed(() -> {
                    ConnectionProgressDialogUtils.getDialogDismiss();
                    bt_connection.setVisibility(View.VISIBLE);
                }, 1500);
            }

            checkConnection.setVisibility(View.VISIBLE);
            // Installed offline too, so pulling down re-creates the fragment and repeats the
            // check.
            setUpSwipeListener();
            lr_blur.setVisibility(View.GONE);
            retryNewtworkConnection();
            hideRefresh();
        }
    }

    /**
     * Scoped to the activity, so the same instance and its loaded pages survive detach and attach,
     * and every HomePageFragment in that activity shares it.
     */
    private HomePageItemViewModel createViewModel() {
        return new ViewModelProvider(requireActivity()).get(HomePageItemViewModel.class);
    }

    /**
     * Built directly instead of through a ViewModelProvider, so each call makes a fresh instance
     * for mCategoryID and the category feed loads again on every re-created view.
     */
    private CategoryPageItemViewModel createCategoryViewModel() {
        categoryPageItemViewModel = new CategoryPageItemViewModel(mCategoryID);
        return categoryPageItemViewModel;
    }

    /**
     * Picks the richest style the adapter supplied. With icon and both gradients but no link, the
     * second branch runs with an empty link, so no download row appears. Only the last two
     * branches set the title text, and only when mCategoryTitle is set.
     */
    @Override
    public void onItemBarChange(String icon, String gradient_start, String gradient_end, String appbarLink) {
        category_bar_standart.setVisibility(View.VISIBLE);

        if (gradient_start != null && gradient_end != null && icon != null && appbarLink != null) {
            setCategoryTitleBarCustom(icon, gradient_start, gradient_end, appbarLink);
        } else if (icon != null && gradient_start != null && gradient_end != null) {
            setCategoryTitleBarCustom(icon, gradient_start, gradient_end, "");
        } else if (gradient_start != null && gradient_end != null) {
            setCategoryTitleBarCustom("", gradient_start, gradient_end, "");
            if (mCategoryTitle != null) {
                setCategoryBarStandart(mCategoryTitle);
            }
        } else {
            setCategoryTitleBarCustom("", "", "", "");
            if (mCategoryTitle != null) {
                setCategoryBarStandart(mCategoryTitle);
            }
        }
    }

    @Override
    public void updateSwipeRefresh(boolean status) {
        // The adapter uses this to switch pull-to-refresh on or off.
        if (status) {
            swp_refresh_home_page.setEnabled(true);
        } else {
            swp_refresh_home_page.setEnabled(false);
        }
    }


    public void setApiCall(String whereISCall) {

        // whereISCall must not be null, since equals is called on it. A value matching neither tag
        // observes nothing and leaves the list empty.
        if (whereISCall.equals(AppConstants.FRAGMENT_TAG.HOME_FRAGMENT)) {
            homePageItemViewModel = createViewModel();
            // Both observers follow the view lifecycle, so they are dropped when the view is
            // destroyed and a re-attached view never gets duplicates.
            homePageItemViewModel.getNetworkStateLiveData().observe(getViewLifecycleOwner(), new NetworkStateObserver());
            homePageItemViewModel.getItemPagedList().observe(getViewLifecycleOwner(), new PagerObserver());
        } else if (whereISCall.equals(AppConstants.FRAGMENT_TAG.HOME_FRAGMENT_CATEGORY)) {
            categoryPageItemViewModel = createCategoryViewModel();
            categoryPageItemViewModel.getNetworkStateLiveData().observe(getViewLifecycleOwner(), new NetworkStateCategoryObserver());
            categoryPageItemViewModel.getItemPagedList().observe(getViewLifecycleOwner(), new PagerCategoryObserver());
        }
    }


    /**
     * Null or empty values skip their part and leave the bar as it was; a gradient is applied only
     * when both ends are given.
     */
    public void setCategoryTitleBarCustom(String icon, String gradient_start, String gradient_end, String appbarLink) {
        // category detaylı bar geldi ise
        if (icon != null && !icon.equals("")) {
            iv_icon_title.setVisibility(View.VISIBLE);
            UtilityCommon.getCustomGlide(view)
                    .load(icon)
                    .into(iv_icon_title);
        }

        if (gradient_start != null && !gradient_start.equals("")) {
            if (gradient_end != null && !gradient_end.equals("")) {

                // Equal ends give a flat colour. For example, "#1E88E5" and "#1E88E5" paint one
                // colour, while two different values build a gradient drawable through
                // CustomToolbarUtils.
                if (gradient_start.equals(gradient_end)) {
                    rl_background_bar.setBackgroundColor(Color.parseColor(gradient_start));
                } else {
                    rl_background_bar.setBackgroundDrawable(CustomToolbarUtils.gradientToolbarColor(gradient_start, gradient_end));
                }
            }
        }

        if (appbarLink != null && !appbarLink.equals("")) {
            lr_app_download.setVisibility(View.VISIBLE);
            openFromAppStoreCategoryApplication(appbarLink);
        }
    }

    /**
     * The link opens in whatever app handles ACTION_VIEW for it. If no app can, the tap does
     * nothing.
     */
    public void openFromAppStoreCategoryApplication(String uri) {
        lr_app_download.setOnClickListener(view -> {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
            }
        });
    }

    public void setCategoryBarStandart(String mCategoryTitle) {
        //category standart bar geldi ise
        tv_category_title.setText(mCategoryTitle);

    }

    /**
     * Each call builds a new layout manager and adapter. It clears the recycled pool and child
     * views, so item views from an earlier adapter are not reused.
     */
    public void setAdapter() {
        layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.getRecycledViewPool().clear();
        recyclerView.removeAllViews();

        // The adapter gets the activity's fragment manager and the same "where" tag, so it knows
        // which feed it shows.
        adapter = new HomePageAdapter(getActivity().getSupportFragmentManager(), mWhere);
        adapter.setUpdateSwipeRefresh(this);
        adapter.setOnItemBarListener(this);
        recyclerView.setAdapter(adapter);
    }

    /**
     * A null list is ignored, so the adapter keeps showing what it already has.
     */
    private class PagerCategoryObserver implements Observer<PagedList<Object>> {
        @Override
        public void onChanged(@Nullable PagedList<Object> category) {
            if (category == null) {
                return;
            }
            if (category != null) {
                adapter.submitList(category);
            }
        }
    }

    private class PagerObserver implements Observer<PagedList<Object>> {
        @Override
        public void onChanged(@Nullable PagedList<Object> news) {
            if (news == null) {
                return;
            }
            if (news != null) {
                adapter.submitList(news);
            }
        }
    }

    /**
     * States are compared by their message text. LOADED and ERROR stop the spinner, ERROR also
     * shows an error dialog, LOADING starts it, and any other message is ignored.
     */
    private class NetworkStateCategoryObserver implements Observer<NetworkState> {
        @Override
        public void onChanged(NetworkState networkState) {
            if (networkState.getMsg().equals(NetworkState.LOADED.getMsg())) {
                //Initial Firs calls
                hideRefresh();
            } else if (networkState.getMsg().equals(NetworkState.ERROR.getMsg())) {
                //error message
                ShowDialogHelper.showErrorDialog(getActivity(), "Bir Servis Hatası Oluştu");
                hideRefresh();

            } else if (networkState.getMsg().equals(NetworkState.LOADING.getMsg())) {
                //loading message

                swp_refresh_home_page.setRefreshing(true);

            }
        }
    }

    private void hideRefresh() {
        swp_refresh_home_page.setRefreshing(false);
    }

    /**
     * Same handling as the category observer, applied to the home feed's network state.
     */
    private class NetworkStateObserver implements Observer<NetworkState> {
        @Override
        public void onChanged(NetworkState networkState) {
            if (networkState.getMsg().equals(NetworkState.LOADED.getMsg())) {
                //Initial Firs calls
                hideRefresh();
            } else if (networkState.getMsg().equals(NetworkState.ERROR.getMsg())) {
                //error message
                ShowDialogHelper.showErrorDialog(getActivity(), "Bir Servis Hatası Oluştu");
                hideRefresh();

            } else if (networkState.getMsg().equals(NetworkState.LOADING.getMsg())) {
                //loading message
                swp_refresh_home_page.setRefreshing(true);

            }
        }
    }

    /**
     * A pull detaches and re-attaches this fragment, found by its tag mWhere. That destroys the
     * view and runs onCreateView and onActivityCreated again, repeating both banner requests, the
     * connection check and the observer setup. It relies on the fragment having been added with
     * mWhere as its tag.
     */
    private void setUpSwipeListener() {
        swp_refresh_home_page.setOnRefreshListener(() -> {
            hideRefresh();
            Fragment frg = getFragmentManager().findFragmentByTag(mWhere);

            FragmentTransaction ft = getFragmentManager().beginTransaction();
            ft.detach(frg);
            // The detach is committed at once, so the view is torn down before the attach
            // transaction is queued.
            ft.commitNow();
            ft = getFragmentManager().beginTransaction();
            ft.attach(frg);
            ft.commit();
        });

    }

    /**
     * Builds a separate Retrofit client with a Gson converter only for the election banner, and
     * requests banner data with argument 1.
     */
    private void fetchDataFromApi() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(UtilityCommon.serverUrl("https://www.news.example/"))
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        BannerApiInterface bannerApi = retrofit.create(BannerApiInterface.class);
        Call<BannerDataResponse> call = bannerApi.getBannerData(1);

        call.enqueue(new Callback<BannerDataResponse>() {
            @Override
            public void onResponse(Call<BannerDataResponse> call, Response<BannerDataResponse> response) {
                // An answer that arrives after the fragment left has no activity to show it in.
                if (!isAdded()) return;
                // A non-2xx status only logs the code, and the banner keeps its layout state.
                if (response.isSuccessful()) {
                    BannerDataResponse bannerDataResponse = response.body();
                    if (bannerDataResponse != null) {
                        List<BannerData> bannerDataList = bannerDataResponse.getBannerDataList();
                        // Only the first banner is considered, if there is one. It is shown only
                        // when active and when it has an image path.
                        if(!bannerDataList.isEmpty() && bannerDataList.get(0).getIsActive() && bannerDataList.get(0).getImagePath()!=null){
                            String imagePath = bannerDataList.get(0).getImagePath();// İlk banner verisini al
                            // ImageView'i görünür yap
                            imageViewElectionBanner.setVisibility(View.VISIBLE);
                            // RequestOptions oluştur
                            RequestOptions requestOptions = new RequestOptions();
                            // Glide ile resmi yükle ve ImageView'a uygula
                            Glide.with(getActivity())
                                    .load(imagePath)
                                    .apply(requestOptions)
                                    .into(imageViewElectionBanner);

                            // ImageView'e üst ve alt margin ekle
                            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) imageViewElectionBanner.getLayoutParams();
                            layoutParams.topMargin = (int) getResources().getDimension(R.dimen.margin_top_10dp); // Üst margin
                            layoutParams.bottomMargin = (int) getResources().getDimension(R.dimen.margin_top_10dp); // Alt margin
                            imageViewElectionBanner.setLayoutParams(layoutParams);

                            // ImageView'e tıklama olayı ekle
                            imageViewElectionBanner.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if(bannerDataList.get(0).getExternalLink() !=null){
                                        //tıklandığı durum
                                        webViewBanner.getSettings().setJavaScriptEnabled(true);//javascriptlerin çalışması için açtık
                                        webViewMainPageUrl=bannerDataList.get(0).getExternalLink();
                                        // Bağlantıların WebView içinde açılması için WebViewClient atanıyor.
                                        webViewBanner.setWebViewClient(new WebViewClient() {
                                            @Override
                                            public boolean shouldOverrideUrlLoading(WebView views, WebResourceRequest request) {
                                                views.loadUrl(request.getUrl().toString());
                                                return true;
                                            }
                                        });
                                        webViewBanner.setVisibility(View.VISIBLE);
                                        webViewBanner.loadUrl(bannerDataList.get(0).getExternalLink());
                                        // The spinner starts and pull-to-refresh is disabled while
                                        // the page is shown, so the swipe listener cannot
                                        // re-create the fragment over the page.
                                        swp_refresh_home_page.setRefreshing(true);
                                        swp_refresh_home_page.setEnabled(false);
                                    }
                                }
                            });
                        }
                    }
                } else {
                    Log.e("ContentValues", "Failed to get data. Error code: " + response.code());
                }
            }

            @Override
            public void onFailure(Call<BannerDataResponse> call, Throwable t) {
                // A network failure is only logged, and the banner stays as the layout defines it.
                Log.e("ContentValues", "onFailure: "+t.getMessage() );
            }
        });
    }

}
