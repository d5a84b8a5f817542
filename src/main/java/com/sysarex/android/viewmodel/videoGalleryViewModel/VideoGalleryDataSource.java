/*
 * Pages a video gallery feed into Paging as a flat list of Objects, fetching each page with RxJava
 * on the io scheduler and handling the reply on the main thread. All three load methods flatten a
 * reply the same way. SWIPE and GALERİ sections become one entry each, a NEWS section becomes its
 * own entry followed by each of its items, and sections of any other type are dropped. Keys are
 * page numbers sent to the API as strings, and loadInitial starts at the static pageNumber with no
 * previous key.
 */
package com.sysarex.android.viewmodel.videoGalleryViewModel;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.PageKeyedDataSource;

import com.sysarex.android.constant.AppConstants;
import com.sysarex.android.model.Gallery;
import com.sysarex.android.model.NetworkState;
import com.sysarex.android.model.Status;
import com.sysarex.android.util.UtilsApi;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class VideoGalleryDataSource extends PageKeyedDataSource<Integer, Object> {
    /**
     * Sent as a string in the second request argument on every call, so each page asks for 30
     * whatever size Paging requests.
     */
    private static final int OFFSET = 30;
    private MutableLiveData networkState;
    /**
     * Static and shared by all instances. It sets the page loadInitial requests, and pageNumber+1
     * is the first key loadAfter receives.
     */
    public static int pageNumber;
    /**
     * Filled on the main thread by each reply. loadInitial adds to the list this field starts
     * with, while loadBefore and loadAfter put a new list in the field first, so a list already
     * given to Paging is not filled again by the next call.
     */
    List<Object> videogalery=new ArrayList<>();

    public VideoGalleryDataSource(){
        networkState=new MutableLiveData();
    }

    public MutableLiveData getNetworkState() {
        return networkState;
    }
    @Override
    public void loadInitial(@NonNull final LoadInitialParams<Integer> params, @NonNull final LoadInitialCallback<Integer, Object> callback) {
        networkState.postValue(NetworkState.LOADING);

        UtilsApi.getAPIService().getVideoGalery(pageNumber+"",OFFSET+"").subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Gallery>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Gallery gallery) {
                        // Posted before the reply is flattened. An empty reply still counts as
                        // LOADED, because no EMPTY check is made here.
                        networkState.postValue(NetworkState.LOADED);

                        // Example: sections [SWIPE, NEWS holding 3 items, another type] give 1 +
                        // (1 + 3) + 0 = 5 entries, in that order.
                        for(int i=0;i<gallery.data.size();i++){
                            if(gallery.data.get(i).sectionType.equals(AppConstants.SECTİON_ITEM_TYPE.SWIPE)){
                                videogalery.add(gallery.data.get(i));
                            }
                            else if(gallery.data.get(i).sectionType.equals(AppConstants.SECTİON_ITEM_TYPE.GALERİ)){
                                videogalery.add(gallery.data.get(i));
                            }
                            else if(gallery.data.get(i).sectionType.equals(AppConstants.SECTİON_ITEM_TYPE.NEWS)){
                                videogalery.add(gallery.data.get(i));
                                for(int l=0;l<gallery.data.get(i).itemList.size();l++){
                                    videogalery.add(gallery.data.get(i).itemList.get(l));
                                }
                            }
                        }
                        // The previous key is null, so Paging does not call loadBefore for this
                        // source; with pageNumber 0 the next key is 1.
                        callback.onResult(videogalery,null, pageNumber + 1);

                    }

                    @Override
                    public void onError(Throwable e) {
                        networkState.postValue(NetworkState.ERROR);

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void loadBefore(@NonNull LoadParams<Integer> params, @NonNull LoadCallback<Integer, Object> callback) {
        UtilsApi.getAPIService().getVideoGalery(params.key.toString(),OFFSET+"").subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Gallery>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Gallery gallery) {
                        // The previous key counts down and becomes null at page 1 or below, which
                        // ends backward loading: key 3 returns 2, and key 1 returns null.
                        Integer key=(params.key>1)?params.key-1:null;
                        videogalery=new ArrayList<>();
                        for(int i=0;i<gallery.data.size();i++){
                            if(gallery.data.get(i).sectionType.equals(AppConstants.SECTİON_ITEM_TYPE.SWIPE)){
                                videogalery.add(gallery.data.get(i));
                            }
                            else if(gallery.data.get(i).sectionType.equals(AppConstants.SECTİON_ITEM_TYPE.GALERİ)){
                                videogalery.add(gallery.data.get(i));
                            }
                            else if(gallery.data.get(i).sectionType.equals(AppConstants.SECTİON_ITEM_TYPE.NEWS)){
                                videogalery.add(gallery.data.get(i));
                                for(int l=0;l<gallery.data.get(i).itemList.size();l++){
                                    videogalery.add(gallery.data.get(i).itemList.get(l));
                                }
                            }
                        }
                        callback.onResult(videogalery,key);

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only logged: a failed backward load leaves networkState unchanged.
                        Log.e("ERROR",String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    @Override
    public void loadAfter(@NonNull LoadParams<Integer> params, @NonNull final LoadCallback<Integer, Object> callback) {
        Log.e("source","after");
        final int currentPage = params.key;

        UtilsApi.getAPIService().getVideoGalery(params.key.toString(),OFFSET+"").subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Gallery>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Gallery gallery) {
                        // The next key is always currentPage+1; for example, key 2 requests page 2
                        // and returns 3.
                        int nextPage = currentPage + 1;
                        videogalery=new ArrayList<>();
                        for(int i=0;i<gallery.data.size();i++){
                            if(gallery.data.get(i).sectionType.equals(AppConstants.SECTİON_ITEM_TYPE.SWIPE)){
                                videogalery.add(gallery.data.get(i));
                            }
                            else if(gallery.data.get(i).sectionType.equals(AppConstants.SECTİON_ITEM_TYPE.GALERİ)){
                                videogalery.add(gallery.data.get(i));
                            }
                            else if(gallery.data.get(i).sectionType.equals(AppConstants.SECTİON_ITEM_TYPE.NEWS)){
                                videogalery.add(gallery.data.get(i));
                                for(int l=0;l<gallery.data.get(i).itemList.size();l++){
                                    videogalery.add(gallery.data.get(i).itemList.get(l));
                                }
                            }
                        }
                        callback.onResult(videogalery, nextPage);

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure while scrolling posts ERROR, so the gallery state can move
                        // from LOADED to ERROR after the first page.
                        networkState.postValue(NetworkState.ERROR);
                        Log.e("ERROR",String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


}
