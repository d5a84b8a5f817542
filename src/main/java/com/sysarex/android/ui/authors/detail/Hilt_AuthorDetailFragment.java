/*
 * Hilt base for the author-detail fragment, on BaseSysarexFragment with its binding and
 * AuthorDetailViewModel types. Attaching the fragment triggers injection: a lazily created
 * component manager supplies the fragment's component, and the component fills the fragment's
 * fields once. ViewModel requests go through a Hilt-wrapped factory.
 */
package com.sysarex.android.ui.authors.detail;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.sysarex.android.base.BaseSysarexFragment;
import com.sysarex.android.databinding.FragmentAuthorDetailBinding;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * A generated base class to be extended by the @dagger.hilt.android.AndroidEntryPoint annotated
 * class.
 */
public abstract class Hilt_AuthorDetailFragment extends BaseSysarexFragment<FragmentAuthorDetailBinding, AuthorDetailViewModel> implements GeneratedComponentManagerHolder {
  /**
   * Built on first use. Being volatile lets the unlocked read in componentManager() see a
   * completely constructed object.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Once true, later attaches skip injection, so fields set by the first injection are not
   * replaced.
   */
  private boolean injected = false;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Must follow super.onAttach, since the fragment component hangs off the host activity's
    // component and needs the attached host.
    inject();
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // The first check avoids locking on every call. The second, under the lock, ensures only one
    // manager is ever assigned.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  protected void inject() {
    if (!injected) {
      // Flipped before injecting, so an exception during injection still leaves the instance
      // marked as injected.
      injected = true;
      ((AuthorDetailFragment_GeneratedInjector) this.generatedComponent()).injectAuthorDetailFragment(UnsafeCasts.<AuthorDetailFragment>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the fragment's default factory so Hilt ViewModels get their dependencies and all other
    // ViewModels fall back to it.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
