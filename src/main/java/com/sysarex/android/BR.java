/*
 * Assigns each data-binding variable name a fixed int id, 0 through 16, in alphabetical order
 * after _all. InnerBrLookup in DataBinderMapperImpl maps the same numbers back to these names, so
 * the two must change together.
 */
package com.sysarex.android;

public class BR {
    public static final int _all = 0;

    public static final int allArticlesData = 1;

    public static final int authorNavigator = 2;

    public static final int baseVm = 3;

    public static final int categoryList = 4;

    public static final int columnData = 5;

    public static final int columnistColorData = 6;

    public static final int columnistTypeTextData = 7;

    public static final int fullPath = 8;

    public static final int isFirstOfSection = 9;

    public static final int itemList = 10;

    public static final int mainTitleVisibility = 11;

    public static final int rebuildColumnistData = 12;

    public static final int viewModel = 13;

    public static final int vmAuthorDetail = 14;

    public static final int vmAuthors = 15;

    public static final int vmAuthorsPage = 16;
}
