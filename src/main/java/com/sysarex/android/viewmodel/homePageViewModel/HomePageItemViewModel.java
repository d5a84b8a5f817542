/*
 * Builds the home page's paged list from HomePageItemDataSourceFactory and exposes it together
 * with the current source's network state. init wires the factory's source LiveData into a
 * switchMap, so networkStateLiveData moves to each new source's networkState when the factory
 * creates one. The PagedList asks for 20 items initially and per page, without placeholders, and
 * starts the next load when the user is within 50 items of the end.
 */
package com.sysarex.android.viewmodel.homePageViewModel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import com.sysarex.android.model.NetworkState;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class HomePageItemViewModel extends ViewModel {

    public LiveData<PagedList<Object>> itemPagedList;
    LiveData<HomePageItemDataSource> liveDataSource;
    HomePageItemDataSourceFactory homePageItemDataSourceFactory;
    /**
     * A separate instance from the source the factory creates for the paged list.
     */
    HomePageItemDataSource homePageItemDataSource;
    private LiveData<NetworkState> networkStateLiveData;


    public HomePageItemViewModel() {
        init();
    }

    public void init() {
        // Five threads run the paging loads and the source creation. Threads idle for 30 s end,
        // so the pool holds none once the list stops loading; a later load starts them again.
        ThreadPoolExecutor executor = new ThreadPoolExecutor(5, 5, 30, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
        executor.allowCoreThreadTimeOut(true);
        homePageItemDataSourceFactory = new HomePageItemDataSourceFactory();
        homePageItemDataSource = new HomePageItemDataSource();

        // switchMap drops the previous source's networkState when a new source is posted, so the
        // state shown belongs to the latest source.
        networkStateLiveData = Transformations.switchMap(homePageItemDataSourceFactory.getItemLiveDataSource(), input -> input.getNetworkState());
        liveDataSource = homePageItemDataSourceFactory.getItemLiveDataSource();

        PagedList.Config config = new PagedList.Config.Builder()
                .setEnablePlaceholders(false)
                .setInitialLoadSizeHint(20)
                .setPageSize(20)
                .setPrefetchDistance(50)
                .build();

        // The built LiveData calls the factory's create when it is first computed, which posts the
        // new source and so starts feeding networkStateLiveData.
        itemPagedList = new LivePagedListBuilder<>(homePageItemDataSourceFactory, config)
                .setFetchExecutor(executor)
                .build();
    }

    public LiveData<PagedList<Object>> getItemPagedList() {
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
