/*
 * Registers SporViewModel with Hilt's view-model lookup. BindsModule puts the injected instance
 * into the view-model map under its fully qualified class name, and KeyModule adds that name to
 * the key set of registered view models.
 */
package com.sysarex.android.ui.spor;

import androidx.lifecycle.ViewModel;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SporViewModel_HiltModules {
  private SporViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.sysarex.android.ui.spor.SporViewModel")
    public abstract ViewModel binds(SporViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Must be identical to the StringKey on binds, because the map entry and key set entry are
      // paired by this name.
      return "com.sysarex.android.ui.spor.SporViewModel";
    }
  }
}
