/*
 * Shows and hides dialogs only while the Activity is present and neither finishing nor destroyed,
 * and does nothing when either argument is null. dialog() builds a ProgressDialog that the
 * ProgressDialog overloads of dialogShow and dialogDismiss can then show and hide. showErrorDialog
 * builds and shows a one-button alert.
 */
package com.cyvevo.android.helper;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.drawable.Drawable;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.cyvevo.android.R;

public class ShowDialogHelper {

    public static void dialogDismiss(Activity activity, ProgressDialog dialog) {
        if (activity == null) return;
        if (dialog == null) return;
        // The isShowing check makes repeated dismiss calls harmless. Once the Activity is
        // finishing or destroyed, its window may be gone, so the dismiss is skipped.
        if (dialog.isShowing() && !activity.isDestroyed() && !activity.isFinishing()) {
            dialog.dismiss();
        }
    }

    public static void dialogShow(Activity activity, ProgressDialog dialog) {
        if (activity == null) return;
        if (dialog == null) return;
        // Any exception from show() is swallowed, so the caller gets no signal and the dialog
        // stays hidden.
        try {
            if (!dialog.isShowing() && !activity.isDestroyed() && !activity.isFinishing()) {
                dialog.show();
            }
        } catch (Exception ignored) {
        }
    }

    public static void showErrorDialog(Activity activity, String message) {
        if (activity == null) return;
        if (activity.isFinishing()) return;

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(R.string.aksamtvlib_error);
        builder.setMessage(message);
        // The button only closes the alert, and nothing is reported back to the caller.
        builder.setPositiveButton(R.string.aksamtvlib_ok, (dialog, which) -> {
            dialog.dismiss();
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    public static void dialogDismiss(Activity activity, Dialog dialog) {
        if (activity == null) return;
        if (dialog == null) return;
        if (dialog.isShowing() && !activity.isDestroyed() && !activity.isFinishing()) {
            dialog.dismiss();
        }
    }

    public static void dialogShow(Activity activity, Dialog dialog) {
        if (activity == null) return;
        if (dialog == null) return;
        if (!dialog.isShowing() && !activity.isDestroyed() && !activity.isFinishing()) {
            dialog.show();
        }
    }

    public static ProgressDialog dialog(Activity activity) {
        ProgressDialog dialog = new ProgressDialog(activity);
        // Back presses and outside touches cannot close it, so it stays up until dismissed in
        // code.
        dialog.setCancelable(false);
        Drawable d = ContextCompat.getDrawable(activity, R.drawable.aksamtvlib_progress);
        dialog.setIndeterminateDrawable(d);
        return dialog;
    }

}
