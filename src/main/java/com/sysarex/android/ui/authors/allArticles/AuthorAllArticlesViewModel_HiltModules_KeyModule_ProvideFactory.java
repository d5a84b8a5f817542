/*
 * Supplies the view model's key string to Dagger through one shared factory instance.
 */
package com.sysarex.android.ui.authors.allArticles;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AuthorAllArticlesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AuthorAllArticlesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws NullPointerException if KeyModule.provide() returns null, so a null key can't enter
    // the set.
    return Preconditions.checkNotNullFromProvides(AuthorAllArticlesViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class loads only on the first create(), so the single instance is made lazily and
   * thread-safely.
   */
  private static final class InstanceHolder {
    private static final AuthorAllArticlesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AuthorAllArticlesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
