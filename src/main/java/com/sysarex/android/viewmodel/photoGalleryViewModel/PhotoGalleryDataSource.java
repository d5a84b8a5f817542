/*
 * Pages the photo gallery feed into one flat list of mixed objects. Each load requests one page by
 * number with a fixed second argument of 30 and flattens the returned sections. Swipe and gallery
 * sections each stay a single entry, and each news section is followed by all of its items.
 * loadInitial starts at the static pageNumber and returns pageNumber + 1 as the next key.
 * loadAfter and loadBefore fetch params.key and step the key up or down by one. networkState
 * carries LOADING, LOADED and ERROR for the view model.
 */
package com.sysarex.android.viewmodel.photoGalleryViewModel;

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

public class PhotoGalleryDataSource extends PageKeyedDataSource<Integer, Object> {
    private MutableLiveData networkState = new MutableLiveData();
    /**
     * Shared by all loads. loadInitial appends to whatever the list already holds, while
     * loadBefore and loadAfter first replace it with a new list.
     */
    List<Object> photogalery = new ArrayList<>();

    /**
     * Sent as the second argument of every request; the PagedList config's page size of 20 never
     * reaches the API.
     */
    private static final int OFFSET = 30;
    /**
     * Static, so every instance starts from the same page, including sources created after
     * invalidation. As an int field it begins at 0, so the first request is for page 0 and the
     * next key is 1.
     */
    public static int pageNumber;

    public MutableLiveData getNetworkState() {
        return networkState;
    }

    @Override
    public void loadInitial(@NonNull final LoadInitialParams<Integer> params, @NonNull final LoadInitialCallback<Integer, Object> callback) {
        networkState.postValue(NetworkState.LOADING);

        UtilsApi.getAPIService().getPhotoGalery(String.valueOf(pageNumber), String.valueOf(OFFSET))

                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Gallery>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(final Gallery gallery) {

                        // LOADED is posted as soon as a response arrives, before flattening and
                        // before the callback is invoked.
                        networkState.postValue(NetworkState.LOADED);

                        // Swipe and gallery sections are kept as they are; news sections are followed by their items
                        for (int i = 0; i < gallery.data.size(); i++) {
                            // Sections of any other type are skipped. equals is called on
                            // sectionType, so a null sectionType throws here.
                            if (gallery.data.get(i).sectionType.equals(AppConstants.SECTİON_ITEM_TYPE.SWIPE)) {

                                photogalery.add(gallery.data.get(i));
                            }else if (gallery.data.get(i).sectionType.equals(AppConstants.SECTİON_ITEM_TYPE.GALERİ)) {


                                photogalery.add(gallery.data.get(i));
                            }else if (gallery.data.get(i).sectionType.equals(AppConstants.SECTİON_ITEM_TYPE.NEWS)) {
                              photogalery.add(gallery.data.get(i));
                                // A news section with three items adds four entries: first the
                                // section, then its items in order.
                                for (int x = 0; x < gallery.data.get(i).itemList.size(); x++) {
                                    photogalery.add(gallery.data.get(i).itemList.get(x));
                                }
                            }


                        }



                        // A null previous key tells paging there is nothing before the first page.
                        // The next key is pageNumber + 1, for example 1 when pageNumber is 0.
                        callback.onResult(photogalery, null, pageNumber + 1);

                    }

                    @Override
                    public void onError(Throwable e) {
                        // On error only the state is updated; the callback is not invoked.
                        networkState.postValue(NetworkState.ERROR);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void loadBefore(@NonNull final LoadParams<Integer> params, @NonNull final LoadCallback<Integer, Object> callback) {

        UtilsApi.getAPIService().getPhotoGalery(String.valueOf(params.key), String.valueOf(OFFSET))

                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Gallery>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(final Gallery gallery) {

                        // Key for the page before this one: params.key 3 gives 2, and a key of 1
                        // or less gives null, which stops further loadBefore calls.
                        Integer key = (params.key > 1) ? params.key - 1 : null;

                        // A fresh list so this page contains only this response's entries.
                        photogalery = new ArrayList<>();

                        for (int i = 0; i < gallery.data.size(); i++) {
                            if (gallery.data.get(i).sectionType.equals(AppConstants.SECTİON_ITEM_TYPE.SWIPE)) {

                                photogalery.add(gallery.data.get(i));
                            }else if (gallery.data.get(i).sectionType.equals(AppConstants.SECTİON_ITEM_TYPE.GALERİ)) {


                                photogalery.add(gallery.data.get(i));
                            }else if (gallery.data.get(i).sectionType.equals(AppConstants.SECTİON_ITEM_TYPE.NEWS)) {
                                photogalery.add(gallery.data.get(i));
                                for (int x = 0; x < gallery.data.get(i).itemList.size(); x++) {
                                    photogalery.add(gallery.data.get(i).itemList.get(x));
                                }
                            }


                        }


                        callback.onResult(photogalery, key);

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors here are only logged; networkState is left unchanged.
                        Log.e("ERROR" , String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void loadAfter(@NonNull final LoadParams<Integer> params, @NonNull final LoadCallback<Integer, Object> callback) {

        Log.e("source","after");
        // Captured so the callback can compute the next key: a request for page 2 returns next key
        // 3.
        final int currentPage = params.key;

        UtilsApi.getAPIService().getPhotoGalery(String.valueOf(params.key), String.valueOf(OFFSET))

                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Gallery>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(final Gallery gallery) {

                        // The next key always advances by one; no null key is ever returned from
                        // this method.
                        int key = currentPage + 1;
                        photogalery = new ArrayList<>();

                        for (int i = 0; i < gallery.data.size(); i++) {
                            if (gallery.data.get(i).sectionType.equals(AppConstants.SECTİON_ITEM_TYPE.SWIPE)) {

                                photogalery.add(gallery.data.get(i));
                            }else if (gallery.data.get(i).sectionType.equals(AppConstants.SECTİON_ITEM_TYPE.GALERİ)) {


                                photogalery.add(gallery.data.get(i));
                            }else if (gallery.data.get(i).sectionType.equals(AppConstants.SECTİON_ITEM_TYPE.NEWS)) {
                                photogalery.add(gallery.data.get(i));
                                for (int x = 0; x < gallery.data.get(i).itemList.size(); x++) {
                                    photogalery.add(gallery.data.get(i).itemList.get(x));
                                }
                            }


                        }



                        // Hands paging only this page's flattened entries, because the list was
                        // replaced before filling.
                        callback.onResult(photogalery, key);

                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        networkState.postValue(NetworkState.ERROR);
                        Log.e("ERROR" , String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }
}
