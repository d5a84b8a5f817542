/*
 * Declares one no-argument callback, onDismiss, for an implementer to run.
 */
package com.cyvevo.android.listeners;

public interface DialogListener {
    void onDismiss();
}
