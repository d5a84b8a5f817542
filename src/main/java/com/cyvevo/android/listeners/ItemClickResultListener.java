/*
 * Declares one callback that passes a position index and a string value.
 */
package com.cyvevo.android.listeners;

public interface ItemClickResultListener {
    void satirClickResult(int position, String value);
}
