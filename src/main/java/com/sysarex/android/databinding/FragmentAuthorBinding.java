/*
 * Abstract binding for the fragment_author layout. It exposes a progress bar, an included error or
 * loading page binding, a scroll container and two RecyclerViews, one for author categories and
 * one for columnists. It holds an AuthorsViewModel as the only bindable slot. The static inflate
 * and bind factories pass this layout's resource id to ViewDataBinding, filling in the default
 * component where none is given, and a subclass implements setVmAuthors.
 */
package com.sysarex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sysarex.android.R;
import com.sysarex.android.ui.authors.home.AuthorsViewModel;
import com.common.library.databinding.CommonErrorLoadingPageBinding;

public abstract class FragmentAuthorBinding extends ViewDataBinding {
  /**
   * The progress bar belonging to the columnist list.
   */
  @NonNull
  public final ProgressBar columnistProgressBar;

  /**
   * Binding of the included layout rather than a view, so callers reach its views through it.
   */
  @NonNull
  public final CommonErrorLoadingPageBinding incErrorPage;

  /**
   * Holds the scrolling content, including both lists.
   */
  @NonNull
  public final NestedScrollView nestedScrollAuthors;

  /**
   * Lists author categories; columnists go in the RecyclerView declared after it.
   */
  @NonNull
  public final RecyclerView recyclerAuthorCategoryList;

  @NonNull
  public final RecyclerView recyclerAuthorColumnistList;

  /**
   * Null until the subclass setter stores a model; getVmAuthors returns it unchanged.
   */
  @Bindable
  protected AuthorsViewModel mVmAuthors;

  /**
   * Only stores the views; the subclass decides how many observables the local field count covers.
   */
  protected FragmentAuthorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar columnistProgressBar, CommonErrorLoadingPageBinding incErrorPage,
      NestedScrollView nestedScrollAuthors, RecyclerView recyclerAuthorCategoryList,
      RecyclerView recyclerAuthorColumnistList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.columnistProgressBar = columnistProgressBar;
    this.incErrorPage = incErrorPage;
    this.nestedScrollAuthors = nestedScrollAuthors;
    this.recyclerAuthorCategoryList = recyclerAuthorCategoryList;
    this.recyclerAuthorColumnistList = recyclerAuthorColumnistList;
  }

  /**
   * Abstract so the concrete binding controls dirty marking and rebinds when the model changes.
   */
  public abstract void setVmAuthors(@Nullable AuthorsViewModel vmAuthors);

  @Nullable
  public AuthorsViewModel getVmAuthors() {
    return mVmAuthors;
  }

  @NonNull
  public static FragmentAuthorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAuthorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_author into root, attaching only when attachToRoot is true, and casts the
    // binding.
    return ViewDataBinding.<FragmentAuthorBinding>inflateInternal(inflater, R.layout.fragment_author, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAuthorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAuthorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false return the view unattached, ready for a fragment to return it.
    return ViewDataBinding.<FragmentAuthorBinding>inflateInternal(inflater, R.layout.fragment_author, null, false, component);
  }

  public static FragmentAuthorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAuthorBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from fragment_author.
    return (FragmentAuthorBinding)bind(component, view, R.layout.fragment_author);
  }
}
