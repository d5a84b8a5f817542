/*
 * Feeds a Paging library list of home-page rows fetched from a remote service, where each row is
 * either a section object or, right after a NEWS section, one of that section's items. loadInitial
 * requests the page numbered by the static pageNumber and loadAfter requests the page held in the
 * paging key, each asking for 30 entries. Both run the request on the io scheduler and handle the
 * reply on the main thread. networkState carries LOADING, LOADED or ERROR to the view model, and
 * the first page also stores the item lists of its SWIPE, LIST and NEWS sections through
 * PreferencesManagerHelper.
 */
package com.sysarex.android.viewmodel.homePageViewModel;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.PageKeyedDataSource;

import com.sysarex.android.constant.AppConstants;
import com.sysarex.android.helper.PreferencesManagerHelper;
import com.sysarex.android.model.NetworkState;
import com.sysarex.android.model.News;
import com.sysarex.android.model.Status;
import com.sysarex.android.util.UtilsApi;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HomePageItemDataSource extends PageKeyedDataSource<Integer, Object> {
    /**
     * Raw MutableLiveData holding NetworkState values; the view model reaches it through
     * getNetworkState inside a switchMap.
     */
    private MutableLiveData networkState = new MutableLiveData();
    /**
     * Count sent to the service as the second argument of getHomePage; it does not depend on the
     * PagedList config's page size of 20.
     */
    private static final int OFFSET = 30;
    /**
     * Static, so one value is shared by every instance and by any code that assigns it;
     * loadInitial requests this page and builds rows only while it is 0.
     */
    public static int pageNumber;
    /**
     * Rows handed to the paging callback: loadInitial appends to this list without clearing it,
     * while loadAfter replaces it with a new list on each reply.
     */
    List<Object> homeList = new ArrayList<>();

    PreferencesManagerHelper preferencesManagerHelper = new PreferencesManagerHelper();
    public MutableLiveData getNetworkState() {
        return networkState;
    }

    public HomePageItemDataSource() {
    }

    @Override
    public void loadInitial(@NonNull LoadInitialParams<Integer> params, @NonNull LoadInitialCallback<Integer, Object> callback) {
        // postValue can be called from the fetch thread this method runs on; observers receive the
        // value on the main thread.
        networkState.postValue(NetworkState.LOADING);
        UtilsApi.getAPIService().getHomePage(pageNumber, OFFSET).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<News>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(News news) {
                        networkState.postValue(NetworkState.LOADED);

                        // Only a reply for page 0 that carries data is turned into rows and passed
                        // to the callback.
                        if (pageNumber == 0 && news.data != null) {
                            for (int i = 0; i < news.data.size(); i++) {

                                // Each section is tested against the type constants in order, and
                                // a section matching none of them is left out of homeList.
                                if (news.data.get(i).getSectionType().equals(AppConstants.SECTİON_ITEM_TYPE.SWIPE)) {
                                    // SWIPE items are stored under the home SWIPE key, while LIST
                                    // items below are stored under the general LIST key.
                                    preferencesManagerHelper.setNewsDetailNextNewsHome(news.data.get(i).itemList, AppConstants.SECTİON_ITEM_TYPE_HOME.SWIPE);
                                    homeList.add(news.data.get(i));
                                } else if (news.data.get(i).getSectionType().equals(AppConstants.SECTİON_ITEM_TYPE.COLUMNIST)) {
                                    homeList.add(news.data.get(i));
                                } else if (news.data.get(i).getSectionType().equals(AppConstants.SECTİON_ITEM_TYPE.GALERİ)) {
                                    homeList.add(news.data.get(i));
                                } else if (news.data.get(i).getSectionType().equals(AppConstants.SECTİON_ITEM_TYPE.EXTERNAL)) {
                                    homeList.add(news.data.get(i));
                                } else if (news.data.get(i).getSectionType().equals(AppConstants.SECTİON_ITEM_TYPE.LIST)) {
                                    preferencesManagerHelper.setNewsDetailNextNewsHome(news.data.get(i).itemList, AppConstants.SECTİON_ITEM_TYPE.LIST);
                                    homeList.add(news.data.get(i));
                                } else if (news.data.get(i).getSectionType().equals(AppConstants.SECTİON_ITEM_TYPE.NEWS)) {

                                    // A NEWS section adds its own row and then one row per item,
                                    // so a section with 3 items adds 4 rows.
                                    preferencesManagerHelper.setNewsDetailNextNewsHome(news.data.get(i).itemList, AppConstants.SECTİON_ITEM_TYPE_HOME.NEWS);
                                    homeList.add(news.data.get(i));
                                    for (int j = 0; j < news.data.get(i).itemList.size(); j++) {
                                        homeList.add(news.data.get(i).itemList.get(j));
                                    }
                                }
                            }
                            // A null previous key tells the library there are no earlier pages;
                            // the next key, 1 when pageNumber is 0, comes back as params.key in
                            // loadAfter.
                            callback.onResult(homeList, null, pageNumber + 1);
                        }


                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("ERROR", String.valueOf(e.getMessage()));
                        networkState.postValue(NetworkState.ERROR);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void loadBefore(@NonNull LoadParams<Integer> params, @NonNull LoadCallback<Integer, Object> callback) {
        // Logs only and delivers no rows; with the null previous key from loadInitial, the library
        // does not request earlier pages.
        Log.e("source", "before");
    }

    @Override
    public void loadAfter(@NonNull LoadParams<Integer> params, @NonNull LoadCallback<Integer, Object> callback) {
        Log.e("source", "after");
        // Captured so the reply handler can derive the next key after the request returns.
        int currentPage = params.key;
        UtilsApi.getAPIService().getHomePage(params.key, OFFSET).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<News>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(News news) {
                        // Key 1 gives next key 2, and so on for each later page.
                        int nextPageKey = currentPage + 1;
                        // A later page keeps the same six section types as the first, each NEWS
                        // section followed by its items; an empty page ends the list.
                        homeList = new ArrayList<>();
                        if (news.data != null) {
                            List<String> kept = Arrays.asList(AppConstants.SECTİON_ITEM_TYPE.SWIPE, AppConstants.SECTİON_ITEM_TYPE.COLUMNIST,
                                    AppConstants.SECTİON_ITEM_TYPE.GALERİ, AppConstants.SECTİON_ITEM_TYPE.EXTERNAL,
                                    AppConstants.SECTİON_ITEM_TYPE.LIST, AppConstants.SECTİON_ITEM_TYPE.NEWS);
                            for (News.Datum datum : news.data) {
                                // Unlike loadInitial, no item lists are stored through
                                // PreferencesManagerHelper here.
                                if (kept.contains(datum.getSectionType())) homeList.add(datum);
                                // Runs after the add above, so a NEWS datum contributes its
                                // section row first and then each of its items, in the same order
                                // as loadInitial.
                                if (datum.getSectionType().equals(AppConstants.SECTİON_ITEM_TYPE.NEWS)) homeList.addAll(datum.itemList);
                            }
                            // This LoadCallback takes only the next key, since later pages have no
                            // previous key.
                            callback.onResult(homeList, nextPageKey);
                        }


                    }

                    @Override
                    public void onError(Throwable e) {
                        // As in loadInitial, a failure is reported through networkState.
                        Log.e("ERROR", String.valueOf(e.getMessage()));
                        networkState.postValue(NetworkState.ERROR);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
