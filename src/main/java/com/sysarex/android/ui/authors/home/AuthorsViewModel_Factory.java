/*
 * Dagger factory that builds an AuthorsViewModel around a SysarexServiceRepository. get() takes a
 * repository from the stored provider and hands it to newInstance, so each call creates a fresh
 * view model. Generated code can also call create or newInstance directly.
 */
package com.sysarex.android.ui.authors.home;

import com.common.library.data.repository.SysarexServiceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthorsViewModel_Factory implements Factory<AuthorsViewModel> {
  /**
   * Only read inside get(), once per call, not when the factory is built.
   */
  private final Provider<SysarexServiceRepository> repositoryProvider;

  public AuthorsViewModel_Factory(Provider<SysarexServiceRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AuthorsViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static AuthorsViewModel_Factory create(
      Provider<SysarexServiceRepository> repositoryProvider) {
    return new AuthorsViewModel_Factory(repositoryProvider);
  }

  public static AuthorsViewModel newInstance(SysarexServiceRepository repository) {
    return new AuthorsViewModel(repository);
  }
}
