/*
 * Hilt base for the news MainActivity, on top of BaseActivity. The constructor registers a
 * listener so the activity injects itself when its context first becomes available. The component
 * comes from a lazily built ActivityComponentManager, and ViewModels are created through a
 * Hilt-wrapped factory.
 */
package com.sysarex.android.view.activity;

import androidx.lifecycle.ViewModelProvider;

import com.sysarex.android.base.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * A generated base class to be extended by the @dagger.hilt.android.AndroidEntryPoint annotated
 * class.
 */
public abstract class Hilt_MainActivity extends BaseActivity implements GeneratedComponentManagerHolder {
  /**
   * Created on first use by componentManager(). It is volatile so the unlocked null check is safe
   * across threads.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Stops repeat context-available callbacks from injecting the activity more than once.
   */
  private boolean injected = false;

  Hilt_MainActivity() {
    super();
    // The listener fires during onCreate before the subclass's own code runs, so injected fields
    // are already set when MainActivity's onCreate uses them.
    addOnContextAvailableListener(context -> inject());
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // The outer check skips locking after creation, and the inner check under the lock prevents
    // two managers being built.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((MainActivity_GeneratedInjector) this.generatedComponent()).injectMainActivity(UnsafeCasts.<MainActivity>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Uses the activity variant of Hilt's factory, falling back to the default factory for
    // ViewModels Hilt does not handle.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
