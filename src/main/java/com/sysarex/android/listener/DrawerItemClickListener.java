/*
 * Contract with two callbacks a caller uses to close or open a drawer.
 */
package com.sysarex.android.listener;

public interface DrawerItemClickListener {

    void closeDrawer();
    void openDrawer();
}
