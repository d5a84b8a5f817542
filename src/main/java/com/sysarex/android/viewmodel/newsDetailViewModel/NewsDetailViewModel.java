/*
 * Loads one news item's detail page and turns it into a list of mixed rows for the detail screen:
 * the detail itself, an optional next item read from PreferencesManagerHelper, the item list and
 * the related news. The constructor stores newsId and sectiontype and starts the request at once.
 * The reply is handled on the main thread, rows are appended to newdetail, and that list is posted
 * to newsdetailList, with LOADING, LOADED or ERROR posted to networkState along the way.
 */
package com.sysarex.android.viewmodel.newsDetailViewModel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.sysarex.android.constant.AppConstants;
import com.sysarex.android.helper.PreferencesManagerHelper;
import com.sysarex.android.model.NetworkState;
import com.sysarex.android.model.NewsDetailModel;
import com.sysarex.android.util.UtilsApi;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class NewsDetailViewModel extends ViewModel {

    private MutableLiveData<List<Object>> newsdetailList = new MutableLiveData<>();
    private List<NewsDetailModel.Data.RelatedNews> relatedNewsList = new ArrayList<>();
    /**
     * Rows built from replies; nothing shown clears it, so a second call to getNewsDetail appends
     * after the first call's rows.
     */
    List<Object> newdetail = new ArrayList<>();
    private MutableLiveData networkState = new MutableLiveData();
    private List<NewsDetailModel.Data.RelatedNews> videoList = new ArrayList<>();
    String newsId;

    /**
     * Chooses which stored next-item lookup is used; null falls through to getItemNextPosition.
     */
    String sectiontype;

    PreferencesManagerHelper preferencesManagerHelper;

    public NewsDetailViewModel(String newsId, String sectiontype) {
        this.newsId = newsId;
        this.sectiontype = sectiontype;
        preferencesManagerHelper = new PreferencesManagerHelper();
        loadDataFromService();
    }

    public MutableLiveData getNetworkState() {
        return networkState;
    }

    public void loadDataFromService() {
        getNewsDetail(newsId);
    }

    public MutableLiveData<List<Object>> getNewsDetail() {
        return newsdetailList;
    }

    private void setNewsList(List<Object> newsdetail) {
        newsdetailList.postValue(newsdetail);

    }
    /**
     * Returns true as soon as one non-null element's runtime class is exactly clazz, so subclasses
     * do not match; an empty collection or one holding only nulls gives false.
     */
    private static boolean checkType(Collection<?> col, Class<?> clazz) {
        for (Object obj : col) {
            if (obj != null && obj.getClass() == clazz)
                return true;
        }
        return false;
    }

    public void getNewsDetail(String newsId) {

        networkState.postValue(NetworkState.LOADING);
        UtilsApi.getAPIService().getNewsDetailPage(newsId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext((Throwable throwable) -> Observable.error(throwable))
                .subscribe(new Observer<NewsDetailModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(NewsDetailModel newsDetailModel) {
                        networkState.postValue(NetworkState.LOADED);
                        // Wraps the single data object in a one-element list, so the loop body
                        // below runs exactly once.
                        List<NewsDetailModel.Data> data = new ArrayList<>();
                        data.add(newsDetailModel.data);

                        for (int j = 0; j < data.size(); j++) {
                            // instanceof is false for null, so a reply without a detail adds no
                            // detail row.
                            if (newsDetailModel.data.newsDetail instanceof NewsDetailModel.Data.NewsDetail) {
                                newdetail.add(newsDetailModel.data.newsDetail);
                            }
                            // A sectiontype equal to the search NEWS constant reads the next item
                            // from the search lookup; any other value, including null, uses
                            // getItemNextPosition.
                            if ((sectiontype != null) && (sectiontype.equals(AppConstants.SECTİON_ITEM_TYPE_SEARCH.NEWS))) {
                                if (preferencesManagerHelper.getItemNextPositionSearch( newsId, sectiontype) != null) {
                                    newdetail.add(preferencesManagerHelper.getItemNextPositionSearch( newsId, sectiontype));
                                }
                            }else{
                                if (preferencesManagerHelper.getItemNextPosition( newsId, sectiontype) != null) {
                                    newdetail.add( preferencesManagerHelper.getItemNextPosition( newsId, sectiontype));
                                }
                            }

                                // The whole item list is added as a single List row, and only when
                                // at least one element's class is exactly ItemList; a null, empty
                                // or all-null list is skipped.
                                if (newsDetailModel.data.itemList instanceof List && checkType(newsDetailModel.data.itemList, NewsDetailModel.Data.ItemList.class)) {
                                    newdetail.add(newsDetailModel.data.itemList);
                                }
                                // Related news is added as a single List row whenever it is
                                // non-null, even when it is empty.
                                if (newsDetailModel.data.relatedNews instanceof List) {
                                    newdetail.add(newsDetailModel.data.relatedNews);
                                }
                                if (newsDetailModel.data.footerAd instanceof NewsDetailModel.Data.FooterAd) {
                                }
                                if (newsDetailModel.data.headerAd instanceof NewsDetailModel.Data.HeaderAd) {
                                }

                        }

                        // Posts the same growing list object on every reply.
                        setNewsList(newdetail);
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
    protected void onCleared() {
        super.onCleared();
    }
}
