/*
 * Dagger factory for the key string from KeyModule. It holds no state, so one instance is created
 * lazily by the holder class the first time create() runs and is shared by every later call.
 */
package com.sysarex.android.ui.authors.home;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AuthorsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AuthorsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws instead of returning if the provides method gives null.
    return Preconditions.checkNotNullFromProvides(AuthorsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final AuthorsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AuthorsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
