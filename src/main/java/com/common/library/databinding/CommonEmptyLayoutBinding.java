package com.common.library.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Typed binding for R.layout.common_empty_layout, which has no views and no variables.
 */
public abstract class CommonEmptyLayoutBinding extends ViewDataBinding {
  protected CommonEmptyLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
