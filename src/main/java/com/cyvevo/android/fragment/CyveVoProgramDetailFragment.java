/*
 * Shows one program's detail as a vertical list that loads further pages of 30 items as the user
 * scrolls. onCreateView builds the views, lists, adapter and scroll listener in that order, then
 * asks for page 0; that answer arrives in getResponseBody under getCyveVoProgramDetail. Each later
 * page is requested by the scroll listener through loadNextDataFromApi and comes back under
 * getCyveVoProgramMoreDetail. The listener and the response handler share currentPage, isLoading
 * and isLastPage: the listener raises isLoading and moves the page, and the handler lowers or
 * holds the flags once a page arrives.
 */
package com.cyvevo.android.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvevo.android.R;
import com.cyvevo.android.adapter.DetailAdapter.ProgramDetailAdapter;
import com.cyvevo.android.base.BaseFragment;
import com.cyvevo.android.model.ProgramDetail;
import com.cyvevo.android.util.DialogUtil;
import com.cyvevo.android.util.PaginationScrollListener;
import com.bumptech.glide.Glide;
import com.common.library.util.UtilityCommon;

import java.util.ArrayList;
import java.util.List;

public class CyveVoProgramDetailFragment extends BaseFragment {

    private static final String ARG_DETAİL = "DETAİL";
    private static final String ARG_WHERE = "WHERE";

    RecyclerView rec_programlist;
    ProgramDetailAdapter adapterView;
    LinearLayoutManager linearLayout;
    ProgressBar progressBar;
    List<ProgramDetail.ProgramDetailItem> programDetailItemList, moreDetailItemList;
    /**
     * Zero-based index of the last page requested; loadMoreItems increments it before each
     * request, so the second page asked for is 1.
     */
    private int currentPage = 0;
    /**
     * True while a page request is in flight, or held true together with isLastPage once the end
     * is reached.
     */
    private boolean isLoading = false;
    private boolean isLastPage = false;
    /**
     * Reported as the total page count and compared with currentPage in the end checks; the end is
     * otherwise found by an empty section in a later page.
     */
    private int TOTAL_PAGES = 999999999;
    private int detailId;
    View fragmentProgramDetail;


    /**
     * Only the program id is read back in onCreate; both values travel in the arguments Bundle.
     */
    public static CyveVoProgramDetailFragment newInstance(int programId, String watchinWhere) {
        CyveVoProgramDetailFragment fragment = new CyveVoProgramDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(ARG_DETAİL, programId);
        bundle.putString(ARG_WHERE, watchinWhere);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Without arguments detailId stays 0, and that id is the one requested.
            this.detailId = getArguments().getInt(ARG_DETAİL);

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentProgramDetail = inflater.inflate(R.layout.aksamtvlib_fragment_program_detail, container, false);

        // initViews must come first because setAdapter and getmoreVideos use rec_programlist, and
        // getmoreVideos needs the linearLayout that setAdapter creates.
        initViews();
        initValues();
        setAdapter();
        getmoreVideos();
        if (UtilityCommon.INSTANCE.isConnected(fragmentProgramDetail.getContext())) {
            progressBar.setVisibility(View.VISIBLE);
            // This requests the first page (page 0, 30 items). Its response comes back under
            // getCyveVoProgramDetail and fills programDetailItemList.
            retrofitPostHelper.getProgramDetail(detailId, currentPage, 30, getCyveVoProgramDetail, "");

        } else {
            // Offline, no first page is requested and the progress bar stays hidden.
            DialogUtil.showNoInternetConnectionDialog(getActivity(), null);
        }
        return fragmentProgramDetail;
    }

    public void setAdapter() {
        adapterView = new ProgramDetailAdapter(getActivity());
        linearLayout = new LinearLayoutManager(rec_programlist.getContext(), LinearLayoutManager.VERTICAL, false);
        rec_programlist.setItemAnimator(new DefaultItemAnimator());
        rec_programlist.setLayoutManager(linearLayout);
        rec_programlist.setAdapter(adapterView);
    }

    public void getmoreVideos() {
        rec_programlist.addOnScrollListener(new PaginationScrollListener(linearLayout) {
            @Override
            protected void loadMoreItems() {
                // isLoading is raised before the page moves, so isLoading() reports a request in
                // flight until getResponseBody lowers it.
                isLoading = true;
                currentPage += 1;
                loadNextDataFromApi(currentPage);
            }

            @Override
            public int getTotalPageCount() {
                return TOTAL_PAGES;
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
    public void getResponseBody(Object objectResponse, int requestType) {
        // Items accumulate in programDetailItemList, and the whole list goes to the adapter with
        // currentPage, which is 0 here; a missing or empty data list leaves isLoading unchanged.
        if (requestType == getCyveVoProgramDetail) {
            progressBar.setVisibility(View.GONE);
            ProgramDetail programDetail = (ProgramDetail) objectResponse;
            try {
                if (programDetail.getData() != null && programDetail.getData().size() > 0) {
                    for (ProgramDetail.ProgramDetailItem item : programDetail.getData()) {
                        programDetailItemList.add(item);
                    }
                    adapterView.addAll(programDetailItemList, currentPage);
                    if (currentPage > TOTAL_PAGES) {
                        isLastPage = true;
                    } else {
                        isLoading = false;
                    }
                }
            } catch (Exception e) {
            }

        }
        if (requestType == getCyveVoProgramMoreDetail) {
            try {
                ProgramDetail moreProgramDetail = (ProgramDetail) objectResponse;
                // isLoading drops as soon as a later page arrives, so another page can be asked
                // for unless the loop below finds an end marker.
                isLoading = false;
                if (moreProgramDetail.getData() != null && moreProgramDetail.getData().size() > 0) {
                    for (ProgramDetail.ProgramDetailItem item : moreProgramDetail.getData()) {
                        // A section with a null or empty itemList is the end marker: it sets
                        // isLastPage and keeps isLoading true. Example: page 3 returning one
                        // filled and one empty section adds the filled one and ends paging.
                        if (item.itemList != null && item.itemList.size() > 0) {
                            moreDetailItemList.add(item);
                        } else {
                            isLastPage = true;
                            isLoading = true;
                        }
                    }
                    // The adapter finds the episodes' header by the number of pages that added a
                    // section, so a page that added none (the end marker) does not hand on its number.
                    if (moreDetailItemList.size() > 0) adapterView.addAll(moreDetailItemList, currentPage);
                    // Cleared after each page so that page's sections are not handed to the
                    // adapter again with the next one.
                    moreDetailItemList.clear();
                    if (currentPage == TOTAL_PAGES) {
                        isLastPage = true;
                        isLoading = true;
                    }
                }
            } catch (Exception e) {
            }

        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Frees Glide's in-memory image cache when the fragment is destroyed.
        Glide.get(getActivity()).clearMemory();
    }

    /**
     * Sends the request under getCyveVoProgramMoreDetail with 30 items, so its result takes the
     * second branch of getResponseBody.
     */
    public void loadNextDataFromApi(int page) {
        //Bir sonraki sayfa için Api request atılacak.
        retrofitPostHelper.getProgramDetail(detailId, page, 30, getCyveVoProgramMoreDetail, "");
    }


    @Override
    public void initViews() {
        rec_programlist = fragmentProgramDetail.findViewById(R.id.rec_programlist);
        // The scratch list for later pages is made here and programDetailItemList in initValues;
        // both exist before the first request is sent.
        moreDetailItemList = new ArrayList<>();
        progressBar = fragmentProgramDetail.findViewById(R.id.progress_bar);
    }

    @Override
    public void initValues() {
        programDetailItemList = new ArrayList<>();

    }
}
