/*
 * Serves notification entries for one brand to the paging library. The constructor stores the
 * brand name. loadInitial and loadAfter each request that brand's notification list through
 * UtilsApi, run the call on an IO thread and observe it on the main thread. Loading and error
 * states go into networkState, which the factory exposes so the view model can follow the source
 * that is currently active.
 */
package com.sysarex.android.viewmodel.notifications;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.PageKeyedDataSource;

import com.sysarex.android.helper.PreferencesManagerHelper;
import com.sysarex.android.model.NetworkState;
import com.sysarex.android.model.Notifications;
import com.sysarex.android.util.UtilsApi;

import java.util.List;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class NotificationsDataSource extends PageKeyedDataSource<Integer, Notifications.Data> {
    /**
     * Raw LiveData holding NetworkState values; it is written with postValue, so any thread can
     * update it.
     */
    private MutableLiveData networkState = new MutableLiveData();
    String brandName;
    PreferencesManagerHelper preferencesManagerHelper;


    public NotificationsDataSource(String brandName) {
        this.brandName=brandName;
        preferencesManagerHelper =  new PreferencesManagerHelper();

    }

    public MutableLiveData getNetworkState() {
        return networkState;
    }

    @Override
    public void loadInitial(@NonNull LoadInitialParams<Integer> params, @NonNull LoadInitialCallback<Integer,Notifications.Data> callback) {
        // Posted before the request so observers show loading at once; postValue is needed because
        // paging calls loadInitial on the fetch executor, not the main thread.
        networkState.postValue(NetworkState.LOADING);

        // Only the brand name is sent, so the request carries no page position.
        UtilsApi.getAPINotification().getNotifications(brandName)

                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<Notifications>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<Notifications> notifications) {


                    }

                    @Override
                    public void onError(Throwable e) {
                        // ERROR reaches the view model's networkStateLiveData through its
                        // switchMap on this source.
                        networkState.postValue(NetworkState.ERROR);

                        // String.valueOf turns a null message into the text "null" instead of
                        // letting Log.e receive null.
                        Log.e("ERROR" , String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onComplete() {


                    }
                });
    }

    @Override
    public void loadBefore(@NonNull LoadParams<Integer> params, @NonNull LoadCallback<Integer,Notifications.Data> callback) {

    }

    @Override
    public void loadAfter(@NonNull LoadParams<Integer> params, @NonNull LoadCallback<Integer,Notifications.Data> callback) {
        // Sends the same brand-only request as loadInitial; params.key is not passed to the API.
        UtilsApi.getAPINotification().getNotifications(brandName)

                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<Notifications>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<Notifications> notifications) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // No LOADING is posted before this request, so observers go from their
                        // last state straight to ERROR.
                        networkState.postValue(NetworkState.ERROR);
                        Log.e("ERROR" , String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
