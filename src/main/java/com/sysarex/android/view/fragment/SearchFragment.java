/*
 * Shows paged search results for the key passed to newInstance. onCreateView binds the views and
 * calls setCheckConnection. When online, that method creates the view model, observes its paged
 * list and network state, and builds a grid adapter on tablets or a vertical list on phones; when
 * offline, it shows the no-connection view and arms the retry button. PagerSearchObserver submits
 * each page list to whichever adapter setRotateAdpter created, and NetworkStateSearch drives the
 * progress bar, the error dialog and the no-results layout.
 */
package com.sysarex.android.view.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.lifecycle.Observer;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.RecyclerView;

import com.sysarex.android.R;
import com.sysarex.android.base.BaseSysarexDefaultFragment;
import com.sysarex.android.constant.AppConstants;
import com.sysarex.android.helper.ShowDialogHelper;
import com.sysarex.android.model.NetworkState;
import com.sysarex.android.model.Search;
import com.sysarex.android.util.ActivityUtils;
import com.sysarex.android.util.ConnectionProgressDialogUtils;
import com.sysarex.android.util.LayoutManagerUtils;
import com.sysarex.android.view.adapter.searchAdapter.SearchMobilePaginationAdapter;
import com.sysarex.android.view.adapter.searchAdapter.SearchPaginationAdapter;
import com.sysarex.android.viewmodel.searchViewModel.SearchViewModel;

public class SearchFragment extends BaseSysarexDefaultFragment  {
    private static final String ARG_SEARCH_KEY = "SEARCH_KEY";
    View view, no_connection;
    RecyclerView rec_search;
    SearchPaginationAdapter adapter;
    SearchMobilePaginationAdapter adapterMobile;
    ProgressBar progressBar;
    private String msearchKey;
    RelativeLayout rlNoSearch;

    SearchViewModel searchViewModel;
    Button bt_connection;

    public static SearchFragment newInstance(String searchKey) {
        SearchFragment fragment = new SearchFragment();
        Bundle args = new Bundle();
        args.putString(ARG_SEARCH_KEY, searchKey);
        fragment.setArguments(args);
        return fragment;
    }

