/*
 * Builds a fresh SearchDataSource each time Paging calls create, always with the keyword given at
 * construction, and publishes it through itemLiveDataSource so a ViewModel can follow the current
 * source's network state.
 */
package com.sysarex.android.viewmodel.searchViewModel;

import androidx.lifecycle.MutableLiveData;
import androidx.paging.DataSource;

import com.sysarex.android.model.Search;

public class SearchViewDataSourceFactory extends DataSource.Factory<Integer, Search.Data.ItemList> {

    SearchDataSource searchDataSource;
    private MutableLiveData<SearchDataSource> itemLiveDataSource = new MutableLiveData<>();
    String keyword;

    public SearchViewDataSourceFactory(String keyword){
        this.keyword=keyword;
    }
    @Override
    public DataSource<Integer, Search.Data.ItemList> create() {
        searchDataSource = new SearchDataSource(keyword);
        // postValue rather than setValue, since Paging may call create off the main thread.
        itemLiveDataSource.postValue(searchDataSource);
        return searchDataSource;
    }

    public MutableLiveData<SearchDataSource> getItemLiveDataSource() {
        return itemLiveDataSource;
    }
}
