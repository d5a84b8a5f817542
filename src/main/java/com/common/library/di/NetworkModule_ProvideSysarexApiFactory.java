/*
 * Supplies a SysarexApiService by taking a Retrofit from the provider given at construction and
 * passing it to NetworkModule's provideSysarexApi, with a null result raising an error. A caller
 * with a Retrofit in hand can call the static method directly and skip the provider.
 */
package com.common.library.di;

import com.common.library.data.service.SysarexApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NetworkModule_ProvideSysarexApiFactory implements Factory<SysarexApiService> {
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideSysarexApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SysarexApiService get() {
    // The provider is read on every call and nothing is cached here.
    return provideSysarexApi(retrofitProvider.get());
  }

  public static NetworkModule_ProvideSysarexApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideSysarexApiFactory(retrofitProvider);
  }

  public static SysarexApiService provideSysarexApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideSysarexApi(retrofit));
  }
}
