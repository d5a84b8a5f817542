/*
 * Supplies a CyveVoApiService by pulling a Retrofit from the injected provider and passing it to
 * NetworkModule's provideCyveVoApi. The static provideCyveVoApi lets a caller that already holds a
 * Retrofit skip the provider, and both paths run the same null check.
 */
package com.common.library.di;

import com.common.library.data.service.CyveVoApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NetworkModule_ProvideCyveVoApiFactory implements Factory<CyveVoApiService> {
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideCyveVoApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CyveVoApiService get() {
    // The factory keeps no instance, so each get() asks the provider again and reuse depends on
    // the provider it was given.
    return provideCyveVoApi(retrofitProvider.get());
  }

  public static NetworkModule_ProvideCyveVoApiFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideCyveVoApiFactory(retrofitProvider);
  }

  public static CyveVoApiService provideCyveVoApi(Retrofit retrofit) {
    // A null from the module method throws here, so injected consumers never see a null
    // CyveVoApiService.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideCyveVoApi(retrofit));
  }
}
