/*
 * Declares the Retrofit endpoints for the home page, categories, news detail, search, galleries,
 * notifications, version check and logging. Observable methods run when subscribed to through
 * RxJava; Call methods run through execute or enqueue. Paths without a leading slash resolve
 * against the Retrofit base URL, whereas the notifications path starts with a slash and so
 * replaces any path segment of that base URL. The start and offset pairs page through lists.
 */
package com.sysarex.android.connection;

import com.sysarex.android.model.Category;
import com.sysarex.android.model.Gallery;
import com.sysarex.android.model.LogRequest;
import com.sysarex.android.model.News;
import com.sysarex.android.model.NewsDetailModel;
import com.sysarex.android.model.Notifications;
import com.sysarex.android.model.PhotoDetail;
import com.sysarex.android.model.Search;
import com.sysarex.android.model.Version;

import java.util.List;

import io.reactivex.Observable;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ApiClient {

    @GET("HomepageV5.asp")
    Observable<News> getHomePage( @Query("start") int start,
                                 @Query("offset") int offset);

    /**
     * Same endpoint and parameters as getHomePage, but it returns a Call for callers outside an Rx
     * chain.
     */
    @GET("HomepageV5.asp")
    Call<News> getHomePageSecim(@Query("start") int start,
                                @Query("offset") int offset);

    @GET("CategoryDetailV2.asp")
    Observable<News> getCategoryPage(@Query("categoryId") int categoryId,
                                     @Query("start") int start,
                                     @Query("offset") int offset);

    /**
     * The LogRequest body is serialized by the converter Retrofit is built with; Void means the
     * response body is ignored.
     */
    @POST("Log/AddLog")
    Call<Void> addLog(@Body LogRequest logRequest);

    @GET("NewsDetailV2.asp")
    Observable<NewsDetailModel> getNewsDetailPage(@Query("newsId") String newsId);

    @GET("Search.asp")
    Observable<Search> getSearch(@Query("keyword") String keyword,
                                 @Query("start") int start,
                                 @Query("offset") int offset);

    @GET("CategoryListv7.asp")
    Observable<Category> getTabCategory(@Query("city") int city);

    /**
     * Here start and offset are strings and are appended exactly as given, unlike the int paging
     * parameters elsewhere.
     */
    @GET("VideoGalleryV2.asp")
    Observable<Gallery> getVideoGalery(@Query("start") String start,
                                       @Query("offset") String offset);

    @GET("PhotoGalleryDetail.asp")
    Observable<PhotoDetail> getPhotoGallerydetail(@Query("photoGalleryId") String photoGalleryId);

    @GET("PhotoGalleryV2.asp")
    Observable<Gallery> getPhotoGalery(@Query("start") String start,
                                       @Query("offset") String offset);

    @GET("/topic/getlist")
    Observable<List<Notifications>> getNotifications(@Query("brand") String brand);

    /**
     * The id query is fixed in the path, so this method takes no arguments.
     */
    @GET("SitesVersionForAndroid.asp?id=1")
    Call<Version> getVersion();




}
