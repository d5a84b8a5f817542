/*
 * Pages search results for one keyword into the Paging library, fetching each page from the search
 * API with RxJava on the io scheduler and handling the reply on the main thread. loadInitial
 * fetches the page held in the static pageNumber and gives Paging pageNumber+1 as the next key.
 * loadAfter then fetches one page per key and returns key+1. Each reply's items are also kept in
 * preferences under the search NEWS type: the first page is stored as it comes, and each later
 * page is appended to the stored list and written back. networkState tells observers about
 * LOADING, EMPTY, LOADED or ERROR.
 */
package com.sysarex.android.viewmodel.searchViewModel;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.PageKeyedDataSource;

import com.sysarex.android.constant.AppConstants;
import com.sysarex.android.helper.PreferencesManagerHelper;
import com.sysarex.android.model.NetworkState;
import com.sysarex.android.model.Search;
import com.sysarex.android.util.UtilsApi;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class SearchDataSource extends PageKeyedDataSource<Integer, Search.Data.ItemList> {
    /**
     * Passed as the third argument of every search request, so each request asks for 30 items
     * whatever size Paging puts in its params.
     */
    private static final int OFFSET = 30;
    /**
     * Raw LiveData of NetworkState values, set with postValue so it can be updated from any
     * thread.
     */
    private MutableLiveData networkState;
    /**
     * Static, so one value is shared by every instance and decides which page each new source
     * starts from. If left at Java's default of 0, the first request asks for page 0 and loadAfter
     * then receives key 1.
     */
    public static int pageNumber;
    String keyword;
    PreferencesManagerHelper preferencesManagerHelper;
    public SearchDataSource(String keyword){
        networkState=new MutableLiveData();
        this.keyword=keyword;
        preferencesManagerHelper=new PreferencesManagerHelper();
    }

    public MutableLiveData getNetworkState() {
        return networkState;
    }
    @Override
    public void loadInitial(@NonNull final LoadInitialParams<Integer> params, @NonNull final LoadInitialCallback<Integer, Search.Data.ItemList> callback) {
        // Posted before the request so observers can show progress. loadAfter never posts LOADING,
        // LOADED or EMPTY, so those states only describe the first page.
        networkState.postValue(NetworkState.LOADING);

        UtilsApi.getAPIService().getSearch(keyword,pageNumber, OFFSET).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Search>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Search search) {
                        // An empty first page is reported as EMPTY rather than LOADED, so the
                        // screen can tell "no results" apart from a finished load.
                        if(search.data.itemList.size()==0)
                            networkState.postValue(NetworkState.EMPTY);
                        else
                            networkState.postValue(NetworkState.LOADED);
                        preferencesManagerHelper.setNewsDetailNextNewsSearch(search.data.itemList,AppConstants.SECTİON_ITEM_TYPE_SEARCH.NEWS);
                        // The next key is pageNumber+1; for example, pageNumber 0 gives next key
                        // 1, which loadAfter receives as params.key.
                        callback.onResult(search.data.itemList, null,pageNumber+1);

                    }

                    @Override
                    public void onError(Throwable e) {
                        networkState.postValue(NetworkState.ERROR);
                        Log.e("ERROR",String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Left empty: loadInitial returns a null previous key, so Paging has no key to call this with.
     */
    @Override
    public void loadBefore(@NonNull LoadParams<Integer> params, @NonNull LoadCallback<Integer, Search.Data.ItemList> callback) {


    }

    @Override
    public void loadAfter(@NonNull LoadParams<Integer> params, @NonNull final LoadCallback<Integer, Search.Data.ItemList> callback) {
        final int currentPage = params.key;

        UtilsApi.getAPIService().getSearch(keyword,currentPage, OFFSET).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Search>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Search search) {
                        int nextPage = currentPage + 1;
                        // Reads what loadInitial and earlier loadAfter calls stored for the search
                        // NEWS type, adds this page to the end and stores it again, so the stored
                        // list grows one page at a time in loading order.
                        List<Search.Data.ItemList> itemLists=preferencesManagerHelper.getNewsDetailNextNewsSearch(AppConstants.SECTİON_ITEM_TYPE_SEARCH.NEWS);
                        itemLists.addAll(search.data.itemList);
                        preferencesManagerHelper.setNewsDetailNextNewsSearch(itemLists,AppConstants.SECTİON_ITEM_TYPE_SEARCH.NEWS);
                        // The key handed back is currentPage+1 whatever the reply holds; for
                        // example, key 3 requests page 3 and returns 4.
                        callback.onResult(search.data.itemList, nextPage);

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure while scrolling posts ERROR here as well, so the state can
                        // move from LOADED to ERROR after the first page.
                        networkState.postValue(NetworkState.ERROR);
                        Log.e("ERROR",String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


}
