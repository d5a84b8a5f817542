/*
 * Dagger factory for KeyModule's key string. Having no state, it shares one instance, built lazily
 * by the holder class when create() is first called.
 */
package com.sysarex.android.ui.spor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SporViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SporViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the provides method returns null rather than passing it
    // on.
    return Preconditions.checkNotNullFromProvides(SporViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final SporViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SporViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
