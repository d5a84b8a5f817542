/*
 * Dagger factory that builds a SporViewModel around a SysarexServiceRepository. get() pulls a
 * repository from the provider and passes it to newInstance, so every call produces a new view
 * model. Generated code may also use create or newInstance directly.
 */
package com.sysarex.android.ui.spor;

import com.common.library.data.repository.SysarexServiceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SporViewModel_Factory implements Factory<SporViewModel> {
  /**
   * Resolved only when get() runs, once for each call.
   */
  private final Provider<SysarexServiceRepository> repositoryProvider;

  public SporViewModel_Factory(Provider<SysarexServiceRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SporViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static SporViewModel_Factory create(
      Provider<SysarexServiceRepository> repositoryProvider) {
    return new SporViewModel_Factory(repositoryProvider);
  }

  public static SporViewModel newInstance(SysarexServiceRepository repository) {
    return new SporViewModel(repository);
  }
}
