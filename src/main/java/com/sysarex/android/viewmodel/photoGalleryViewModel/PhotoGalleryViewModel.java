/*
 * Sets up the paged photo gallery. The constructor runs init, which builds the source factory, a
 * five-thread fetch pool and a PagedList config. init then derives networkStateLiveData from the
 * network state of whichever source the factory last posted, and builds galleryList from the
 * factory. Views read the list through getItemPagedList and the state through
 * getNetworkStateLiveData.
 */
package com.sysarex.android.viewmodel.photoGalleryViewModel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import com.sysarex.android.model.NetworkState;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class PhotoGalleryViewModel extends ViewModel {
    PhotoGalleryDataSource photoGalleryDataSource;
    public LiveData<PagedList<Object>> galleryList;
    LiveData<PhotoGalleryDataSource> liveDataSource;
    PhotoGalleryDataSourceFactory photoGalleryDataSourceFactory;
    private LiveData<NetworkState> networkStateLiveData;

    public PhotoGalleryViewModel(){
          init();

    }

    public void init(){
        // Threads idle for 30 s end, so the pool holds none once the list stops loading; a later
        // load starts them again.
        ThreadPoolExecutor executor = new ThreadPoolExecutor(5, 5, 30, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
        executor.allowCoreThreadTimeOut(true);

        photoGalleryDataSourceFactory = new PhotoGalleryDataSourceFactory();
        // Kept only in the field; galleryList always uses sources created by the factory.
        photoGalleryDataSource = new PhotoGalleryDataSource();

        // switchMap subscribes to each newly posted source, so state observers follow the current
        // source after invalidation.
        networkStateLiveData = Transformations.switchMap(photoGalleryDataSourceFactory
                .getItemLiveDataSource(), source -> source.getNetworkState());
        liveDataSource = photoGalleryDataSourceFactory.getItemLiveDataSource();

        // Pages of 20 with prefetch 50 here, while the source itself asks the API for 30 per
        // request.
        PagedList.Config config =
                new PagedList.Config.Builder()
                        .setEnablePlaceholders(false)
                        .setInitialLoadSizeHint(20)
                        .setPageSize(20)
                        .setPrefetchDistance(50)
                        .build();

        // The first source is created when galleryList gains an active observer, and the fetch
        // executor runs the source's loads.
        galleryList =
                new LivePagedListBuilder(photoGalleryDataSourceFactory, config)
                        .setFetchExecutor(executor)
                        .build();
    }

    public LiveData<PagedList<Object>> getItemPagedList() {
        return galleryList;
    }

    public LiveData<NetworkState> getNetworkStateLiveData() {
        return networkStateLiveData;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
    }
}
