/*
 * Declares the binding for the author detail layout. It holds public references to its buttons,
 * texts, image, player, web view, progress bar, scroll view, two barriers and three included
 * bindings. It also holds three bindable values: a detail view model, a column model and an author
 * navigator. Subclasses supply the views through the constructor and implement the setters, and
 * the getters return what was last stored, null before that. The static inflate and bind methods
 * resolve the fragment_author_detail layout through ViewDataBinding and return the result typed as
 * this class.
 */
package com.sysarex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysarex.android.R;
import com.sysarex.android.ui.authors.AuthorNavigator;
import com.sysarex.android.ui.authors.detail.AuthorDetailViewModel;
import com.common.library.data.model.sysarex.AuthorDetailModel;
import com.common.library.databinding.CommonErrorLoadingPageBinding;
import com.common.library.databinding.CommonIncShareBinding;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class FragmentAuthorDetailBinding extends ViewDataBinding {
  @NonNull
  public final Button authorAllArticles;

  @NonNull
  public final TextView authorDate;

  @NonNull
  public final ShapeableImageView authorImage;

  @NonNull
  public final TextView authorName;

  @NonNull
  public final TextView authorTitle;

  @NonNull
  public final Barrier barrier1;

  @NonNull
  public final Barrier barrier2;

  @NonNull
  public final Button btnListen;

  /**
   * Included layouts are exposed as their own binding objects rather than as plain views.
   */
  @NonNull
  public final CommonErrorLoadingPageBinding incErrorPage;

  @NonNull
  public final CommonAuthorOtherArticlesBinding incOtherArticles;

  @NonNull
  public final CommonIncShareBinding incShare;

  @NonNull
  public final NestedScrollView nestedScrollAuthorDetail;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final WebView webViewAuthorDetail;

  /**
   * Written only by the subclass setters, so it stays null until a setter runs.
   */
  @Bindable
  protected AuthorDetailViewModel mVmAuthorDetail;

  @Bindable
  protected AuthorDetailModel.Data.Column mColumnData;

  @Bindable
  protected AuthorNavigator mAuthorNavigator;

  /**
   * _localFieldCount tells ViewDataBinding how many observed slots the subclass uses;
   * FragmentAuthorDetailBindingImpl passes 4.
   */
  protected FragmentAuthorDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button authorAllArticles, TextView authorDate, ShapeableImageView authorImage,
      TextView authorName, TextView authorTitle, Barrier barrier1, Barrier barrier2,
      Button btnListen, CommonErrorLoadingPageBinding incErrorPage,
      CommonAuthorOtherArticlesBinding incOtherArticles, CommonIncShareBinding incShare,
      NestedScrollView nestedScrollAuthorDetail, PlayerView playerView, ProgressBar progressBar,
      WebView webViewAuthorDetail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.authorAllArticles = authorAllArticles;
    this.authorDate = authorDate;
    this.authorImage = authorImage;
    this.authorName = authorName;
    this.authorTitle = authorTitle;
    this.barrier1 = barrier1;
    this.barrier2 = barrier2;
    this.btnListen = btnListen;
    this.incErrorPage = incErrorPage;
    this.incOtherArticles = incOtherArticles;
    this.incShare = incShare;
    this.nestedScrollAuthorDetail = nestedScrollAuthorDetail;
    this.playerView = playerView;
    this.progressBar = progressBar;
    this.webViewAuthorDetail = webViewAuthorDetail;
  }

  /**
   * FragmentAuthorDetailBindingImpl stores the value, sets a dirty bit and requests a rebind; null
   * is accepted.
   */
  public abstract void setVmAuthorDetail(@Nullable AuthorDetailViewModel vmAuthorDetail);

  @Nullable
  public AuthorDetailViewModel getVmAuthorDetail() {
    return mVmAuthorDetail;
  }

  public abstract void setColumnData(@Nullable AuthorDetailModel.Data.Column columnData);

  @Nullable
  public AuthorDetailModel.Data.Column getColumnData() {
    return mColumnData;
  }

  public abstract void setAuthorNavigator(@Nullable AuthorNavigator authorNavigator);

  @Nullable
  public AuthorNavigator getAuthorNavigator() {
    return mAuthorNavigator;
  }

  @NonNull
  public static FragmentAuthorDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent held by DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAuthorDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root supplies layout parameters to the inflated view even when attachToRoot is
    // false.
    return ViewDataBinding.<FragmentAuthorDetailBinding>inflateInternal(inflater, R.layout.fragment_author_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAuthorDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAuthorDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the layout's root gets no layout parameters from a container.
    return ViewDataBinding.<FragmentAuthorDetailBinding>inflateInternal(inflater, R.layout.fragment_author_detail, null, false, component);
  }

  @NonNull
  public static FragmentAuthorDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAuthorDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated fragment_author_detail layout; the result is cast to
    // this type.
    return (FragmentAuthorDetailBinding)bind(component, view, R.layout.fragment_author_detail);
  }
}
