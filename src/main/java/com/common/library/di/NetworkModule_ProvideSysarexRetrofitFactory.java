/*
 * Supplies the Sysarex Retrofit from NetworkModule's provideSysarexRetrofit and throws on a null
 * result. The factory has no dependencies, so create() hands back one shared factory from a nested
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
public final class NetworkModule_ProvideSysarexRetrofitFactory implements Factory<Retrofit> {
  @Override
  public Retrofit get() {
    // Each call goes to the module again, because this factory stores no Retrofit.
    return provideSysarexRetrofit();
  }

  public static NetworkModule_ProvideSysarexRetrofitFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Retrofit provideSysarexRetrofit() {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideSysarexRetrofit());
  }

  private static final class InstanceHolder {
    private static final NetworkModule_ProvideSysarexRetrofitFactory INSTANCE = new NetworkModule_ProvideSysarexRetrofitFactory();
  }
}
