package com.cyvevo.android.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvevo.android.R;
import com.cyvevo.android.activity.CyveVoDetailVideoActivity;
import com.cyvevo.android.adapter.MainPageAdapter.StandartNewsAdapter;
import com.cyvevo.android.base.BaseFragment;
import com.cyvevo.android.listeners.ItemClickResultListener;
import com.cyvevo.android.model.CategoryDetailModel;
import com.cyvevo.android.util.DialogUtil;
import com.cyvevo.android.util.PaginationScrollListener;
import com.common.library.util.UtilityCommon;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists one video category's items page by page; a tap opens the video detail.
 */
public class CyveVoCategoryDetailPageFragment extends BaseFragment implements ItemClickResultListener {

    private static final String ARG_CATEGORY = "CATEGORY";
    private static final String ARG_WHERE = "WHERE";
    private static final int ITEM_COUNT = 30;

    RecyclerView rec_category;
    TextView tv_title;
    ProgressBar progressBar;
    StandartNewsAdapter adapter;
    List<CategoryDetailModel.ItemList> categoryList;
    View fragmentCategory;
    private int categoryId;
    private String where;
    private int currentPage = 0;
    private boolean isLoading = false;
    private boolean isLastPage = false;

    public static CyveVoCategoryDetailPageFragment newInstance(int categoryId, String where) {
        CyveVoCategoryDetailPageFragment fragment = new CyveVoCategoryDetailPageFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(ARG_CATEGORY, categoryId);
        bundle.putString(ARG_WHERE, where);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            categoryId = getArguments().getInt(ARG_CATEGORY);
            where = getArguments().getString(ARG_WHERE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentCategory = inflater.inflate(R.layout.aksamtvlib_fragment_category_detail, container, false);
        initViews();
        initValues();
        if (UtilityCommon.INSTANCE.isConnected(fragmentCategory.getContext())) {
            progressBar.setVisibility(View.VISIBLE);
            loadPage(currentPage);
        } else {
            DialogUtil.showNoInternetConnectionDialog(getActivity(), null);
        }
        return fragmentCategory;
    }

    private void loadPage(int page) {
        isLoading = true;
        retrofitPostHelper.getCategoyDetail(categoryId, page, ITEM_COUNT, getCyveVoCategoryDetail, "");
    }

    @Override
    public void getResponseBody(Object objectResponse, int requestType) {
        if (requestType == getCyveVoCategoryDetail) {
            progressBar.setVisibility(View.GONE);
            CategoryDetailModel model = (CategoryDetailModel) objectResponse;
            int start = categoryList.size();
            if (model.getData() != null) {
                for (CategoryDetailModel.CategoryDetailItems item : model.getData()) {
                    if (item.title != null && currentPage == 0) {
                        tv_title.setText(item.title);
                    }
                    if (item.itemList != null) {
                        categoryList.addAll(item.itemList);
                    }
                }
            }
            // A page that adds nothing is the last one.
            if (categoryList.size() == start) {
                isLastPage = true;
            } else {
                adapter.notifyItemRangeInserted(start, categoryList.size() - start);
            }
            isLoading = false;
        }
    }

    @Override
    public void initViews() {
        rec_category = fragmentCategory.findViewById(R.id.rec_category_detail);
        tv_title = fragmentCategory.findViewById(R.id.tv_category_detail_title);
        progressBar = fragmentCategory.findViewById(R.id.progress_bar);
    }

    @Override
    public void initValues() {
        categoryList = new ArrayList<>();
        adapter = new StandartNewsAdapter(categoryList, getActivity(), where);
        adapter.setmCallBack(this);
        int spacing = getResources().getDimensionPixelSize(R.dimen.aksamtvlib_tw__composer_spacing_small);
        rec_category.addItemDecoration(new SpacesItemDecoration(spacing));
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        rec_category.setLayoutManager(gridLayoutManager);
        rec_category.setAdapter(adapter);
        rec_category.addOnScrollListener(new PaginationScrollListener(gridLayoutManager) {
            @Override
            protected void loadMoreItems() {
                currentPage += 1;
                loadPage(currentPage);
            }

            @Override
            public int getTotalPageCount() {
                return Integer.MAX_VALUE;
            }

            @Override
            public boolean isLastPage() {
                return isLastPage;
            }

            @Override
            public boolean isLoading() {
                return isLoading;
            }
        });
    }

    @Override
    public void onDestroyView() {
        rec_category.setAdapter(null);
        super.onDestroyView();
    }

    @Override
    public void satirClickResult(int id, String where) {
        Intent intent = new Intent(getActivity(), CyveVoDetailVideoActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("where", where);
        getActivity().startActivityForResult(intent, 15);
    }
}
