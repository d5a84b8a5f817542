/*
 * A Retrofit interface whose suspend GET methods each return a Response that wraps the Gson-parsed
 * model. Paths are resolved against BASE_URL, and callers must check Response.isSuccessful before
 * they read body().
 */
package com.common.library.data.service

import com.common.library.data.model.sysarex.AuthorAllArticlesModel
import com.common.library.data.model.sysarex.AuthorCategoryListModel
import com.common.library.data.model.sysarex.AuthorDetailModel
import com.common.library.data.model.sysarex.AuthorListModel
import com.common.library.data.model.sysarex.SporCategoryModel

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface SysarexApiService {
    companion object{
        const val BASE_URL = "https://www.news.example/mobil/yenimobil/v1/"
    }

    /**
     * When categoryFilter is null, Retrofit leaves the query parameter out of the URL.
     */
    @GET("ColumnistListV3.asp")
    suspend fun getColumnistList(@Query("categoryFilter")categoryFilter : String?) : Response<AuthorListModel>

    @GET("ColumnistCategoryListV4.asp")
    suspend fun getColumnistCategoryList() : Response<AuthorCategoryListModel>

    @GET("ColumnDetail.asp")
    suspend fun getColumnDetail(@Query("columnId")columnId : String?) : Response<AuthorDetailModel>

    /**
     * start and offset are Int, so they are always sent, while a null columnId is dropped from the
     * query.
     */
    @GET("columnDetailList.asp")
    suspend fun getAuthorAllArticles(@Query("columnId")columnId : String?,@Query("start")start : Int,@Query("offset") offset: Int) : Response<AuthorAllArticlesModel>

    @GET("CanliSkorCategoryList.asp")
    suspend fun getSporCategoryList() : Response<SporCategoryModel>
}
