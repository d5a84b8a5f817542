/*
 * Supplies the CyveVo Retrofit by calling NetworkModule's provideCyveVoRetrofit and rejecting a
 * null result. The factory has no inputs, so create() returns one shared instance kept in a nested
 * holder class.
 */
package com.common.library.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NetworkModule_ProvideCyveVoRetrofitFactory implements Factory<Retrofit> {
  @Override
  public Retrofit get() {
    return provideCyveVoRetrofit();
  }

  public static NetworkModule_ProvideCyveVoRetrofitFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Retrofit provideCyveVoRetrofit() {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideCyveVoRetrofit());
  }

  // The holder is initialised on first access from create(), so the single factory is built only
  // when it is needed.
  private static final class InstanceHolder {
    private static final NetworkModule_ProvideCyveVoRetrofitFactory INSTANCE = new NetworkModule_ProvideCyveVoRetrofitFactory();
  }
}
