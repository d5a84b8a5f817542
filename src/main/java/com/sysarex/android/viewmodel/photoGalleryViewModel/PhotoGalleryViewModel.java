package com.sysarex.android.viewmodel.photoGalleryViewModel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import com.sysarex.android.model.NetworkState;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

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
        ExecutorService executor = Executors.newFixedThreadPool(5);

        photoGalleryDataSourceFactory = new PhotoGalleryDataSourceFactory();
        photoGalleryDataSource = new PhotoGalleryDataSource();

        networkStateLiveData = Transformations.switchMap(photoGalleryDataSourceFactory
                .getItemLiveDataSource(), source -> source.getNetworkState());
        liveDataSource = photoGalleryDataSourceFactory.getItemLiveDataSource();

        PagedList.Config config =
                (new PagedList.Config.Builder())
                        .setEnablePlaceholders(false)
                        .setInitialLoadSizeHint(20)
                        .setPageSize(20)
                        .setPrefetchDistance(50)
                        .build();

        galleryList =
                (new LivePagedListBuilder(photoGalleryDataSourceFactory, config))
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
