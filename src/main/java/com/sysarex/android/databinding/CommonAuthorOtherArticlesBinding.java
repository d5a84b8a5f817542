/*
 * Abstract binding for the common_author_other_articles layout. It exposes the layout's
 * RecyclerView and holds two bindable slots: an author-articles view model and one
 * AuthorAllArticlesModel.Data item. The static inflate and bind factories pass this layout's
 * resource id to ViewDataBinding. The overloads without a component fill in DataBindingUtil's
 * default component, and subclasses implement both setters.
 */
package com.sysarex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sysarex.android.R;
import com.sysarex.android.ui.authors.allArticles.AuthorAllArticlesViewModel;
import com.common.library.data.model.sysarex.AuthorAllArticlesModel;

public abstract class CommonAuthorOtherArticlesBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerNewsOthers;

  /**
   * Both slots start null and are written only by the subclass setters.
   */
  @Bindable
  protected AuthorAllArticlesViewModel mVmAuthorsPage;

  /**
   * One Data entry from the author-articles model, as opposed to the view model above it.
   */
  @Bindable
  protected AuthorAllArticlesModel.Data mAllArticlesData;

  protected CommonAuthorOtherArticlesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerNewsOthers) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerNewsOthers = recyclerNewsOthers;
  }

  /**
   * Abstract so the concrete binding decides whether setting the model triggers a rebind.
   */
  public abstract void setVmAuthorsPage(@Nullable AuthorAllArticlesViewModel vmAuthorsPage);

  @Nullable
  public AuthorAllArticlesViewModel getVmAuthorsPage() {
    return mVmAuthorsPage;
  }

  /**
   * The parameter keeps its capitalised name as declared; it carries the Data item for this row or
   * section.
   */
  public abstract void setAllArticlesData(@Nullable AuthorAllArticlesModel.Data AllArticlesData);

  @Nullable
  public AuthorAllArticlesModel.Data getAllArticlesData() {
    return mAllArticlesData;
  }

  @NonNull
  public static CommonAuthorOtherArticlesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonAuthorOtherArticlesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates common_author_other_articles into root, attaching only when attachToRoot is true,
    // and casts the resulting binding to this type.
    return ViewDataBinding.<CommonAuthorOtherArticlesBinding>inflateInternal(inflater, R.layout.common_author_other_articles, root, attachToRoot, component);
  }

  @NonNull
  public static CommonAuthorOtherArticlesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonAuthorOtherArticlesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false flag return the view unattached.
    return ViewDataBinding.<CommonAuthorOtherArticlesBinding>inflateInternal(inflater, R.layout.common_author_other_articles, null, false, component);
  }

  public static CommonAuthorOtherArticlesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonAuthorOtherArticlesBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects a view inflated from common_author_other_articles; the cast relies on that layout
    // match.
    return (CommonAuthorOtherArticlesBinding)bind(component, view, R.layout.common_author_other_articles);
  }
}
