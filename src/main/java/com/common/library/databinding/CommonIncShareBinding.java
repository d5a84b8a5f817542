/*
 * Typed base class. Its three share buttons are fixed at construction, and the subclass sets
 * fullPath and rebinds.
 */
package com.common.library.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Typed binding for R.layout.common_inc_share: three buttons that share fullPath.
 */
public abstract class CommonIncShareBinding extends ViewDataBinding {
  @NonNull
  public final Button shareCommon;

  @NonNull
  public final Button shareTwitter;

  @NonNull
  public final Button shareWhatsapp;

  /**
   * Read by getFullPath and written by CommonIncShareBindingImpl.setFullPath.
   */
  @Bindable
  protected String mFullPath;

  /**
   * The buttons are final, so the subclass must hand them in here, in the order shareCommon,
   * shareTwitter, shareWhatsapp.
   */
  protected CommonIncShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button shareCommon, Button shareTwitter, Button shareWhatsapp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.shareCommon = shareCommon;
    this.shareTwitter = shareTwitter;
    this.shareWhatsapp = shareWhatsapp;
  }

  public abstract void setFullPath(@Nullable String fullPath);

  @Nullable
  public String getFullPath() {
    return mFullPath;
  }
}
