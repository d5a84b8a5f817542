/*
 * Declares the typed binding for the item_author_other_articles layout. It keeps final references
 * to the layout's five views and fields for four bindable variables, and leaves the setters
 * abstract so a concrete subclass decides how each assignment reaches the views. The static
 * factories either inflate that layout or attach to a view already inflated from it. Callers then
 * assign variables through the setters and read them back through the getters.
 */
package com.sysarex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysarex.android.R;
import com.sysarex.android.ui.authors.AuthorNavigator;
import com.sysarex.android.ui.authors.allArticles.AuthorAllArticlesViewModel;
import com.common.library.data.model.sysarex.AuthorAllArticlesModel;
import com.common.library.data.model.sysarex.AuthorDetailModel;
import com.google.android.exoplayer2.ui.PlayerView;

public abstract class ItemAuthorOtherArticlesBinding extends ViewDataBinding {
  @NonNull
  public final Button btnListen;

  @NonNull
  public final Button btnRead;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTitle;

  /**
   * These are the backing fields for the bindable variables. Each getter below returns its field
   * exactly as the subclass setter last stored it, so it returns null until that setter has run.
   */
  @Bindable
  protected AuthorDetailModel.Data.ItemList mItemList;

  @Bindable
  protected AuthorNavigator mAuthorNavigator;

  @Bindable
  protected AuthorAllArticlesViewModel mVmAuthorsPage;

  @Bindable
  protected AuthorAllArticlesModel.Data mAllArticlesData;

  /**
   * This constructor only stores the view references, which the subclass passes in after mapping
   * the inflated tree. The superclass gets the count of observable fields it must track.
   */
  protected ItemAuthorOtherArticlesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnListen, Button btnRead, PlayerView playerView,
      TextView tvDate, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnListen = btnListen;
    this.btnRead = btnRead;
    this.playerView = playerView;
    this.tvDate = tvDate;
    this.tvTitle = tvTitle;
  }

  public abstract void setItemList(@Nullable AuthorDetailModel.Data.ItemList itemList);

  @Nullable
  public AuthorDetailModel.Data.ItemList getItemList() {
    return mItemList;
  }

  public abstract void setAuthorNavigator(@Nullable AuthorNavigator authorNavigator);

  @Nullable
  public AuthorNavigator getAuthorNavigator() {
    return mAuthorNavigator;
  }

  public abstract void setVmAuthorsPage(@Nullable AuthorAllArticlesViewModel vmAuthorsPage);

  @Nullable
  public AuthorAllArticlesViewModel getVmAuthorsPage() {
    return mVmAuthorsPage;
  }

  public abstract void setAllArticlesData(@Nullable AuthorAllArticlesModel.Data allArticlesData);

  @Nullable
  public AuthorAllArticlesModel.Data getAllArticlesData() {
    return mAllArticlesData;
  }

  /**
   * Inflates with the app-wide default binding component. When attachToParent is false, the parent
   * only supplies layout parameters, and the caller must add the root itself.
   */
  @NonNull
  public static ItemAuthorOtherArticlesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This is marked deprecated. It takes an explicit component and delegates to inflateInternal
   * with this layout's resource id.
   */
  @NonNull
  @Deprecated
  public static ItemAuthorOtherArticlesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ItemAuthorOtherArticlesBinding>inflateInternal(inflater, R.layout.item_author_other_articles, parent, attachToParent, component);
  }

  /**
   * Inflates without a parent, so the root has no container layout parameters until it is added to
   * one.
   */
  @NonNull
  public static ItemAuthorOtherArticlesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAuthorOtherArticlesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemAuthorOtherArticlesBinding>inflateInternal(inflater, R.layout.item_author_other_articles, null, false, component);
  }

  /**
   * Wraps a view already inflated from item_author_other_articles. That view must be the layout's
   * root for the cast to this binding type to hold.
   */
  public static ItemAuthorOtherArticlesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAuthorOtherArticlesBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemAuthorOtherArticlesBinding)bind(component, view, R.layout.item_author_other_articles);
  }
}
