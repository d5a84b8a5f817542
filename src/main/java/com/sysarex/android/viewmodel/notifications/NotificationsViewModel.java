package com.sysarex.android.viewmodel.notifications;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import com.sysarex.android.model.NetworkState;
import com.sysarex.android.model.Notifications;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class NotificationsViewModel extends ViewModel {

    NotificationsDataSource notificationsDataSource;
    public LiveData<PagedList<Notifications.Data>> itemPagedList;
    LiveData<NotificationsDataSource> liveDataSource;
    NotificationsViewDataSourceFactory searchDataSourceFactory;
    private LiveData<NetworkState> networkStateLiveData;
    String keyword;

    public NotificationsViewModel(String keyword) {

        this.keyword=keyword;

        init(keyword);
    }

    public void init(String keyword){
        // Threads idle for 30 s end, so the pool holds none once the list stops loading; a later
        // load starts them again.
        ThreadPoolExecutor executor = new ThreadPoolExecutor(5, 5, 30, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
        executor.allowCoreThreadTimeOut(true);

        searchDataSourceFactory = new NotificationsViewDataSourceFactory(keyword);
        notificationsDataSource = new NotificationsDataSource(keyword);

        networkStateLiveData = Transformations.switchMap(searchDataSourceFactory
                .getItemLiveDataSource(), source -> source.getNetworkState());
        liveDataSource = searchDataSourceFactory.getItemLiveDataSource();

        PagedList.Config config =
                (new PagedList.Config.Builder())
                        .setEnablePlaceholders(false)
                        .setInitialLoadSizeHint(20)
                        .setPageSize(20)
                        .setPrefetchDistance(50)
                        .build();

        itemPagedList =
                (new LivePagedListBuilder(searchDataSourceFactory, config))
                        .setFetchExecutor(executor)
                        .build();
    }

    public LiveData<PagedList<Notifications.Data>> getItemPagedList() {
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
