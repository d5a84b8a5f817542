/*
 * Pages one category's feed for the Paging library and turns each API response into a flat list of
 * rows. Each request runs through Rx on the io scheduler and returns on the main thread, where
 * sections are filtered by type. SWIPE, GALERİ, EXTERNAL and LIST sections become one row each,
 * while a NEWS section becomes its own row followed by one row per item. SWIPE, LIST and NEWS item
 * lists are also saved to preferences by section kind. networkState reports loading, loaded and
 * error to observers.
 */
package com.sysarex.android.viewmodel.categoryPageViewModel;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.PageKeyedDataSource;

import com.sysarex.android.constant.AppConstants;
import com.sysarex.android.helper.PreferencesManagerHelper;
import com.sysarex.android.model.NetworkState;
import com.sysarex.android.model.News;
import com.sysarex.android.util.UtilsApi;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class CategoryPageItemDataSource extends PageKeyedDataSource<Integer, Object> {
    /**
     * Sent as the third argument of every getCategoryPage call, for the first page and for every
     * later one.
     */
    private static final int OFFSET = 30;
    private MutableLiveData networkState;
    /**
     * Static, so it is shared by every instance and outlives invalidation. loadInitial requests
     * this page and hands pageNumber + 1 to loadAfter, so starting from 0 the pages go 0, 1, 2 and
     * on.
     */
    public static int pageNumber;
    /**
     * loadInitial appends to this list, while loadAfter replaces it with a new list for each page,
     * so one page's result does not carry rows from the page before.
     */
    List<Object> categoryList = new ArrayList<>();
    int categoryıD;
    PreferencesManagerHelper preferencesManagerHelper;

    public CategoryPageItemDataSource(int categoryıD) {
        networkState = new MutableLiveData();
        this.categoryıD = categoryıD;
        preferencesManagerHelper = new PreferencesManagerHelper();
    }


    public MutableLiveData getNetworkState() {
        return networkState;
    }

    @Override
    public void loadInitial(@NonNull LoadInitialParams<Integer> params, @NonNull LoadInitialCallback<Integer, Object> callback) {
        // LOADING is posted before the request, and LOADED when the response arrives. Later pages
        // post no loading state.
        networkState.postValue(NetworkState.LOADING);

        UtilsApi.getAPIService().getCategoryPage(categoryıD, pageNumber, OFFSET).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<News>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(News news) {
                        networkState.postValue(NetworkState.LOADED);
                        // A page with a SWIPE section and a NEWS section of 3 items yields 5 rows:
                        // the SWIPE section, the NEWS section, then its 3 items. Sections of any
                        // other type are dropped.
                        for (int i = 0; i < news.data.size(); i++) {
                            if (news.data.get(i).getSectionType().equals(AppConstants.SECTİON_ITEM_TYPE.SWIPE)) {
                                preferencesManagerHelper.setNewsDetailNextNewsHome(news.data.get(i).itemList, AppConstants.SECTİON_ITEM_TYPE_CATEGORY.SWIPE);
                                categoryList.add(news.data.get(i));

                            } else if (news.data.get(i).getSectionType().equals(AppConstants.SECTİON_ITEM_TYPE.GALERİ)) {
                                categoryList.add(news.data.get(i));
                            } else if (news.data.get(i).getSectionType().equals(AppConstants.SECTİON_ITEM_TYPE.EXTERNAL)) {
                                categoryList.add(news.data.get(i));

                            } else if (news.data.get(i).getSectionType().equals(AppConstants.SECTİON_ITEM_TYPE.LIST)) {
                                preferencesManagerHelper.setNewsDetailNextNewsHome(news.data.get(i).itemList, AppConstants.SECTİON_ITEM_TYPE_CATEGORY.LIST);
                                categoryList.add(news.data.get(i));

                            } else if (news.data.get(i).getSectionType().equals(AppConstants.SECTİON_ITEM_TYPE.NEWS)) {
                                preferencesManagerHelper.setNewsDetailNextNewsHome(news.data.get(i).itemList, AppConstants.SECTİON_ITEM_TYPE_CATEGORY.NEWS);
                                categoryList.add(news.data.get(i));

                                for (int j = 0; j < news.data.get(i).itemList.size(); j++) {
                                    categoryList.add(news.data.get(i).itemList.get(j));
                                }
                            }
                        }


                        // A null previous key tells Paging there is nothing before this page.
                        // pageNumber + 1 becomes the key that loadAfter receives.
                        callback.onResult(categoryList, null, pageNumber + 1);

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The callback is not called on error, so no more pages follow from this
                        // source.
                        Log.e("ERROR", String.valueOf(e.getMessage()));
                        networkState.postValue(NetworkState.ERROR);
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Left empty. With the null previous key from loadInitial, Paging does not ask for earlier
     * pages.
     */
    @Override
    public void loadBefore(@NonNull LoadParams<Integer> params, @NonNull LoadCallback<Integer, Object> callback) {

    }

    @Override
    public void loadAfter(@NonNull LoadParams<Integer> params, @NonNull LoadCallback<Integer, Object> callback) {

        int currentPage = params.key;
        UtilsApi.getAPIService().getCategoryPage(categoryıD, params.key, OFFSET).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<News>() {
            @Override
            public void onSubscribe(Disposable d) {


            }

            @Override
            public void onNext(News news) {

                // The next key is always key + 1, so key 1 leads to key 2. Nothing here passes a
                // null next key, so each page is followed by another request.
                int nextPage = currentPage + 1;
                categoryList = new ArrayList<>();
                for (int i = 0; i < news.data.size(); i++) {
                    if (news.data.get(i).getSectionType().equals(AppConstants.SECTİON_ITEM_TYPE.SWIPE)) {
                        preferencesManagerHelper.setNewsDetailNextNewsHome(news.data.get(i).itemList, AppConstants.SECTİON_ITEM_TYPE_CATEGORY.SWIPE);
                        categoryList.add(news.data.get(i));

                    } else if (news.data.get(i).getSectionType().equals(AppConstants.SECTİON_ITEM_TYPE.GALERİ)) {
                        categoryList.add(news.data.get(i));
                    } else if (news.data.get(i).getSectionType().equals(AppConstants.SECTİON_ITEM_TYPE.EXTERNAL)) {
                        categoryList.add(news.data.get(i));

                    } else if (news.data.get(i).getSectionType().equals(AppConstants.SECTİON_ITEM_TYPE.LIST)) {
                        preferencesManagerHelper.setNewsDetailNextNewsHome(news.data.get(i).itemList, AppConstants.SECTİON_ITEM_TYPE_CATEGORY.LIST);
                        categoryList.add(news.data.get(i));

                    } else if (news.data.get(i).getSectionType().equals(AppConstants.SECTİON_ITEM_TYPE.NEWS)) {
                        // Unlike the other types and the initial load, NEWS items are added to the
                        // stored list instead of replacing it. The preference therefore holds NEWS
                        // items from every page loaded so far: 3 from page 0 plus 3 from page 1
                        // gives 6.
                        List<News.Datum.ItemList> itemList = preferencesManagerHelper.getNewsDetailNextNewsHome(AppConstants.SECTİON_ITEM_TYPE_CATEGORY.NEWS);
                        itemList.addAll(news.data.get(i).itemList);
                        preferencesManagerHelper.setNewsDetailNextNewsHome(itemList, AppConstants.SECTİON_ITEM_TYPE_CATEGORY.NEWS);
                        categoryList.add(news.data.get(i));

                        for (int j = 0; j < news.data.get(i).itemList.size(); j++) {
                            categoryList.add(news.data.get(i).itemList.get(j));
                        }
                    }
                }

                callback.onResult(categoryList, nextPage);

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
}
