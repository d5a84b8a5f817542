/*
 * Registers AuthorsViewModel with Hilt's view-model lookup. BindsModule places the injected
 * instance in the view-model map under the fully qualified class name, and KeyModule contributes
 * the same name to the key set that lists registered view models.
 */
package com.sysarex.android.ui.authors.home;

import androidx.lifecycle.ViewModel;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AuthorsViewModel_HiltModules {
  private AuthorsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.sysarex.android.ui.authors.home.AuthorsViewModel")
    public abstract ViewModel binds(AuthorsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Has to equal the StringKey on binds character for character, since both entries are
      // matched by this name.
      return "com.sysarex.android.ui.authors.home.AuthorsViewModel";
    }
  }
}
