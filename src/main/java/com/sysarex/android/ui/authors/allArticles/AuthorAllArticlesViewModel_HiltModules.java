/*
 * Registers AuthorAllArticlesViewModel with Hilt's view model lookup through two Dagger modules:
 * one binds the instance into a map, and the other adds its key to a key set.
 */
package com.sysarex.android.ui.authors.allArticles;

import androidx.lifecycle.ViewModel;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AuthorAllArticlesViewModel_HiltModules {
  private AuthorAllArticlesViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.sysarex.android.ui.authors.allArticles.AuthorAllArticlesViewModel")
    public abstract ViewModel binds(AuthorAllArticlesViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.sysarex.android.ui.authors.allArticles.AuthorAllArticlesViewModel";
    }
  }
}
