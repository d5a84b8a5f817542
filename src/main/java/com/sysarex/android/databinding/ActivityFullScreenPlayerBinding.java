/*
 * Abstract binding for the activity_full_screen_player layout. It holds typed references to the
 * layout's PlayerView and ProgressBar and a bindable view-model slot. Its static inflate and bind
 * factories all pass that layout's resource id to ViewDataBinding. The overloads without a
 * component fill in DataBindingUtil's default component and delegate to the deprecated
 * component-taking overloads. A subclass must supply setViewModel.
 */
package com.sysarex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysarex.android.R;
import com.sysarex.android.ui.fullscreenplayer.FullScreenPlayerViewModel;
import com.google.android.exoplayer2.ui.PlayerView;

public abstract class ActivityFullScreenPlayerBinding extends ViewDataBinding {
  @NonNull
  public final PlayerView playerViewFullscreen;

  @NonNull
  public final ProgressBar progressBarFullscreen;

  /**
   * Only the subclass setter writes this field, so it stays null until a model is set;
   * getViewModel returns it unchanged.
   */
  @Bindable
  protected FullScreenPlayerViewModel mViewModel;

  protected ActivityFullScreenPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PlayerView playerViewFullscreen, ProgressBar progressBarFullscreen) {
    super(_bindingComponent, _root, _localFieldCount);
    this.playerViewFullscreen = playerViewFullscreen;
    this.progressBarFullscreen = progressBarFullscreen;
  }

  /**
   * Declared abstract so callers can hand over the model without knowing the concrete binding
   * class.
   */
  public abstract void setViewModel(@Nullable FullScreenPlayerViewModel viewModel);

  @Nullable
  public FullScreenPlayerViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityFullScreenPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFullScreenPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root, attaching it only when attachToRoot is true,
    // and returns the binding for that layout cast to this type.
    return ViewDataBinding.<ActivityFullScreenPlayerBinding>inflateInternal(inflater, R.layout.activity_full_screen_player, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFullScreenPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFullScreenPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the inflated view unattached; the caller adds
    // it wherever needed.
    return ViewDataBinding.<ActivityFullScreenPlayerBinding>inflateInternal(inflater, R.layout.activity_full_screen_player, null, false, component);
  }

  public static ActivityFullScreenPlayerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFullScreenPlayerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view came from activity_full_screen_player; a view from another layout
    // yields a different binding type.
    return (ActivityFullScreenPlayerBinding)bind(component, view, R.layout.activity_full_screen_player);
  }
}
