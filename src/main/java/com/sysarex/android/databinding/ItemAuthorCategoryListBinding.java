/*
 * Declares the single view handle tvCategoryList and the bindable category model for the
 * item_author_category_list layout, with static inflate and bind entry points. The getter returns
 * the stored field; setCategoryList is abstract and is implemented by
 * ItemAuthorCategoryListBindingImpl, which copies the model's title into tvCategoryList. Overloads
 * without a component argument delegate to the ones that pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.sysarex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysarex.android.R;
import com.common.library.data.model.sysarex.common.CommonCategoryListModel;

public abstract class ItemAuthorCategoryListBinding extends ViewDataBinding {
  /**
   * Only its title is shown; if the model is null, tvCategoryList receives null text.
   */
  @Bindable
  protected CommonCategoryListModel mCategoryList;

  @NonNull
  public final TextView tvCategoryList;

  /**
   * Called by the subclass with the TextView already located by mapBindings.
   */
  protected ItemAuthorCategoryListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvCategoryList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCategoryList = tvCategoryList;
  }

  public abstract void setCategoryList(@Nullable CommonCategoryListModel data);

  @Nullable
  public CommonCategoryListModel getCategoryList() {
    return mCategoryList;
  }

  @NonNull
  public static ItemAuthorCategoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAuthorCategoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_author_category_list under the given parent, attaching it only if attachToRoot
    // is true.
    return ViewDataBinding.<ItemAuthorCategoryListBinding>inflateInternal(inflater, R.layout.item_author_category_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAuthorCategoryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAuthorCategoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false: the row is not attached and gets no parent layout params.
    return ViewDataBinding.<ItemAuthorCategoryListBinding>inflateInternal(inflater, R.layout.item_author_category_list, null, false, component);
  }

  @NonNull
  public static ItemAuthorCategoryListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAuthorCategoryListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_author_category_list.
    return (ItemAuthorCategoryListBinding)bind(component, view, R.layout.item_author_category_list);
  }
}
