/*
 * Runs a keyword search and shows the results in a two-column grid, asking for further pages of 30
 * when the user reaches the bottom. onCreateView requests page 0 and then installs the grid and
 * its scroll listener. Each response arrives in getResponseBody, which appends its items to
 * serachList, rebuilds the adapter over the whole list and advances page. The scroll listener
 * compares page with requestedPage so each page is requested at most once. Tapping a result comes
 * back through satirClickResult and opens the video detail screen.
 */
package com.cyvevo.android.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvevo.android.R;
import com.cyvevo.android.activity.CyveVoDetailVideoActivity;
import com.cyvevo.android.adapter.MainPageAdapter.StandartNewsAdapter;
import com.cyvevo.android.base.BaseFragment;
import com.cyvevo.android.listeners.ItemClickResultListener;
import com.cyvevo.android.model.SearchModel;
import com.cyvevo.android.util.DialogUtil;
import com.common.library.util.UtilityCommon;

import java.util.ArrayList;
import java.util.List;

public class CyveVoSearchFragment extends BaseFragment implements ItemClickResultListener {
    private static final String ARG_KEYWORD = "KEYWORD";
    RecyclerView rec_searchList;
    private String keyword;
    List<SearchModel.SearchItem.ItemList> serachList;
    StandartNewsAdapter adapter;
    RelativeLayout search_no_content;
    TextView tv_search_info;
    ProgressBar progressBar;
    TextView tv_search;
    /**
     * Next page to request; it advances once for each response section that brings items.
     */
    int page;
    /**
     * Last page handed to loadNextDataFromApi; it starts at 0, equal to page, which blocks any
     * scroll request before the first results arrive.
     */
    int requestedPage;
    List<SearchModel.SearchItem.ItemList> moreSearchList;
    View fragmentSearch;


    public CyveVoSearchFragment() {
        page = 0;
    }

    /**
     * The keyword travels in the arguments Bundle and is read back in onCreate; without arguments
     * it stays null.
     */
    public static CyveVoSearchFragment newInstance(String keyword) {
        CyveVoSearchFragment fragment = new CyveVoSearchFragment();
        Bundle args = new Bundle();
        args.putString(ARG_KEYWORD, keyword);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            keyword = getArguments().getString(ARG_KEYWORD);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentSearch = inflater.inflate(R.layout.aksamtvlib_fragment_search, container, false);
        initViews();
        initValues();
        if (UtilityCommon.INSTANCE.isConnected(fragmentSearch.getContext())) {
            progressBar.setVisibility(View.VISIBLE);
            retrofitPostHelper.getSearchList(keyword, page, 30, getCyveVoSearch, "");
        } else {
            DialogUtil.showNoInternetConnectionDialog(getActivity(), null);
        }
        // The grid is set up after the request is sent; its listener touches adapter only once
        // page has moved past requestedPage, which happens only after a response has created
        // adapter.
        SearchPagerAdapter();
        return fragmentSearch;
    }

    @Override
    public void getResponseBody(Object objectResponse, int requestType) {
        if (requestType == getCyveVoSearch) {
            SearchModel responseSearchItem = (SearchModel) objectResponse;

            progressBar.setVisibility(View.GONE);
            // Each data section with a non-null title overwrites the title view, so the last such
            // title is the one shown.
            if (responseSearchItem != null) {
                try {
                    if (responseSearchItem.getData() != null && responseSearchItem.getData().size() > 0) {
                        for (int i = 0; i < responseSearchItem.getData().size(); i++) {
                            if (responseSearchItem.getData().get(i).title != null) {
                                tv_search.setText(responseSearchItem.getData().get(i).title);
                            }

                            if (responseSearchItem.getData().get(i).itemList != null && responseSearchItem.getData().get(i).itemList.size() > 0) {
                                search_no_content.setVisibility(View.GONE);

                                for (SearchModel.SearchItem.ItemList list : responseSearchItem.getData().get(i).itemList) {
                                    // From the second page on, each item passes through
                                    // moreSearchList, which is cleared straight away, so every
                                    // item is appended once, as on the first page.
                                    if (page > 0) {
                                        moreSearchList.add(list);
                                        serachList.addAll(moreSearchList);
                                        moreSearchList.clear();

                                    } else {
                                        serachList.add(list);

                                    }

                                }

                                // A new adapter over the full list replaces the old one; passing
                                // false to swapAdapter keeps the existing item views rather than
                                // removing and recycling them.
                                adapter = new StandartNewsAdapter(getActivity(), serachList);
                                adapter.setmCallBack(this);
                                rec_searchList.swapAdapter(adapter, false);
                                // page advances per filled section: a response with two filled
                                // sections moves it from 0 to 2, so the next request is for page
                                // 2.
                                page++;
                            } else {
                                // An empty first page shows the no-content message; an empty later
                                // page leaves the grid and page as they are, so the listener asks
                                // for nothing more.
                                if (page == 0) {
                                    search_no_content.setVisibility(View.VISIBLE);
                                    tv_search_info.setText("Aramanıza uygun içerik bulunamadı.");
                                }

                            }

                        }
                    }

                } catch (Exception e) {
                }
            }
        }

    }


    /**
     * This reuses getCyveVoSearch, so results land in the same handler and are appended once page
     * > 0.
     */
    public void loadNextDataFromApi(int page) {
        retrofitPostHelper.getSearchList(keyword, page, 30, getCyveVoSearch, "");
    }

    public void SearchPagerAdapter() {
        int spacing = getActivity().getResources().getDimensionPixelSize(R.dimen.aksamtvlib_tw__composer_spacing_small);
        // Cell spacing comes from a dimension resource; the decoration, layout manager and
        // listener are added each time the view is created.
        rec_searchList.addItemDecoration(new SpacesItemDecoration(spacing));
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        rec_searchList.setLayoutManager(gridLayoutManager);

        rec_searchList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The current page is asked for once, when the list cannot scroll further down.
                if (recyclerView.canScrollVertically(1) || page == requestedPage) return;
                // Example: after the first response page is 1 and requestedPage is 0, so reaching
                // the bottom requests page 1 and sets requestedPage to 1; further stops at the
                // bottom do nothing until a filled response moves page to 2.
                requestedPage = page;
                loadNextDataFromApi(page);
                int curSize = adapter.getItemCount();
                adapter.notifyItemRangeChanged(curSize, serachList.size() - 1);
            }
        });
    }


    @Override
    public void initViews() {
        rec_searchList = fragmentSearch.findViewById(R.id.rec_all_search);
        tv_search = fragmentSearch.findViewById(R.id.tv_stadart_title_search);
        search_no_content = fragmentSearch.findViewById(R.id.rl_text_search);
        tv_search_info = fragmentSearch.findViewById(R.id.tv_text_search);
        progressBar = fragmentSearch.findViewById(R.id.progress_bar);
    }

    @Override
    public void initValues() {
        serachList = new ArrayList<>();
        moreSearchList = new ArrayList<>();

    }

    @Override
    public void onDestroyView() {
        rec_searchList.setAdapter(null);
        super.onDestroyView();
    }

    @Override
    public void satirClickResult(int id, String where) {
        OpenDetailPage(id, where);
    }

    public void OpenDetailPage(int id, String where) {
        Intent intent = new Intent(getActivity(), CyveVoDetailVideoActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("where", where);
        // The activity, not this fragment, starts the detail screen for a result with request code
        // 15, so the result is delivered to the activity's onActivityResult.
        getActivity().startActivityForResult(intent, 15);
    }


}
