/*
 * Builds paged notifications for one brand. The constructor runs init, which creates the source
 * factory, a five-thread fetch pool and a 20-item page config. init then derives
 * networkStateLiveData from whichever source the factory last posted and builds itemPagedList from
 * that factory. Both LiveData fields are therefore set before any getter is called. Calling init
 * again replaces both fields, and observers attached to the old ones stay on the old list.
 */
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
    NotificationsViewDataSourceFactory notificationsDataSourceFactory;
    private LiveData<NetworkState> networkStateLiveData;
    String brandName;

    public NotificationsViewModel(String brandName) {

        this.brandName=brandName;

        init(brandName);
    }

    public void init(String brandName){
        // Threads idle for 30 s end, so the pool holds none once the list stops loading; a later
        // load starts them again.
        ThreadPoolExecutor executor = new ThreadPoolExecutor(5, 5, 30, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
        executor.allowCoreThreadTimeOut(true);

        notificationsDataSourceFactory = new NotificationsViewDataSourceFactory(brandName);
        // This instance is only kept in the field; the paged list always draws its sources from
        // the factory.
        notificationsDataSource = new NotificationsDataSource(brandName);

        // switchMap subscribes afresh whenever the factory posts a new source, for example after
        // invalidation, so observers always see the current source's state.
        networkStateLiveData = Transformations.switchMap(notificationsDataSourceFactory
                .getItemLiveDataSource(), source -> source.getNetworkState());
        liveDataSource = notificationsDataSourceFactory.getItemLiveDataSource();

        // No placeholders, first load and pages of 20. A prefetch distance of 50 asks for more
        // data once the user is within 50 items of the end, which is over two pages ahead.
        PagedList.Config config =
                new PagedList.Config.Builder()
                        .setEnablePlaceholders(false)
                        .setInitialLoadSizeHint(20)
                        .setPageSize(20)
                        .setPrefetchDistance(50)
                        .build();

        // The fetch executor runs the data source's load calls off the main thread. The builder is
        // used as a raw type, so its result is assigned without generic checks.
        itemPagedList =
                new LivePagedListBuilder(notificationsDataSourceFactory, config)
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
