/*
 * Declares the web service endpoints as Retrofit GET calls, each returning a Call whose JSON body
 * is parsed into the named model class; RetrofitPostHelper builds an implementation and enqueues
 * the calls. Paged endpoints take start and offset query parameters next to an id or keyword. Java
 * parameter names need not match the query names, as in getCategoryProgramDetail, where
 * pageciCount is sent as start and itemCount as offset.
 */
package com.cyvevo.android.connection;

import com.cyvevo.android.model.ArchiveModel;
import com.cyvevo.android.model.CategoryDetailModel;
import com.cyvevo.android.model.CategoryModel;
import com.cyvevo.android.model.HomePageModel;
import com.cyvevo.android.model.LiveStreamModel;
import com.cyvevo.android.model.ProgramDetail;
import com.cyvevo.android.model.ProgramsPageModel;
import com.cyvevo.android.model.SearchModel;
import com.cyvevo.android.model.VideoDetailModel;
import com.cyvevo.android.model.YouTubeStreamModel;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Paths that start with a slash are resolved from the host root of the base URL, replacing any
 * path the base URL carries.
 */
public interface ApiInterface {


    //Drawermenu içerisinde görünecek kategori listesi.
    @GET("/cyvevo/Category_Test_2")
    Call<CategoryModel> getCategoryList(@Query("kunye") Boolean kunye);

    //Program Detay metodumuz.
    @GET("/cyvevo/Programs_Detail")
    Call<ProgramDetail> getProgramDetail(@Query("programId") int byProgramId,
                                         @Query("start") int start,
                                         @Query("offset") int offset);

    //Live Stream Video Metodumuz.
    @GET("/cyvevo/livestream")
    Call<LiveStreamModel> getLiveStream();

    /**
     * Without a leading slash, this path is appended to the base URL's own path, so it resolves
     * differently from the other endpoints whenever the base URL has a path.
     */
    @GET("cyvevo/youtubestream")
    Call<YouTubeStreamModel> getYouTubeStream();

    //Program Page Detay metodumuz.
    @GET("/cyvevo/Programs_Page_2")
    Call<ProgramsPageModel> getProgramsPage();

    //Arşiv Metodumuz.
    @GET("/cyvevo/archive")
    Call<ArchiveModel> getArchivePage();

    //Kategori Detay metodumuz.
    @GET("/cyvevo/categorydetail")
    Call<CategoryDetailModel> getCategoryProgramDetail(@Query("categoryId") int categoryId,
                                                       @Query("start") int pageciCount,
                                                       @Query("offset") int itemCount);

    //Video Detay metodumuz.
    @GET("/cyvevo/VideoDetail_Test_2")
    Call<VideoDetailModel> getVideoDetail(@Query("videoId") int videoId,
                                          @Query("start") int start,
                                          @Query("offset") int offset);

    //Anasayfa
    @GET("/cyvevo/homepage_test_2")
    Call<HomePageModel> getHomePage(@Query("programId") int programId,
                                    @Query("start") int start,
                                    @Query("offset") int offset);

    //Arama Metodu
    @GET("/cyvevo/search")
    Call<SearchModel> getSearch(@Query("keyword") String keyword,
                                @Query("start") int start,
                                @Query("offset") int offset);


}
