/*
 * Abstract binding for the fragment_author_all_articles layout. It exposes the author image, name
 * and type views, a nested binding for an included error or loading page, the scroll container,
 * the articles list and a background view. It holds the author-articles view model and one Data
 * item as bindable slots. The static factories pass this layout's resource id to ViewDataBinding,
 * and a subclass implements the two setters, which drive the concrete binding's rebind.
 */
package com.sysarex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sysarex.android.R;
import com.sysarex.android.ui.authors.allArticles.AuthorAllArticlesViewModel;
import com.common.library.data.model.sysarex.AuthorAllArticlesModel;
import com.common.library.databinding.CommonErrorLoadingPageBinding;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class FragmentAuthorAllArticlesBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView authorImage;

  @NonNull
  public final TextView authorName;

  @NonNull
  public final TextView authorType;

  /**
   * A child binding for an included layout rather than a plain view; the concrete binding forwards
   * invalidation, lifecycle and execution to it.
   */
  @NonNull
  public final CommonErrorLoadingPageBinding incErrorPage;

  /**
   * Wraps the article content; its visibility follows the view model's service state in the
   * concrete binding.
   */
  @NonNull
  public final NestedScrollView nestedScrollAuthors;

  @NonNull
  public final RecyclerView recArticles;

  /**
   * A plain View used as a background element; nothing binds to it.
   */
  @NonNull
  public final View viewBg;

  /**
   * Its service state controls whether the scroll content shows, and it is passed on to the
   * included error page.
   */
  @Bindable
  protected AuthorAllArticlesViewModel mVmAuthorsPage;

  /**
   * Supplies the author image URL and columnist name shown at the top.
   */
  @Bindable
  protected AuthorAllArticlesModel.Data mAllArticlesData;

  /**
   * The base constructor only stores the views; the subclass passes a local field count of 2 for
   * the two observables it watches.
   */
  protected FragmentAuthorAllArticlesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ShapeableImageView authorImage, TextView authorName,
      TextView authorType, CommonErrorLoadingPageBinding incErrorPage,
      NestedScrollView nestedScrollAuthors, RecyclerView recArticles, View viewBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.authorImage = authorImage;
    this.authorName = authorName;
    this.authorType = authorType;
    this.incErrorPage = incErrorPage;
    this.nestedScrollAuthors = nestedScrollAuthors;
    this.recArticles = recArticles;
    this.viewBg = viewBg;
  }

  /**
   * The concrete setter marks the view-model bit dirty and schedules a rebind.
   */
  public abstract void setVmAuthorsPage(@Nullable AuthorAllArticlesViewModel vmAuthorsPage);

  @Nullable
  public AuthorAllArticlesViewModel getVmAuthorsPage() {
    return mVmAuthorsPage;
  }

  /**
   * The concrete setter marks the data bit dirty and schedules a rebind.
   */
  public abstract void setAllArticlesData(@Nullable AuthorAllArticlesModel.Data AllArticlesData);

  @Nullable
  public AuthorAllArticlesModel.Data getAllArticlesData() {
    return mAllArticlesData;
  }

  @NonNull
  public static FragmentAuthorAllArticlesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAuthorAllArticlesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_author_all_articles into root, attaching only when attachToRoot is true.
    return ViewDataBinding.<FragmentAuthorAllArticlesBinding>inflateInternal(inflater, R.layout.fragment_author_all_articles, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAuthorAllArticlesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAuthorAllArticlesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false return the inflated view unattached.
    return ViewDataBinding.<FragmentAuthorAllArticlesBinding>inflateInternal(inflater, R.layout.fragment_author_all_articles, null, false, component);
  }

  public static FragmentAuthorAllArticlesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAuthorAllArticlesBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from fragment_author_all_articles.
    return (FragmentAuthorAllArticlesBinding)bind(component, view, R.layout.fragment_author_all_articles);
  }
}
