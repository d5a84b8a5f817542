/*
 * Wires the search paging pieces together for one keyword. The factory's sources feed a
 * LivePagedListBuilder whose PagedList LiveData the UI observes, and switchMap exposes the network
 * state of whichever source the factory created last. init runs from the constructor. Calling it
 * again replaces the factory and both LiveData fields, so anything observing the previous LiveData
 * objects must observe the new ones to see the new keyword's results.
 */
package com.sysarex.android.viewmodel.searchViewModel;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import com.sysarex.android.model.NetworkState;
import com.sysarex.android.model.Search;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class SearchViewModel extends ViewModel {

    SearchViewDataSourceFactory searchDataSourceFactory;
    SearchDataSource searchDataSource;
    public LiveData<PagedList<Search.Data.ItemList>> itemPagedList;
    LiveData<SearchDataSource> liveDataSource;
    private LiveData<NetworkState> networkStateLiveData;
    String keyword;

    public SearchViewModel(String keyword){
        this.keyword=keyword;
        init(keyword);
    }

    public void init(String keyword) {

        // Paging runs its load calls on this five-thread pool. The network work itself still moves
        // to the io scheduler.
        // Threads idle for 30 s end, so the pool holds none once the list stops loading; a later
        // load starts them again.
        ThreadPoolExecutor executor = new ThreadPoolExecutor(5, 5, 30, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
        executor.allowCoreThreadTimeOut(true);

        searchDataSourceFactory = new SearchViewDataSourceFactory(keyword);
        searchDataSource=new SearchDataSource(keyword);
        // switchMap moves its subscription to each source the factory posts, so state changes on a
        // source that has been replaced stop reaching the UI. The cast gives the lambda its type,
        // since getNetworkState returns a raw MutableLiveData.
        networkStateLiveData = Transformations.switchMap(searchDataSourceFactory.getItemLiveDataSource(), (Function<SearchDataSource, LiveData<NetworkState>>) searchDataSource -> searchDataSource.getNetworkState());
        liveDataSource = searchDataSourceFactory.getItemLiveDataSource();
        // Paging starts loadAfter when the user is within 50 items of the end. The data source
        // ignores the 20-item sizes and asks the API for 30 per request.
        PagedList.Config config =
                new PagedList.Config.Builder()
                        .setEnablePlaceholders(false)
                        .setInitialLoadSizeHint(20)
                        .setPageSize(20).setPrefetchDistance(50)
                        .build();

        // Nothing loads until the returned LiveData has an active observer; that first activation
        // creates the first source and runs loadInitial.
        itemPagedList = new LivePagedListBuilder(searchDataSourceFactory, config).setFetchExecutor(executor)
                .build();
    }

    public LiveData<PagedList<Search.Data.ItemList>> getItemPagedList() {
        return itemPagedList;
    }


    public LiveData<NetworkState> getNetworkStateLiveData() {
        return networkStateLiveData;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
    }




}