    public SearchFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Stays null when no arguments were set, and that null is then handed to
            // SearchViewModel.
            msearchKey = getArguments().getString(ARG_SEARCH_KEY);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_search, container, false);
        init();
        setCheckConnection();
        return view;
    }

    private void init() {
        rec_search = view.findViewById(R.id.rec_search);
        progressBar = view.findViewById(R.id.progressBar);
        bt_connection = view.findViewById(R.id.bt_connection);
        no_connection = view.findViewById(R.id.no_connection);
        rlNoSearch = view.findViewById(R.id.rl_no_search);
    }

    public void retryNewtworkConnection() {
        // Only sets the listener; a tap shows the connection progress dialog, re-runs the check
        // and hides the button until a failed check shows it again.
        bt_connection.setOnClickListener(v -> {
            ConnectionProgressDialogUtils.setConnectionProgressDialog(getActivity() );
            setCheckConnection();
            bt_connection.setVisibility(View.GONE);
        });
    }

    public void setCheckConnection() {
        // Online path: hides the offline view, starts loading, attaches the adapter and dismisses
        // any progress dialog left from a retry.
        if (ActivityUtils.checkInternetConnection()) {
            no_connection.setVisibility(View.GONE);
            callApi();
            setRotateAdpter();
            if (ConnectionProgressDialogUtils.getDialog() != null) {
                ConnectionProgressDialogUtils.getDialogDismiss();
            }
        } else {
            if (ConnectionProgressDialogUtils.getDialog() != null) {
                // Only when a retry dialog is showing: after 1500 ms it is dismissed and the retry
                // button reappears, so the dialog stays up at least that long before the user can
                // tap again.
                new Handler().postDelayed(() -> {
                    ConnectionProgressDialogUtils.getDialogDismiss();
                    bt_connection.setVisibility(View.VISIBLE);
                }, 1500);

            }
            no_connection.setVisibility(View.VISIBLE);
            retryNewtworkConnection();
        }
    }

    public void setNoSearchKey() {
      rlNoSearch.setVisibility(View.VISIBLE);
    }

    public void callApi() {
        searchViewModel = createSearchViewModel();
        // Tied to the view lifecycle owner, so both observers stop receiving updates once the
        // fragment's view is destroyed.
        searchViewModel.getItemPagedList().observe(getViewLifecycleOwner(), new PagerSearchObserver());
        searchViewModel.getNetworkStateLiveData().observe(getViewLifecycleOwner(), new NetworkStateSearch());
    }

    private SearchViewModel createSearchViewModel() {
        searchViewModel = new SearchViewModel(msearchKey);
        return searchViewModel;
    }

    public void setRotateAdpter() {
        if (ActivityUtils.isTablet()) {
            setTabletAdapter();
        } else {
            setVerticalMobileList();
        }
    }

    public void setTabletAdapter() {
        // Built only once; later calls keep the existing adapter and layout and just ask it to
        // redraw.
        if (adapter == null) {
            adapter = new SearchPaginationAdapter(getActivity(), getActivity().getSupportFragmentManager(), AppConstants.FRAGMENT_TAG.SEARCH_FRAGMENT);
            // Rotate status 1 gives a 3-column grid, and any other value gives 4 columns.
            if (ActivityUtils.getRotateStatus() == 1) {
                LayoutManagerUtils.setRecyclerGridLayoutManager(rec_search, 3);
            } else {
                LayoutManagerUtils.setRecyclerGridLayoutManager(rec_search, 4);
            }
            rec_search.setNestedScrollingEnabled(false);
            rec_search.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    public void setVerticalMobileList() {
        if (adapterMobile == null) {
            adapterMobile = new SearchMobilePaginationAdapter(getActivity().getSupportFragmentManager(), AppConstants.FRAGMENT_TAG.SEARCH_FRAGMENT);
            LayoutManagerUtils.setRecyclerVerticalLayoutManager(rec_search);
            rec_search.setNestedScrollingEnabled(false);
            // Clears recycled views and current children before attaching, so no views from an
            // earlier adapter are reused.
            rec_search.getRecycledViewPool().clear();
            rec_search.removeAllViews();
            rec_search.setAdapter(adapterMobile);
        } else {
            adapterMobile.notifyDataSetChanged();
        }
    }

    private class NetworkStateSearch implements Observer<NetworkState> {

        @Override
        public void onChanged(NetworkState status) {
            // States are matched by their message text; a message matching none of the four is
            // ignored and leaves the progress bar as it is.
            if (status.getMsg().equals(NetworkState.LOADED.getMsg())) {
                progressBar.setVisibility(View.GONE);
            } else if (status.getMsg().equals(NetworkState.ERROR.getMsg())) {
                progressBar.setVisibility(View.GONE);
                ShowDialogHelper.showErrorDialog(getActivity(), "Bir Servis Hatas\u0131 Olu\u015Ftu");
            } else if (status.getMsg().equals(NetworkState.LOADING.getMsg())) {
                progressBar.setVisibility(View.VISIBLE);
            } else if (status.getMsg().equals(NetworkState.EMPTY.getMsg())) {
                progressBar.setVisibility(View.GONE);
                setNoSearchKey();
            }
        }
    }

    private class PagerSearchObserver implements Observer<PagedList<Search.Data.ItemList>> {

        @Override
        public void onChanged(PagedList<Search.Data.ItemList> itemLists) {
            if (itemLists == null) {
                return;
            }
            if (itemLists != null) {
                // Uses the same isTablet test as setRotateAdpter, so the list goes to the adapter
                // that method attached, which requires it to have run first.
                if (ActivityUtils.isTablet()) {
                    adapter.submitList(itemLists);
                } else {
                    adapterMobile.submitList(itemLists);
                }
            }
        }
    }
}
