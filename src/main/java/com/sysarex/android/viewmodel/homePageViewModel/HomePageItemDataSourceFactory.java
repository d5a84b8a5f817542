/*
 * Builds a fresh HomePageItemDataSource each time the paging library asks for one and publishes it
 * through itemLiveDataSource, so observers such as the view model's switchMap follow the most
 * recently created source.
 */
package com.sysarex.android.viewmodel.homePageViewModel;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.DataSource;

public class HomePageItemDataSourceFactory extends DataSource.Factory<Integer, Object> {
    private MutableLiveData<HomePageItemDataSource> itemLiveDataSource = new MutableLiveData<>();

    HomePageItemDataSource homePageItemDataSource;

    @NonNull
    @Override
    public DataSource<Integer, Object> create() {
        homePageItemDataSource = new HomePageItemDataSource();
        // postValue is used because create may run off the main thread, on the fetch executor.
        itemLiveDataSource.postValue(homePageItemDataSource);
        return homePageItemDataSource;
    }

    public MutableLiveData<HomePageItemDataSource> getItemLiveDataSource() {
        return itemLiveDataSource;
    }
}
