package com.common.library.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.common.library.base.BaseViewModel;

/**
 * Typed binding for R.layout.common_error_loading_page: a spinner while the view model's service
 * state is LOADING, an error text with a retry button while it is ERROR.
 */
public abstract class CommonErrorLoadingPageBinding extends ViewDataBinding {
  @Bindable
  protected BaseViewModel mBaseVm;

  protected CommonErrorLoadingPageBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setBaseVm(@Nullable BaseViewModel baseVm);

  @Nullable
  public BaseViewModel getBaseVm() {
    return mBaseVm;
  }
}
