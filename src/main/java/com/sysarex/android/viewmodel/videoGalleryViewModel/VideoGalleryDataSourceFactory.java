package com.sysarex.android.viewmodel.videoGalleryViewModel;

import androidx.lifecycle.MutableLiveData;
import androidx.paging.DataSource;

/**
 * Paging calls create() for the first list and after each invalidation. Each new source is
 * published for network-state tracking.
 */
public class VideoGalleryDataSourceFactory extends DataSource.Factory<Integer, Object> {

    VideoGalleryDataSource photoGalleryDataSource;
    private MutableLiveData<VideoGalleryDataSource> itemLiveDataSource = new MutableLiveData<>();
    @Override
    public DataSource<Integer, Object> create() {
        photoGalleryDataSource = new VideoGalleryDataSource();
        // postValue is used because create() can run off the main thread.
        itemLiveDataSource.postValue(photoGalleryDataSource);
        return photoGalleryDataSource;
    }

    public MutableLiveData<VideoGalleryDataSource> getItemLiveDataSource() {
        return itemLiveDataSource;
    }
}
