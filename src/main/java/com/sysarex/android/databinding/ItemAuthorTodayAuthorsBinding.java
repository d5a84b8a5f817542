/*
 * Declares the typed binding for the item_author_today_authors layout. It holds final references
 * to the layout's eleven views and backing fields for six bindable variables. The setters are
 * abstract, so a concrete subclass decides which assignments mark views for update, while the
 * getters only return the stored fields. The static factories either inflate the layout or attach
 * to an already inflated root.
 */
package com.sysarex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysarex.android.R;
import com.sysarex.android.ui.authors.AuthorNavigator;
import com.common.library.data.model.local.sysarex.ColumnistColorData;
import com.common.library.data.model.local.sysarex.RebuildColumnistData;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class ItemAuthorTodayAuthorsBinding extends ViewDataBinding {
  @NonNull
  public final TextView authorArticleDate;

  @NonNull
  public final ShapeableImageView authorImage;

  @NonNull
  public final TextView authorName;

  @NonNull
  public final TextView authorTitle;

  @NonNull
  public final TextView authorType;

  @NonNull
  public final Button authorsPage;

  @NonNull
  public final Button btnListenArticle;

  @NonNull
  public final Button btnReadArticle;

  @NonNull
  public final LinearLayout llSeconTitle;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final View viewBg;

  /**
   * Each backing field is null until its setter stores a value. The two Boolean variables are
   * boxed, so they can also be null, and code that unboxes them must check for null first.
   */
  @Bindable
  protected RebuildColumnistData mRebuildColumnistData;

  @Bindable
  protected ColumnistColorData mColumnistColorData;

  @Bindable
  protected AuthorNavigator mAuthorNavigator;

  @Bindable
  protected Boolean mIsFirstOfSection;

  @Bindable
  protected String mColumnistTypeTextData;

  @Bindable
  protected Boolean mMainTitleVisibility;

  /**
   * Receives the eleven views from the subclass, in parameter order, after it maps the inflated
   * tree. It forwards the component, the root and the observable-field count to the superclass.
   */
  protected ItemAuthorTodayAuthorsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView authorArticleDate, ShapeableImageView authorImage,
      TextView authorName, TextView authorTitle, TextView authorType, Button authorsPage,
      Button btnListenArticle, Button btnReadArticle, LinearLayout llSeconTitle, PlayerView playerView,
      View viewBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.authorArticleDate = authorArticleDate;
    this.authorImage = authorImage;
    this.authorName = authorName;
    this.authorTitle = authorTitle;
    this.authorType = authorType;
    this.authorsPage = authorsPage;
    this.btnListenArticle = btnListenArticle;
    this.btnReadArticle = btnReadArticle;
    this.llSeconTitle = llSeconTitle;
    this.playerView = playerView;
    this.viewBg = viewBg;
  }

  /**
   * Each getter returns its protected field, so a getter reflects a setter call only if the
   * subclass stores the argument in that field.
   */
  public abstract void setRebuildColumnistData(@Nullable RebuildColumnistData rebuildColumnistData);

  @Nullable
  public RebuildColumnistData getRebuildColumnistData() {
    return mRebuildColumnistData;
  }

  public abstract void setColumnistColorData(@Nullable ColumnistColorData columnistColorData);

  @Nullable
  public ColumnistColorData getColumnistColorData() {
    return mColumnistColorData;
  }

  public abstract void setAuthorNavigator(@Nullable AuthorNavigator authorNavigator);

  @Nullable
  public AuthorNavigator getAuthorNavigator() {
    return mAuthorNavigator;
  }

  public abstract void setIsFirstOfSection(@Nullable Boolean isFirstOfSection);

  @Nullable
  public Boolean getIsFirstOfSection() {
    return mIsFirstOfSection;
  }

  public abstract void setColumnistTypeTextData(@Nullable String columnistTypeTextData);

  @Nullable
  public String getColumnistTypeTextData() {
    return mColumnistTypeTextData;
  }

  public abstract void setMainTitleVisibility(@Nullable Boolean mainTitleVisibility);

  @Nullable
  public Boolean getMainTitleVisibility() {
    return mMainTitleVisibility;
  }

  /**
   * Inflates with the default binding component. When attachToParent is false, the parent only
   * supplies layout parameters, and the caller must add the root itself.
   */
  @NonNull
  public static ItemAuthorTodayAuthorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This is marked deprecated. It takes an explicit binding component and delegates to
   * inflateInternal with this layout's resource id.
   */
  @NonNull
  @Deprecated
  public static ItemAuthorTodayAuthorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ItemAuthorTodayAuthorsBinding>inflateInternal(inflater, R.layout.item_author_today_authors, parent, attachToParent, component);
  }

  /**
   * Inflates without a parent, so the root has no container layout parameters until it is added to
   * one.
   */
  @NonNull
  public static ItemAuthorTodayAuthorsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAuthorTodayAuthorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemAuthorTodayAuthorsBinding>inflateInternal(inflater, R.layout.item_author_today_authors, null, false, component);
  }

  /**
   * Attaches to a view already inflated from item_author_today_authors. That view must be the
   * layout's root for the returned binding to have this type.
   */
  public static ItemAuthorTodayAuthorsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This deprecated variant takes an explicit component. The cast assumes the library returned a
   * binding for this layout.
   */
  @Deprecated
  public static ItemAuthorTodayAuthorsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemAuthorTodayAuthorsBinding)bind(component, view, R.layout.item_author_today_authors);
  }
}
