/*
 * Shows a paged news list in a RecyclerView and can swap it for a WebView that shows either HTML
 * handed over by a list item or a live-score page picked from a navigation drawer. newInstance
 * packs the list source, category id and title into the arguments, and onCreate reads them back
 * and starts the SporViewModel request. onCreateView inflates the layout and wires up the views.
 * onActivityCreated then runs setCheckConnection. When online, it builds the adapter and
 * subscribes it to either the activity-scoped home view model or a per-call category view model.
 * The adapter calls back through onItemBarChange, updateSwipeRefresh and onItemClick. When
 * offline, it shows a retry view instead.
 */
package com.sysarex.android.view.fragment;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.sysarex.android.App;
import com.sysarex.android.R;
import com.sysarex.android.constant.AppConstants;
import com.sysarex.android.helper.ShowDialogHelper;
import com.sysarex.android.model.NetworkState;
import com.sysarex.android.model.News;
import com.sysarex.android.ui.spor.SporNavigator;
import com.sysarex.android.ui.spor.SporViewModel;
import com.sysarex.android.util.ActivityUtils;
import com.sysarex.android.util.ConnectionProgressDialogUtils;
import com.sysarex.android.util.CustomToolbarUtils;
import com.sysarex.android.view.adapter.HomePageAdapter;
import com.sysarex.android.viewmodel.categoryPageViewModel.CategoryPageItemViewModel;
import com.sysarex.android.viewmodel.homePageViewModel.HomePageItemViewModel;
import com.common.library.data.model.sysarex.SporCategoryModel;
import com.common.library.util.Resource;
import com.common.library.util.UtilityCommon;
import com.google.android.material.navigation.NavigationView;

import java.util.ArrayList;
import java.util.List;

import dagger.hilt.android.AndroidEntryPoint;

/**
 * Extends the generated Hilt base so injection runs when the fragment attaches, and implements the
 * adapter's bar, swipe-refresh and item-click callbacks plus the SporNavigator contract.
 */
