/*
 * Dagger factory that supplies the key string from KeyModule. It keeps no state, so the holder
 * class creates one shared instance on first use and create() returns it on every call.
 */
package com.sysarex.android.ui.authors.detail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AuthorDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AuthorDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the provides method returns null, so a null is never
    // passed on.
    return Preconditions.checkNotNullFromProvides(AuthorDetailViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final AuthorDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AuthorDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
