/*
 * Sets up paging for the video gallery. Sources from VideoGalleryDataSourceFactory feed a
 * LivePagedListBuilder whose PagedList LiveData the UI reads through getItemPagedList, and
 * switchMap exposes the network state of whichever source was created last. init runs from the
 * no-argument constructor, and calling it again replaces the factory and both LiveData fields.
 */
package com.sysarex.android.viewmodel.videoGalleryViewModel;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import com.sysarex.android.model.NetworkState;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class VideoGalleryViewModel extends ViewModel {

    VideoGalleryDataSourceFactory videoGalleryDataSourceFactory;
    VideoGalleryDataSource videoGalleryDataSource;
    public LiveData<PagedList<Object>> galleryList;
    LiveData<VideoGalleryDataSource> liveDataSource;
    private LiveData<NetworkState> networkStateLiveData;
    private MutableLiveData networkState;

    public VideoGalleryViewModel(){
        init();
    }

    public void init() {

        // Paging runs its load calls on this five-thread pool. The network work itself moves to
        // the io scheduler. Threads idle for 30 s end, so the pool holds none once the list stops
        // loading; a later load starts them again.
        ThreadPoolExecutor executor = new ThreadPoolExecutor(5, 5, 30, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
        executor.allowCoreThreadTimeOut(true);

        videoGalleryDataSourceFactory = new VideoGalleryDataSourceFactory();
        videoGalleryDataSource=new VideoGalleryDataSource();
        // switchMap drops the previous source's state when the factory posts a new one. The cast
        // gives the lambda its type, since getNetworkState returns a raw MutableLiveData.
        networkStateLiveData = Transformations.switchMap(videoGalleryDataSourceFactory.getItemLiveDataSource(), (Function<VideoGalleryDataSource, LiveData<NetworkState>>) videoGalleryDataSource -> videoGalleryDataSource.getNetworkState());
        liveDataSource = videoGalleryDataSourceFactory.getItemLiveDataSource();
        // loadAfter starts once the user is within 50 entries of the end. The source ignores the
        // size of 20 and asks the API for 30 per page, and NEWS flattening makes the number of
        // entries differ from page to page.
        PagedList.Config config =
                new PagedList.Config.Builder()
                        .setEnablePlaceholders(false)
                        .setInitialLoadSizeHint(20)
                        .setPageSize(20).setPrefetchDistance(50)
                        .build();

        // Nothing loads until the returned LiveData has an active observer; that first activation
        // creates the first source.
        galleryList = new LivePagedListBuilder(videoGalleryDataSourceFactory, config).setFetchExecutor(executor)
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
