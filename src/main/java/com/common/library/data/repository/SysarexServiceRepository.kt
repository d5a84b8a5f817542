/*
 * Wraps SysarexApiService calls in LiveData streams that emit Loading first and then one final
 * Success or Error. Each public getter passes its Retrofit call through safeApiCall, which turns
 * any failure into a Resource.Error carrying one of the fixed messages. observeApi then runs that
 * call inside a liveData coroutine block. The class is an injected singleton and holds no state
 * besides the api.
 */
package com.common.library.data.repository

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.common.library.data.model.sysarex.AuthorAllArticlesModel
import com.common.library.data.model.sysarex.AuthorCategoryListModel
import com.common.library.data.model.sysarex.AuthorDetailModel
import com.common.library.data.model.sysarex.AuthorListModel
import com.common.library.data.model.sysarex.SporCategoryModel
import com.common.library.data.service.SysarexApiService
import com.common.library.util.Resource
import java.io.IOException
import javax.inject.Inject
import javax.inject.Singleton
import retrofit2.HttpException
import retrofit2.Response

/**
 * Sysarex sayfasi servislerinin veriye alinabilmesi, basit islemlerden gecirilebilmesi için sysarex ApiService
 * kullanan bir Repository sinifi
 */
@Singleton
class SysarexServiceRepository @Inject constructor(
    private val api: SysarexApiService
) {

    /**
     * These user-facing messages are picked in safeApiCall by exception type.
     */
    companion object {
        const val NO_DATA = "Gösterilecek veri bulunamadı."
        const val SERVER_ERROR = "Sunucuya bağlanırken bir hata meydana geldi."
        const val UNKNOWN_ERROR = "Bilinmeyen bir hata oluştu"
    }

    /**
     * A non-2xx status throws IOException and maps to SERVER_ERROR. A null body or a 204 throws
     * NullPointerException and maps to NO_DATA. Exceptions thrown by apiCall itself fall into the
     * same when.
     */
    private suspend fun <T : Any> safeApiCall(apiCall: suspend () -> Response<T>): Resource<T> {
        return try {
            val response = apiCall()
            if (!response.isSuccessful) {
                throw IOException()
            }
            if (response.body() == null || response.code() == 204) {
                throw NullPointerException()
            }
            // The elvis branch repeats the null check so that the body reaching Success is
            // non-null.
            response.body()?.let { Resource.Success(it) } ?: throw NullPointerException()
        } catch (e: Exception) {
            Log.e("BaseApp", "safeApiCall Error: $e")
            when (e) {
                is NullPointerException -> Resource.Error(NO_DATA)
                is HttpException -> Resource.Error(SERVER_ERROR)
                is IOException -> Resource.Error(SERVER_ERROR)
                else -> Resource.Error(UNKNOWN_ERROR)
            }
        }
    }

    /**
     * The block starts once the LiveData gets an active observer, so observers see Loading before
     * the single result.
     */
    private fun <T : Any> observeApi(networkCall: suspend () -> Resource<T>): LiveData<Resource<T>> = liveData {
        //bu kısımda loading tetiklenecek
        emit(Resource.Loading)
        //veri telden gelecek
        emit(networkCall.invoke())
    }

    /**
     * Each call builds a new LiveData, so every call to a getter issues a fresh request.
     */
    fun getColumnistCategoryList(): LiveData<Resource<AuthorCategoryListModel>> = observeApi {
        safeApiCall { api.getColumnistCategoryList() }
    }

    fun getColumnistList(categoryFilter: String): LiveData<Resource<AuthorListModel>> = observeApi {
        safeApiCall { api.getColumnistList(categoryFilter) }
    }

    fun getColumnDetail(columnId: String): LiveData<Resource<AuthorDetailModel>> = observeApi {
        safeApiCall { api.getColumnDetail(columnId) }
    }

    fun getSporCategoryList(): LiveData<Resource<SporCategoryModel>> = observeApi {
        safeApiCall { api.getSporCategoryList() }
    }

    fun getAuthorAllArticles(columnId: String): LiveData<Resource<AuthorAllArticlesModel>> = observeApi {
        safeApiCall { api.getAuthorAllArticles(columnId, 0, 30) }
    }
}
