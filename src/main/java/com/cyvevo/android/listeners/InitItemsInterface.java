/*
 * Declares two no-argument setup hooks, initViews and initValues, for implementers.
 */
package com.cyvevo.android.listeners;

public interface InitItemsInterface {
    void initViews();
    void initValues();
}
