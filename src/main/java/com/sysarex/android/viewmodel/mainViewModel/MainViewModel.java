/*
 * Holds the main screen's menu icon state and the tab categories fetched from the service. The
 * constructor starts the category request right away when a connection is reported, and otherwise
 * only logs. getTabPage requests category 34 on the io scheduler, posts LOADING and then LOADED or
 * ERROR, and appends each reply that has data to category before posting the whole list to
 * categoryList.
 */
package com.sysarex.android.viewmodel.mainViewModel;

import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.sysarex.android.data.enums.MenuIconStateEnum;
import com.sysarex.android.model.Category;
import com.sysarex.android.model.NetworkState;
import com.sysarex.android.util.ActivityUtils;
import com.sysarex.android.util.UtilsApi;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class MainViewModel extends ViewModel {
    /**
     * Private mutable holder that starts at MENU; menuIconState exposes it read-only as LiveData,
     * and updateMenuIconState is the only writer shown.
     */
    private final MutableLiveData<MenuIconStateEnum> _menuIconState = new MutableLiveData<>(MenuIconStateEnum.MENU);

    public LiveData<MenuIconStateEnum> menuIconState = _menuIconState;

    private MutableLiveData<NetworkState> networkState = new MutableLiveData<>();
    private MutableLiveData<List<Category>> categoryList = new MutableLiveData<>();
    List<Category> category = new ArrayList<>();


    public MainViewModel() {
        loadDataFromService();
    }

    public void updateMenuIconState(MenuIconStateEnum menuIconState) {
        // setValue must be called on the main thread, unlike the postValue calls elsewhere in this
        // class.
        _menuIconState.setValue(menuIconState);
    }

    public MutableLiveData<NetworkState> getNetworkState() {
        return networkState;
    }

    public void loadDataFromService(){
        boolean internet = ActivityUtils.checkInternetConnection();
        if (internet){
            getTabPage();
        }else{
            Log.e("ERROR", "NO CONNECTİON");
        }
    }

    public void getTabPage() {
        networkState.postValue(NetworkState.LOADING);
        UtilsApi.getAPIService().getTabCategory(34)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(category -> {
                    networkState.postValue(NetworkState.LOADED);
                    if (category.data != null) {
                        // Replies accumulate, so two successful calls to getTabPage leave a list
                        // with two Category entries.
                        this.category.add(category);
                        // The same list object is posted on each reply.
                        this.categoryList.postValue(this.category);
                    }
                }, e-> {
                    networkState.postValue(NetworkState.ERROR);
                     Log.e("ERROR", String.valueOf(e.getMessage()));
                });
    }

    public MutableLiveData<List<Category>> getCategoryList() {
        return categoryList;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
    }
}
