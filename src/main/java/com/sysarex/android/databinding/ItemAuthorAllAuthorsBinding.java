/*
 * Declares the typed view handles and bindable variables for the all-authors row, plus static
 * inflate and bind entry points tied to the item_author_all_authors layout. The getters return the
 * protected fields directly. The abstract setters are implemented by
 * ItemAuthorAllAuthorsBindingImpl, which stores each value and schedules a rebind. The overloads
 * without a component argument delegate to the ones that pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.sysarex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.google.android.material.imageview.ShapeableImageView;

public abstract class ItemAuthorAllAuthorsBinding extends ViewDataBinding {
  /**
   * Supplies the author name, the image, the section type used for header visibility, and the
   * column list whose item id is sent when the row is clicked.
   */
  @Bindable
  protected RebuildColumnistData mRebuildColumnistData;

  @Bindable
  protected ColumnistColorData mColumnistColorData;

  /**
   * Boxed and possibly null; the implementation unboxes it with safeUnbox, so null behaves like
   * false and the header is hidden.
   */
  @Bindable
  protected Boolean mIsFirstOfSection;

  @Bindable
  protected String mColumnistTypeTextData;

  /**
   * Receives the read-news request when the row container is clicked; it is not used to update any
   * view.
   */
  @Bindable
  protected AuthorNavigator mAuthorNavigator;

  @NonNull
  public final ShapeableImageView authorImage;

  @NonNull
  public final TextView authorName;

  @NonNull
  public final TextView authorTitle;

  @NonNull
  public final LinearLayout llMainTitle;

  /**
   * The only view handle with no binding expression; it is exposed so callers can reach it
   * directly.
   */
  @NonNull
  public final View titleBottomSeperator;

  /**
   * Receives views already located by mapBindings; the subclass passes them in bindings-array
   * order and with a local field count of 0.
   */
  protected ItemAuthorAllAuthorsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView authorImage, TextView authorName, TextView authorTitle,
      LinearLayout llMainTitle, View titleBottomSeperator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.authorImage = authorImage;
    this.authorName = authorName;
    this.authorTitle = authorTitle;
    this.llMainTitle = llMainTitle;
    this.titleBottomSeperator = titleBottomSeperator;
  }

  public abstract void setRebuildColumnistData(@Nullable RebuildColumnistData data);

  @Nullable
  public RebuildColumnistData getRebuildColumnistData() {
    return mRebuildColumnistData;
  }

  public abstract void setColumnistColorData(@Nullable ColumnistColorData data);

  @Nullable
  public ColumnistColorData getColumnistColorData() {
    return mColumnistColorData;
  }

  public abstract void setIsFirstOfSection(@Nullable Boolean data);

  @Nullable
  public Boolean getIsFirstOfSection() {
    return mIsFirstOfSection;
  }

  public abstract void setColumnistTypeTextData(@Nullable String data);

  @Nullable
  public String getColumnistTypeTextData() {
    return mColumnistTypeTextData;
  }

  public abstract void setAuthorNavigator(@Nullable AuthorNavigator data);

  @Nullable
  public AuthorNavigator getAuthorNavigator() {
    return mAuthorNavigator;
  }

  @NonNull
  public static ItemAuthorAllAuthorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAuthorAllAuthorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates item_author_all_authors with the given parent and attach flag and
    // returns the binding attached to the new view.
    return ViewDataBinding.<ItemAuthorAllAuthorsBinding>inflateInternal(inflater, R.layout.item_author_all_authors, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAuthorAllAuthorsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAuthorAllAuthorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated row is not attached and receives no layout
    // params from a parent.
    return ViewDataBinding.<ItemAuthorAllAuthorsBinding>inflateInternal(inflater, R.layout.item_author_all_authors, null, false, component);
  }

  @NonNull
  public static ItemAuthorAllAuthorsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAuthorAllAuthorsBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for a view already inflated from this layout; the cast
    // assumes the view really came from item_author_all_authors.
    return (ItemAuthorAllAuthorsBinding)bind(component, view, R.layout.item_author_all_authors);
  }
}
