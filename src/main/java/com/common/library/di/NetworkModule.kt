/*
 * A Dagger module that builds two singleton Retrofit clients with Gson converters and creates one
 * API service from each. Each client uses a base URL passed through UtilityCommon.serverUrl. The
 * qualifier annotations keep the two Retrofit bindings apart, so each service provider gets the
 * client built for its own base URL.
 */
package com.common.library.di

import com.common.library.data.service.SysarexApiService
import com.common.library.data.service.CyveVoApiService
import com.common.library.util.UtilityCommon

import dagger.Module
import dagger.Provides

import javax.inject.Qualifier
import javax.inject.Singleton

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
object NetworkModule{

    @Provides
    @Singleton
    @SysarexRetrofit
    fun provideSysarexRetrofit(): Retrofit =  Retrofit.Builder()
        .baseUrl(UtilityCommon.serverUrl(SysarexApiService.BASE_URL))
        .addConverterFactory(GsonConverterFactory.create())
        .build()

    @Provides
    @Singleton
    @CyveVoRetrofit
    fun provideCyveVoRetrofit(): Retrofit =  Retrofit.Builder()
        .baseUrl(UtilityCommon.serverUrl(CyveVoApiService.BASE_URL))
        .addConverterFactory(GsonConverterFactory.create())
        .build()

    @Provides
    @Singleton
    fun provideSysarexApi(@SysarexRetrofit retrofit: Retrofit): SysarexApiService {
        // Retrofit builds the implementation at runtime from the interface's annotations.
        return retrofit.create(SysarexApiService::class.java)
    }

    @Provides
    @Singleton
    fun provideCyveVoApi(@CyveVoRetrofit retrofit: Retrofit): CyveVoApiService {
        return retrofit.create(CyveVoApiService::class.java)
    }

    /**
     * Without these qualifiers, Dagger would see two Retrofit bindings of the same type and reject
     * them as duplicates.
     */
    @Qualifier
    @Retention(AnnotationRetention.BINARY)
    annotation class SysarexRetrofit

    @Qualifier
    @Retention(AnnotationRetention.BINARY)
    annotation class CyveVoRetrofit
}
