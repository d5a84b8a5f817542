/*
 * Declares the binding for one row of an author's all-articles list. It holds public references to
 * listen and read buttons, a ConstraintLayout, a player view and date and title texts. It also
 * holds two bindable values, an article list item and an author navigator. Subclasses pass the
 * views to the constructor and implement the setters, and the getters return the last value
 * stored, null before any. The static inflate and bind methods resolve item_author_all_articles
 * through ViewDataBinding.
 */
package com.sysarex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysarex.android.R;
import com.sysarex.android.ui.authors.AuthorNavigator;
import com.common.library.data.model.sysarex.AuthorAllArticlesModel;
import com.google.android.exoplayer2.ui.PlayerView;

public abstract class ItemAuthorAllArticlesBinding extends ViewDataBinding {
  @NonNull
  public final Button btnListen;

  @NonNull
  public final Button btnRead;

  @NonNull
  public final ConstraintLayout clGetColor;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTitle;

  /**
   * Written only by the subclass setters, so it stays null until one runs.
   */
  @Bindable
  protected AuthorAllArticlesModel.Data.ItemList mItemList;

  @Bindable
  protected AuthorNavigator mAuthorNavigator;

  /**
   * _localFieldCount is handed to ViewDataBinding as the number of observed slots the subclass
   * uses.
   */
  protected ItemAuthorAllArticlesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnListen, Button btnRead, ConstraintLayout clGetColor, PlayerView playerView,
      TextView tvDate, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnListen = btnListen;
    this.btnRead = btnRead;
    this.clGetColor = clGetColor;
    this.playerView = playerView;
    this.tvDate = tvDate;
    this.tvTitle = tvTitle;
  }

  public abstract void setItemList(@Nullable AuthorAllArticlesModel.Data.ItemList itemList);

  @Nullable
  public AuthorAllArticlesModel.Data.ItemList getItemList() {
    return mItemList;
  }

  public abstract void setAuthorNavigator(@Nullable AuthorNavigator authorNavigator);

  @Nullable
  public AuthorNavigator getAuthorNavigator() {
    return mAuthorNavigator;
  }

  @NonNull
  public static ItemAuthorAllArticlesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent; a parent given with attachToRoot false still lets the
    // inflater apply its layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAuthorAllArticlesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAuthorAllArticlesBinding>inflateInternal(inflater, R.layout.item_author_all_articles, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAuthorAllArticlesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAuthorAllArticlesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the row's root gets no layout parameters from a container.
    return ViewDataBinding.<ItemAuthorAllArticlesBinding>inflateInternal(inflater, R.layout.item_author_all_articles, null, false, component);
  }

  @NonNull
  public static ItemAuthorAllArticlesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAuthorAllArticlesBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated item_author_all_articles layout; the result is cast to
    // this type.
    return (ItemAuthorAllArticlesBinding)bind(component, view, R.layout.item_author_all_articles);
  }
}
