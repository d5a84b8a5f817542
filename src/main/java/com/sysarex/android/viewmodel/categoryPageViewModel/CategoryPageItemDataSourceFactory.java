/*
 * Creates a fresh CategoryPageItemDataSource for one category each time Paging asks for one, and
 * publishes it through itemLiveDataSource so observers can reach the current source's network
 * state.
 */
package com.sysarex.android.viewmodel.categoryPageViewModel;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.DataSource;

public class CategoryPageItemDataSourceFactory extends DataSource.Factory<Integer, Object> {

    CategoryPageItemDataSource categoryPageItemDataSource;
    private MutableLiveData<CategoryPageItemDataSource> itemLiveDataSource = new MutableLiveData<>();
    int Categoryıd;


    public CategoryPageItemDataSourceFactory(int categoryıd) {
        Categoryıd = categoryıd;
    }

    @NonNull
    @Override
    public DataSource<Integer, Object> create() {
        categoryPageItemDataSource = new CategoryPageItemDataSource(Categoryıd);
        // postValue can be called from a background thread, and observers get the new source
        // afterwards on the main thread.
        itemLiveDataSource.postValue(categoryPageItemDataSource);
        return categoryPageItemDataSource;
    }

    public MutableLiveData<CategoryPageItemDataSource> getItemLiveDataSource() {
        return itemLiveDataSource;
    }
}
