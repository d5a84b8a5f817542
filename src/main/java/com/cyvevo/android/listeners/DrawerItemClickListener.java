/*
 * Declares two callbacks: one takes a category item with its section type, the other takes
 * nothing.
 */
package com.cyvevo.android.listeners;

import com.cyvevo.android.model.CategoryModel;

public interface DrawerItemClickListener {
    void drawerItemClick(CategoryModel.CategoryItem.ItemList item, String sectionType);
    void openDrawer();
}
