/*
 * Maps this package's ten layouts, by resource id and by root-view tag, to their data-binding
 * classes, and maps binding variable ids to their names. getDataBinder turns a resource id into a
 * local constant through INTERNAL_LAYOUT_ID_LOOKUP, then checks the root view's tag before
 * constructing the matching BindingImpl. getLayoutId runs the reverse lookup, from tag to resource
 * id. The static tables are filled once at class load and only read afterwards, and
 * collectDependencies names the mappers that cover other modules' layouts.
 */
package com.sysarex.android;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysarex.android.databinding.ActivityFullScreenPlayerBindingImpl;
import com.sysarex.android.databinding.CommonAuthorOtherArticlesBindingImpl;
import com.sysarex.android.databinding.FragmentAuthorAllArticlesBindingImpl;
import com.sysarex.android.databinding.FragmentAuthorBindingImpl;
import com.sysarex.android.databinding.FragmentAuthorDetailBindingImpl;
import com.sysarex.android.databinding.ItemAuthorAllArticlesBindingImpl;
import com.sysarex.android.databinding.ItemAuthorAllAuthorsBindingImpl;
import com.sysarex.android.databinding.ItemAuthorCategoryListBindingImpl;
import com.sysarex.android.databinding.ItemAuthorOtherArticlesBindingImpl;
import com.sysarex.android.databinding.ItemAuthorTodayAuthorsBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds state only in static tables, so every instance behaves the same.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 has to mean
   * the layout is not one of this module's.
   */
  private static final int LAYOUT_ACTIVITYFULLSCREENPLAYER = 1;

  private static final int LAYOUT_COMMONAUTHOROTHERARTICLES = 2;

  private static final int LAYOUT_FRAGMENTAUTHOR = 3;

  private static final int LAYOUT_FRAGMENTAUTHORALLARTICLES = 4;

  private static final int LAYOUT_FRAGMENTAUTHORDETAIL = 5;

  private static final int LAYOUT_ITEMAUTHORALLARTICLES = 6;

  private static final int LAYOUT_ITEMAUTHORALLAUTHORS = 7;

  private static final int LAYOUT_ITEMAUTHORCATEGORYLIST = 8;

  private static final int LAYOUT_ITEMAUTHOROTHERARTICLES = 9;

  private static final int LAYOUT_ITEMAUTHORTODAYAUTHORS = 10;

  /**
   * Maps resource id to local constant; sized for the ten entries put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(10);

  static {
    // A layout must be added here, as a case in getDataBinder and in InnerLayoutIdLookup. If it is
    // missing here, getDataBinder returns null for it; if it is missing from the switch,
    // getDataBinder returns null after the tag check.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_full_screen_player, LAYOUT_ACTIVITYFULLSCREENPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_author_other_articles, LAYOUT_COMMONAUTHOROTHERARTICLES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_author, LAYOUT_FRAGMENTAUTHOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_author_all_articles, LAYOUT_FRAGMENTAUTHORALLARTICLES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_author_detail, LAYOUT_FRAGMENTAUTHORDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_author_all_articles, LAYOUT_ITEMAUTHORALLARTICLES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_author_all_authors, LAYOUT_ITEMAUTHORALLAUTHORS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_author_category_list, LAYOUT_ITEMAUTHORCATEGORYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_author_other_articles, LAYOUT_ITEMAUTHOROTHERARTICLES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_author_today_authors, LAYOUT_ITEMAUTHORTODAYAUTHORS);
  }

  /**
   * Builds the binding for a single root view. Example: layoutId R.layout.fragment_author maps to
   * 3, and a view tagged layout/fragment_author_0 yields a FragmentAuthorBindingImpl. The same id
   * with any other tag throws IllegalArgumentException, and a layoutId not in the table returns
   * null without reading the tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // For a mapped layout, an untagged root throws RuntimeException instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares its constant string to the tag with equals, so a non-String tag never
      // matches and ends in IllegalArgumentException.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYFULLSCREENPLAYER: {
          if("layout/activity_full_screen_player_0".equals(tag)) {
            return new ActivityFullScreenPlayerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_full_screen_player is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONAUTHOROTHERARTICLES: {
          if("layout/common_author_other_articles_0".equals(tag)) {
            return new CommonAuthorOtherArticlesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_author_other_articles is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAUTHOR: {
          if("layout/fragment_author_0".equals(tag)) {
            return new FragmentAuthorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_author is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAUTHORALLARTICLES: {
          if("layout/fragment_author_all_articles_0".equals(tag)) {
            return new FragmentAuthorAllArticlesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_author_all_articles is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAUTHORDETAIL: {
          if("layout/fragment_author_detail_0".equals(tag)) {
            return new FragmentAuthorDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_author_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAUTHORALLARTICLES: {
          if("layout/item_author_all_articles_0".equals(tag)) {
            return new ItemAuthorAllArticlesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_author_all_articles is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAUTHORALLAUTHORS: {
          if("layout/item_author_all_authors_0".equals(tag)) {
            return new ItemAuthorAllAuthorsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_author_all_authors is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAUTHORCATEGORYLIST: {
          if("layout/item_author_category_list_0".equals(tag)) {
            return new ItemAuthorCategoryListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_author_category_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAUTHOROTHERARTICLES: {
          if("layout/item_author_other_articles_0".equals(tag)) {
            return new ItemAuthorOtherArticlesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_author_other_articles is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAUTHORTODAYAUTHORS: {
          if("layout/item_author_today_authors_0".equals(tag)) {
            return new ItemAuthorTodayAuthorsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_author_today_authors is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids absent from INTERNAL_LAYOUT_ID_LOOKUP, or for a mapped id with
    // no case in the switch.
    return null;
  }

  /**
   * Multi-root variant: returns null for a null or empty array, and for every layoutId otherwise.
   * A mapped layoutId whose first view has no tag still throws RuntimeException before that.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse of the tag check: a null or unknown tag gives 0, and layout/item_author_all_authors_0
   * gives R.layout.item_author_all_authors.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing happens only after the null test, so an unknown tag cannot throw
    // NullPointerException here.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Translates a BR id back to its variable name, e.g. 13 gives viewModel; ids outside 0 to 16
   * give null from SparseArray.get.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list on each call, holding the base-adapter mapper and the mappers of two other
   * packages, which matches the capacity of 3.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.cyvevo.android.DataBinderMapperImpl());
    result.add(new com.common.library.DataBinderMapperImpl());
    return result;
  }

  /**
   * Mirror of BR: capacity 17 covers ids 0 through 16, and each name must match the BR constant
   * with the same value.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(17);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "allArticlesData");
      sKeys.put(2, "authorNavigator");
      sKeys.put(3, "baseVm");
      sKeys.put(4, "categoryList");
      sKeys.put(5, "columnData");
      sKeys.put(6, "columnistColorData");
      sKeys.put(7, "columnistTypeTextData");
      sKeys.put(8, "fullPath");
      sKeys.put(9, "isFirstOfSection");
      sKeys.put(10, "itemList");
      sKeys.put(11, "mainTitleVisibility");
      sKeys.put(12, "rebuildColumnistData");
      sKeys.put(13, "viewModel");
      sKeys.put(14, "vmAuthorDetail");
      sKeys.put(15, "vmAuthors");
      sKeys.put(16, "vmAuthorsPage");
    }
  }

  /**
   * Keys are the exact tags getDataBinder accepts, so a tag string changed in one place must
   * change in both.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(10);

    static {
      sKeys.put("layout/activity_full_screen_player_0", R.layout.activity_full_screen_player);
      sKeys.put("layout/common_author_other_articles_0", R.layout.common_author_other_articles);
      sKeys.put("layout/fragment_author_0", R.layout.fragment_author);
      sKeys.put("layout/fragment_author_all_articles_0", R.layout.fragment_author_all_articles);
      sKeys.put("layout/fragment_author_detail_0", R.layout.fragment_author_detail);
      sKeys.put("layout/item_author_all_articles_0", R.layout.item_author_all_articles);
      sKeys.put("layout/item_author_all_authors_0", R.layout.item_author_all_authors);
      sKeys.put("layout/item_author_category_list_0", R.layout.item_author_category_list);
      sKeys.put("layout/item_author_other_articles_0", R.layout.item_author_other_articles);
      sKeys.put("layout/item_author_today_authors_0", R.layout.item_author_today_authors);
    }
  }
}
