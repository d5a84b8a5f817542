/*
 * Creates a new PhotoGalleryDataSource whenever the paging library asks for one. It publishes each
 * new source through itemLiveDataSource, so the view model can follow the current source's network
 * state.
 */
package com.sysarex.android.viewmodel.photoGalleryViewModel;

import androidx.lifecycle.MutableLiveData;
import androidx.paging.DataSource;

public class PhotoGalleryDataSourceFactory extends DataSource.Factory<Integer, Object> {
    PhotoGalleryDataSource photoGalleryDataSource;
    private MutableLiveData<PhotoGalleryDataSource> itemLiveDataSource = new MutableLiveData<PhotoGalleryDataSource>();

    @Override
    public DataSource<Integer, Object> create() {
        photoGalleryDataSource = new PhotoGalleryDataSource();

        // postValue is used because create runs on the paging fetch executor, not the main thread.
        itemLiveDataSource.postValue(photoGalleryDataSource);
        return photoGalleryDataSource;
    }

    public MutableLiveData<PhotoGalleryDataSource> getItemLiveDataSource() {
        return itemLiveDataSource;
    }
}
