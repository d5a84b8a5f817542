/*
 * Loads the detail of one photo gallery entry as soon as the view model is built. callApi posts
 * LOADING, then requests the detail for detailId through UtilsApi on an IO thread. For each
 * emitted response it posts LOADED, appends the response data to detailList and publishes that
 * list through photoDetailList. Errors post ERROR and are logged. Views observe getPhotoDetailList
 * and getNetworkState.
 */
package com.sysarex.android.viewmodel.photoDetailviewmodel;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.sysarex.android.model.NetworkState;
import com.sysarex.android.model.PhotoDetail;
import com.sysarex.android.util.UtilsApi;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class PhotoDetailViewModel extends ViewModel {
    private MutableLiveData<List<PhotoDetail.Data>> photoDetailList = new MutableLiveData<>();
    private MutableLiveData networkState = new MutableLiveData();
    /**
     * Grows across calls: every callApi result is appended, so calling it twice yields a list with
     * two entries.
     */
    List<PhotoDetail.Data> detailList = new ArrayList<>();

    String detailId;

    public PhotoDetailViewModel(String detailId){
        this.detailId=detailId;

        callApi(detailId);
    }

    public void callApi(String detailId){

        networkState.postValue(NetworkState.LOADING);

        UtilsApi.getAPIService().getPhotoGallerydetail(detailId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(throwable -> {
                    return Observable.error(throwable);
                })
                .subscribe(new Observer<PhotoDetail>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(PhotoDetail photoDetail) {
                        // LOADED is posted before the list, and both posts come from the main
                        // thread, so observers see the state change first.
                        networkState.postValue(NetworkState.LOADED);

                        detailList.add(photoDetail.data);
                        // The same list object is posted every time, so observers receive the same
                        // reference, now holding one more element.
                        setPhotoDetailList(detailList);
                    }

                    @Override
                    public void onError(Throwable e) {
                        networkState.postValue(NetworkState.ERROR);
                        Log.e("ERROR" , String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public MutableLiveData getNetworkState() {
        return networkState;
    }

    public MutableLiveData<List<PhotoDetail.Data>> getPhotoDetailList() {
        return photoDetailList;
    }

    private void setPhotoDetailList(List<PhotoDetail.Data> photoDetailList){
        // postValue delivers the value on a later main-thread pass; if several posts happen before
        // that pass, only the last one reaches observers.
        this.photoDetailList.postValue(photoDetailList);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
    }
}
