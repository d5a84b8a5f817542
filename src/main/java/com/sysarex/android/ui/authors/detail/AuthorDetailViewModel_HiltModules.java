/*
 * Registers AuthorDetailViewModel with Hilt's view-model lookup through two Dagger modules.
 * BindsModule puts the injected instance into the view-model map under the fully qualified class
 * name. KeyModule adds that same name to the key set.
 */
package com.sysarex.android.ui.authors.detail;

import androidx.lifecycle.ViewModel;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AuthorDetailViewModel_HiltModules {
  private AuthorDetailViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.sysarex.android.ui.authors.detail.AuthorDetailViewModel")
    public abstract ViewModel binds(AuthorDetailViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Must match the StringKey on binds exactly, because the key set entry and the map entry are
      // paired by this name.
      return "com.sysarex.android.ui.authors.detail.AuthorDetailViewModel";
    }
  }
}