@AndroidEntryPoint
public class SporFragment extends Hilt_SporFragment implements HomePageAdapter.onItemBarListener,
        HomePageAdapter.UpdateSwipeRefresh, SporNavigator {
    HomePageAdapter adapter;


    /**
     * Opened outside the app by the live-score label, not inside the fragment's WebView.
     */
    String LiveScorePath = "https://m.sysarex.com.tr/canli-skor/";
    Button bt_connection;
    List<News.Datum.ItemList> moreItemListGrid;
    ProgressBar progressBar;
    LinearLayout lr_app_download;
    LinearLayout lr_blur;
    LinearLayoutManager layoutManager;
    RecyclerView recyclerView;
    View checkConnection;
    View view;
    WebView webView;
    RelativeLayout rl_background_bar;
    private String mWhere;
    private int mCategoryID;
    private String mCategoryTitle;
    private static final String ARG_WHERE = "WHERE";
    private static final String ARG_CATEGORYTİTLE = "CATEGORYTİTLE";
    private static final String ARG_CATEGORYID = "CATEGORYID";
    /**
     * Always false, so every setEnabled or setRefreshing call that passes it turns the swipe
     * refresh off.
     */
    private final Boolean tempRefreshValue = false;
    CategoryPageItemViewModel categoryPageItemViewModel;
    HomePageItemViewModel homePageItemViewModel;
    SporViewModel sporViewModel;
    ImageView iv_icon_title;
    NavigationView nav_view;
    SwipeRefreshLayout swp_refresh_home_page;
    TextView sporFragmentLiveScore;
    TextView tv_category_title;
    TextView tv_puan_durumu;
    View category_bar_standart;
    RecyclerView recycler_category_list;

    LinearLayout kapsayıcıLinear;

    /**
     * Starts at 1, so the first tap on the standings label makes it 2 (even) and shows the drawer,
     * the second makes it 3 and hides it, and so on.
     */
    int counter = 1;

    /**
     * The arguments bundle survives fragment recreation; onCreate copies these three values into
     * the m-prefixed fields.
     */
    public static SporFragment newInstance(String where, int categoryID, String categoryTitle) {
        SporFragment fragment = new SporFragment();
        Bundle args = new Bundle();
        args.putString(ARG_WHERE, where);
        args.putString(ARG_CATEGORYTİTLE, categoryTitle);
        args.putInt(ARG_CATEGORYID, categoryID);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to this fragment, so the same instance comes back after a configuration change,
        // yet startRequest is still called on every onCreate.
        sporViewModel = new ViewModelProvider(this).get(SporViewModel.class);

        // setApiCall calls mWhere.equals, so the fragment must be built through newInstance for
        // mWhere to be set.
        if (getArguments() != null) {
            mWhere = getArguments().getString(ARG_WHERE);
            mCategoryID = getArguments().getInt(ARG_CATEGORYID);
            mCategoryTitle = getArguments().getString(ARG_CATEGORYTİTLE);
        }

        sporViewModel.startRequest();
    }

    /**
     * Attached only in initWebView, so the spinner toggles only for pages loaded after onItemClick
     * has set this client at least once.
     */
    private final WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            progressBar.setVisibility(View.VISIBLE);
        }

        @SuppressLint("NewApi")
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            // Hiding the spinner here keeps it from spinning forever, because onPageFinished still
            // makes the WebView visible afterwards.
            Toast.makeText(view.getContext(), "Sayfa yüklenirken bir hata meydana geldi", Toast.LENGTH_SHORT).show();
            progressBar.setVisibility(View.GONE);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            webView.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
        }
    };

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        inflater.inflate(R.menu.spor_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    public SporFragment() {

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after the activity exists, which setAdapter needs for getActivity and setApiCall
        // needs for the view lifecycle owner.
        setCheckConnection();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Kept in a field because init looks up every child through it and
        // setCategoryTitleBarCustom passes it to the Glide helper.
        view = inflater.inflate(R.layout.fragment_spor, container, false);
        init();
        moreItemListGrid = new ArrayList<>();
        setupObservers();
        setHasOptionsMenu(true);

        ArrayList<String> sporList = new ArrayList<>();
        sporList.add("FUTSAL");
        sporList.add("FUTBAL");
        sporList.add("FUTBOL");

        return view;
    }

    private void setupObservers() {
        sporViewModel.getCategoryList().observe(getViewLifecycleOwner(), result -> {
            if (result instanceof Resource.Success) {
                SporCategoryModel data =
                        (SporCategoryModel) ((Resource.Success) result).getData();
                data.getData();
            }
        });
    }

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
        rl_background_bar = view.findViewById(R.id.rl_background_bar);
        recycler_category_list = view.findViewById(R.id.recycler_category_list);
        webView = view.findViewById(R.id.web_view_spor);
        progressBar = view.findViewById(R.id.progress_bar_spor);
        kapsayıcıLinear = view.findViewById(R.id.kapsayıcıLinear);

        // Starts disabled, and updateSwipeRefresh can only keep it that way because
        // tempRefreshValue is false.
        swp_refresh_home_page.setEnabled(false);
        swp_refresh_home_page.setRefreshing(false);
        initClickListeners();

        // Pull-to-refresh only when the web view is scrolled to the top
        swp_refresh_home_page.setOnChildScrollUpCallback((parent, child) -> {
            // Returning true tells the layout the child can still scroll up, so the pull gesture
            // goes to the child; for example, scrollY 11 blocks refresh and scrollY 10 allows it.
            int scrollY = webView.getScrollY();
            return scrollY > 10;
        });

        sporFragmentLiveScore = view.findViewById(R.id.sporFragmentLiveScore);
        sporFragmentLiveScore.setOnClickListener(view -> {
            // The flag is required because the activity is started from the application context
            // rather than from an activity.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(LiveScorePath));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            App.getContext().startActivity(intent);
        });

        nav_view = view.findViewById(R.id.nav_view);
        nav_view.setVisibility(View.INVISIBLE);
        tv_puan_durumu = view.findViewById(R.id.tv_puan_durumu);
        // Every tap also re-registers the container and drawer listeners below; each set call
        // replaces the earlier listener, so no duplicates pile up.
        tv_puan_durumu.setOnClickListener(view -> {
            counter++;
            if ((counter % 2) == 0) {
                nav_view.setVisibility(View.VISIBLE);
            } else {
                nav_view.setVisibility(View.INVISIBLE);
            }

            // Hides the drawer without touching counter: after counter reaches 2 and the drawer is
            // closed here, the next label tap makes counter 3 (odd) and leaves it hidden, so a
            // second tap is needed.
            kapsayıcıLinear.setOnClickListener(view1 -> {
                nav_view.setVisibility(View.INVISIBLE);
            });

            // Every known item hides the list, enables JavaScript, loads its page into the WebView
            // and closes the drawer; any other id changes nothing but still returns true.
            nav_view.setNavigationItemSelectedListener(item -> {
                int itemId = item.getItemId();
                if (itemId == R.id.basketbol) {
                    recyclerView.setVisibility(View.INVISIBLE);
                    webView.setVisibility(View.VISIBLE);
                    webView.getSettings().setJavaScriptEnabled(true);
                    webView.loadUrl("https://canliskor.sysarex.com.tr/OtherSports/BasketballIframe");
                    nav_view.setVisibility(View.INVISIBLE);
                } else if (itemId == R.id.futbol) {
                    recyclerView.setVisibility(View.INVISIBLE);
                    webView.setVisibility(View.VISIBLE);
                    webView.getSettings().setJavaScriptEnabled(true);
                    webView.loadUrl("https://sporapi.turkmedya.com.tr/home/iframe");
                    nav_view.setVisibility(View.INVISIBLE);
                } else if (itemId == R.id.nba) {
                    recyclerView.setVisibility(View.INVISIBLE);
                    webView.setVisibility(View.VISIBLE);
                    webView.getSettings().setJavaScriptEnabled(true);
                    webView.loadUrl("https://canliskor.sysarex.com.tr/OtherSports/BasketballIframeNBA");
                    nav_view.setVisibility(View.INVISIBLE);
                }

                return true;
            });
        });
    }

    public void retryNewtworkConnection() {
        // Only installs the listener. A tap opens the progress dialog and checks again; if still
        // offline, the delayed task in setCheckConnection shows this button again after 1500 ms.
        bt_connection.setOnClickListener(view -> {
            ConnectionProgressDialogUtils.setConnectionProgressDialog(getActivity());
            setCheckConnection();
            bt_connection.setVisibility(View.GONE);
        });
    }

    private void initClickListeners() {
        // Tapping the title icon goes back from the WebView to the list, the only way back in this
        // fragment.
        iv_icon_title.setOnClickListener(view -> {
            recyclerView.setVisibility(View.VISIBLE);
            webView.setVisibility(View.GONE);
        });
    }

    public void setCheckConnection() {
        if (ActivityUtils.checkInternetConnection()) {
            checkConnection.setVisibility(View.GONE);
            lr_blur.setVisibility(View.VISIBLE);
            // The adapter comes first: an observer on a started view (a retry) gets a list the
            // shared view model already holds at once.
            setAdapter();
            setApiCall(mWhere);
            setUpSwipeListener();

            // Closes the dialog that a retry tap may have opened, once the connection check has
            // succeeded.
            if (ConnectionProgressDialogUtils.getDialog() != null) {
                ConnectionProgressDialogUtils.getDialogDismiss();
            }
        } else {
            if (ConnectionProgressDialogUtils.getDialog() != null) {
                // The 1500 ms delay keeps the retry dialog on screen briefly before closing it and
                // showing the button again; this only happens when a dialog is open.
                new Handler().postDelayed(() -> {
                    ConnectionProgressDialogUtils.getDialogDismiss();
                    bt_connection.setVisibility(View.VISIBLE);
                }, 1500);
            }
            checkConnection.setVisibility(View.VISIBLE);
            setUpSwipeListener();
            lr_blur.setVisibility(View.GONE);
            retryNewtworkConnection();
            hideRefresh();
        }
    }

    private HomePageItemViewModel createViewModel() {
        // Scoped to the activity, so the instance and its already loaded paged list survive this
        // fragment's detach and attach, which is why a new observer receives the list at once.
        return new ViewModelProvider(requireActivity()).get(HomePageItemViewModel.class);
    }

    private CategoryPageItemViewModel createCategoryViewModel() {
        // Built directly with new instead of through ViewModelProvider, so every
        // setCheckConnection call creates a fresh instance for mCategoryID and replaces the
        // previous one.
        categoryPageItemViewModel = new CategoryPageItemViewModel(mCategoryID);
        return categoryPageItemViewModel;
    }

    @Override
    public void onItemBarChange(String imgThemeURL, String themeColor1, String themeColor2, String appDownloadPath) {
        // Picks a branch by which values are non-null. With all four, the full custom bar is used.
        // With the image URL and both colours, no download banner is shown. With both colours
        // only, there is no image or banner and the category title is set. Otherwise only the
        // title is set. The first two branches leave the title text unchanged.
        category_bar_standart.setVisibility(View.VISIBLE);

        if (themeColor1 != null && themeColor2 != null && imgThemeURL != null && appDownloadPath != null) {
            setCategoryTitleBarCustom(imgThemeURL, themeColor1, themeColor2, appDownloadPath);
        } else if (imgThemeURL != null && themeColor1 != null && themeColor2 != null) {
            setCategoryTitleBarCustom(imgThemeURL, themeColor1, themeColor2, "");
        } else if (themeColor1 != null && themeColor2 != null) {
            setCategoryTitleBarCustom("", themeColor1, themeColor2, "");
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
        if (status) {
            // Even for true, the value passed is false, so the adapter cannot turn the swipe
            // refresh on.
            swp_refresh_home_page.setEnabled(tempRefreshValue);
        } else {
            swp_refresh_home_page.setEnabled(false);
        }
    }

    @Override
    public void onItemClick(String code) {
        // code is HTML markup that is rendered in the WebView, which replaces the list.
        initWebView(code);
        recyclerView.setVisibility(View.GONE);

    }

    private void initWebView(String code) {
        webView.getSettings().setJavaScriptEnabled(true);

        // getBytes uses the platform default charset. The bytes go to Base64 without padding, and
        // loadData decodes them because "base64" is passed as the encoding.
        byte[] data = code.getBytes();
        String base64 = Base64.encodeToString(data, Base64.NO_PADDING);
        webView.setWebViewClient(webViewClient);
        webView.loadData(base64, "text/html", "base64");
    }

    public void setApiCall(String mWhere) {
        // Any other mWhere subscribes to nothing, so the adapter stays empty.
        if (mWhere.equals(AppConstants.FRAGMENT_TAG.HOME_FRAGMENT)) {
            homePageItemViewModel = createViewModel();
            homePageItemViewModel.getNetworkStateLiveData().observe(getViewLifecycleOwner(), new NetworkStateObserver());
            homePageItemViewModel.getItemPagedList().observe(getViewLifecycleOwner(), new PagerObserver());
        } else if (mWhere.equals(AppConstants.FRAGMENT_TAG.HOME_FRAGMENT_CATEGORY)) {
            categoryPageItemViewModel = createCategoryViewModel();
            categoryPageItemViewModel.getNetworkStateLiveData().observe(getViewLifecycleOwner(), new NetworkStateCategoryObserver());
            categoryPageItemViewModel.getItemPagedList().observe(getViewLifecycleOwner(), new PagerCategoryObserver());
        }
    }

    public void setCategoryTitleBarCustom(String imgThemeURL, String themeColor1, String themeColor2, String appDownloadPath) {
        // Empty strings count as absent, so the "" placeholders from onItemBarChange skip that
        // part.
        if (imgThemeURL != null && !imgThemeURL.equals("")) {
            UtilityCommon.getCustomGlide(view)
                    .load(imgThemeURL)
                    .into(iv_icon_title);
        }

        if (themeColor1 != null && !themeColor1.equals("") && themeColor2 != null && !themeColor2.equals("")) {
            // Equal colours give a solid background and different ones a gradient.
            // Color.parseColor throws IllegalArgumentException for strings it cannot parse, such
            // as an empty or malformed colour.
            if (themeColor1.equals(themeColor2)) {
                rl_background_bar.setBackgroundColor(Color.parseColor(themeColor1));
            } else {
                rl_background_bar.setBackgroundDrawable(CustomToolbarUtils.gradientToolbarColor(themeColor1, themeColor2));
            }
        }

        // Only ever shows the banner, so once it is shown it stays visible after later calls with
        // an empty path.
        if (appDownloadPath != null && !appDownloadPath.equals("")) {
            lr_app_download.setVisibility(View.VISIBLE);
            openFromAppStoreCategoryApplication(appDownloadPath);
        }
    }

    public void openFromAppStoreCategoryApplication(String appDownloadPath) {
        lr_app_download.setOnClickListener(v -> {
            try {
                // If no installed app can open the path, the tap does nothing.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(appDownloadPath)));
            } catch (ActivityNotFoundException ignored) {
            }
        });
    }

    public void setCategoryBarStandart(String mCategoryTitle) {
        tv_category_title.setText(mCategoryTitle);
    }

    public void setAdapter() {
        // Each call builds a new layout manager and adapter. Clearing the pool and removing the
        // views drops view holders bound to the previous adapter.
        layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.getRecycledViewPool().clear();
        recyclerView.removeAllViews();
        adapter = new HomePageAdapter(getActivity().getSupportFragmentManager(), mWhere);
        adapter.setUpdateSwipeRefresh(this);
        adapter.setOnItemBarListener(this);
        recyclerView.setAdapter(adapter);
    }

    private void hideRefresh() {
        swp_refresh_home_page.setRefreshing(false);
    }

    private void setUpSwipeListener() {
        // Refreshing detaches and reattaches this fragment, which recreates its view and reruns
        // onCreateView and setCheckConnection. This relies on the fragment having been added with
        // mWhere as its tag.
        swp_refresh_home_page.setOnRefreshListener(() -> {
            hideRefresh();
            // Reload the fragment by detaching and re-attaching it
            Fragment currentFragment = getFragmentManager().findFragmentByTag(mWhere);
            FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
            fragmentTransaction.detach(currentFragment);
            fragmentTransaction.attach(currentFragment);
            fragmentTransaction.commit();

        });
    }

    private class NetworkStateObserver implements Observer<NetworkState> {
        @Override
        public void onChanged(@Nullable NetworkState networkState) {
            // States are matched by their message strings, and networkState must be non-null
            // because getMsg is called without a check.
            if (networkState.getMsg().equals(NetworkState.LOADED.getMsg())) {
                hideRefresh();
            } else if (networkState.getMsg().equals(NetworkState.ERROR.getMsg())) {
                ShowDialogHelper.showErrorDialog(getActivity(), "Bir Servis Hatası Oluştu");
                hideRefresh();
            } else if (networkState.getMsg().equals(NetworkState.LOADING.getMsg())) {
                // Passes false, so a LOADING state clears any refresh spinner instead of showing
                // one.
                swp_refresh_home_page.setRefreshing(tempRefreshValue);
            }
        }
    }

    private class NetworkStateCategoryObserver implements Observer<NetworkState> {
        @Override
        public void onChanged(@Nullable NetworkState networkState) {
            // Same handling as NetworkStateObserver, but for the category view model's state.
            if (networkState.getMsg().equals(NetworkState.LOADED.getMsg())) {
                hideRefresh();
            } else if (networkState.getMsg().equals(NetworkState.ERROR.getMsg())) {
                ShowDialogHelper.showErrorDialog(getActivity(), "Bir Servis Hatası Oluştu");
                hideRefresh();
            } else if (networkState.getMsg().equals(NetworkState.LOADING.getMsg())) {
                swp_refresh_home_page.setRefreshing(tempRefreshValue);
            }
        }
    }

    private class PagerObserver implements Observer<PagedList<Object>> {
        @Override
        public void onChanged(@Nullable PagedList<Object> homePageItems) {
            // Null lists are skipped, and submitList lets the paged adapter compare the new list
            // with the current one.
            if (homePageItems == null) {
                return;
            }
            adapter.submitList(homePageItems);
        }
    }

    private class PagerCategoryObserver implements Observer<PagedList<Object>> {
        @Override
        public void onChanged(@Nullable PagedList<Object> homePageItems) {
            if (homePageItems == null) {
                return;
            }
            // Fills the same shared adapter as PagerObserver; only one of the two is subscribed in
            // each setApiCall call.
            adapter.submitList(homePageItems);
        }
    }
}
