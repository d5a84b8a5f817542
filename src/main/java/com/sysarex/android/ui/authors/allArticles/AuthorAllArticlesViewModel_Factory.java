/*
 * Builds AuthorAllArticlesViewModel instances from a provider of SysarexServiceRepository.
 */
package com.sysarex.android.ui.authors.allArticles;

import com.common.library.data.repository.SysarexServiceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthorAllArticlesViewModel_Factory implements Factory<AuthorAllArticlesViewModel> {
  private final Provider<SysarexServiceRepository> repositoryProvider;

  public AuthorAllArticlesViewModel_Factory(Provider<SysarexServiceRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AuthorAllArticlesViewModel get() {
    // Asks the provider for a repository on every call, so each get() builds a new view model and
    // resolves the repository then, not when the factory is made.
    return newInstance(repositoryProvider.get());
  }

  public static AuthorAllArticlesViewModel_Factory create(
      Provider<SysarexServiceRepository> repositoryProvider) {
    return new AuthorAllArticlesViewModel_Factory(repositoryProvider);
  }

  public static AuthorAllArticlesViewModel newInstance(SysarexServiceRepository repository) {
    // Constructs directly when a repository is already at hand, without the provider.
    return new AuthorAllArticlesViewModel(repository);
  }
}
