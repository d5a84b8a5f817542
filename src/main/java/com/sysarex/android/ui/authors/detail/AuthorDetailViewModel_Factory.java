/*
 * Dagger factory that builds an AuthorDetailViewModel around a SysarexServiceRepository. get()
 * takes a repository from the stored provider and passes it to newInstance, so each call returns a
 * new view model. The static create and newInstance let generated code build either the factory or
 * the view model directly.
 */
package com.sysarex.android.ui.authors.detail;

import com.common.library.data.repository.SysarexServiceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthorDetailViewModel_Factory implements Factory<AuthorDetailViewModel> {
  /**
   * Not read at construction; it is resolved only inside get(), once per call.
   */
  private final Provider<SysarexServiceRepository> repositoryProvider;

  public AuthorDetailViewModel_Factory(Provider<SysarexServiceRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AuthorDetailViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static AuthorDetailViewModel_Factory create(
      Provider<SysarexServiceRepository> repositoryProvider) {
    return new AuthorDetailViewModel_Factory(repositoryProvider);
  }

  public static AuthorDetailViewModel newInstance(SysarexServiceRepository repository) {
    return new AuthorDetailViewModel(repository);
  }
}
