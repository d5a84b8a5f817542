package com.sysarex.android.viewmodel.categoryPageViewModel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import com.sysarex.android.model.NetworkState;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class CategoryPageItemViewModel extends ViewModel {
    public LiveData<PagedList<Object>> itemPagedList;
    LiveData<CategoryPageItemDataSource> liveDataSource;
    CategoryPageItemDataSource categoryPageItemDataSource;
    private LiveData<NetworkState> networkStateLiveData;
    int categoryId;
    CategoryPageItemDataSourceFactory categoryPageItemDataSourceFactory;

    public CategoryPageItemViewModel(int id) {
        categoryId = id;
        init(id);
    }


    /**
     * Up to 5 threads run loadInitial and loadAfter. The Rx chains inside them then move the
     * network call to io and the results to the main thread. Threads idle for 30 s end, so a
     * pool whose list is no longer used holds none; a later load starts them again.
     */
    public void init(int categoryId) {
        ThreadPoolExecutor executor = new ThreadPoolExecutor(5, 5, 30, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
        executor.allowCoreThreadTimeOut(true);


        categoryPageItemDataSourceFactory = new CategoryPageItemDataSourceFactory(categoryId);
        categoryPageItemDataSource = new CategoryPageItemDataSource(categoryId);

        // switchMap re-subscribes to each new source the factory publishes, so network state
        // follows the current source after invalidation.
        networkStateLiveData = Transformations.switchMap(categoryPageItemDataSourceFactory.getItemLiveDataSource(), CategoryPageItemDataSource::getNetworkState);
        liveDataSource = categoryPageItemDataSourceFactory.getItemLiveDataSource();

        //Setting Page Configuration
        PagedList.Config config = new PagedList.Config.Builder()
                .setEnablePlaceholders(false)
                .setInitialLoadSizeHint(20)
                .setPageSize(20)
                .setPrefetchDistance(50).build();

        // The requested load sizes are not used by the data source, which always asks for 30
        // items. A prefetch distance of 50 starts loadAfter once the user is within 50 items of
        // the end.
        itemPagedList = new LivePagedListBuilder(categoryPageItemDataSourceFactory, config).setFetchExecutor(executor).build();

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
