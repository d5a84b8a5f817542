/*
 * Resolves this library's three data-binding layouts to their binding classes. getLayoutId turns a
 * root tag string into a layout resource id through InnerLayoutIdLookup. getDataBinder turns that
 * resource id into a small local index through INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's
 * tag and constructs the matching Impl. The same three layouts appear in both tables and in the
 * tag checks inside getDataBinder, so a layout added in one place must be added in all three.
 */
package com.common.library;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.common.library.databinding.CommonEmptyLayoutBindingImpl;
import com.common.library.databinding.CommonErrorLoadingPageBindingImpl;
import com.common.library.databinding.CommonIncShareBindingImpl;

import java.util.HashMap;

/**
 * Maps this module's layouts to their binding classes. Variable ids are the app's (BR), whose
 * mapper converts them.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indices start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 can only
   * mean a layout from outside this module.
   */
  private static final int LAYOUT_COMMONEMPTYLAYOUT = 1;

  private static final int LAYOUT_COMMONERRORLOADINGPAGE = 2;

  private static final int LAYOUT_COMMONINCSHARE = 3;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_empty_layout, LAYOUT_COMMONEMPTYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_error_loading_page, LAYOUT_COMMONERRORLOADINGPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_inc_share, LAYOUT_COMMONINCSHARE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: a layout id from another module gives 0, so the block is skipped and the method
    // returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A known layout whose root has no tag is an error, not a miss.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_COMMONEMPTYLAYOUT: {
          // The tag must equal the string registered for this layout in InnerLayoutIdLookup; a
          // matching layout id with any other tag throws.
          if ("layout/common_empty_layout_0".equals(tag)) {
            return new CommonEmptyLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_empty_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONERRORLOADINGPAGE: {
          if ("layout/common_error_loading_page_0".equals(tag)) {
            return new CommonErrorLoadingPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_error_loading_page is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONINCSHARE: {
          if ("layout/common_inc_share_0".equals(tag)) {
            return new CommonIncShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_inc_share is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // A known layout still throws when views[0] has no tag; in every other case the result is
    // null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // An unknown tag gives 0, the same no-layout value returned for a null tag.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/common_empty_layout_0", R.layout.common_empty_layout);
      sKeys.put("layout/common_error_loading_page_0", R.layout.common_error_loading_page);
      sKeys.put("layout/common_inc_share_0", R.layout.common_inc_share);
    }
  }
}
