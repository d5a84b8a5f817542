/*
 * Creates a new VideoGalleryDataSource each time Paging calls create and posts it to
 * itemLiveDataSource, so a ViewModel can switch its network-state observation to the newest
 * source; postValue lets create run off the main thread.
 */
package com.sysarex.android.viewmodel.videoGalleryViewModel;

import androidx.lifecycle.MutableLiveData;
import androidx.paging.DataSource;

public class VideoGalleryDataSourceFactory extends DataSource.Factory<Integer, Object> {

    VideoGalleryDataSource videoGalleryDataSource;
    private MutableLiveData<VideoGalleryDataSource> itemLiveDataSource = new MutableLiveData<>();
    @Override
    public DataSource<Integer, Object> create() {
        videoGalleryDataSource = new VideoGalleryDataSource();
        itemLiveDataSource.postValue(videoGalleryDataSource);
        return videoGalleryDataSource;
    }

    public MutableLiveData<VideoGalleryDataSource> getItemLiveDataSource() {
        return itemLiveDataSource;
    }
}
