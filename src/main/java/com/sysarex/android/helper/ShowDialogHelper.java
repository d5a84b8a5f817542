/*
 * Shows an alert dialog with the error title, a given message and an OK button for an activity. It
 * does nothing when the activity is null or already finishing.
 */
package com.sysarex.android.helper;

import android.app.Activity;
import android.app.AlertDialog;

import com.sysarex.android.R;

public class ShowDialogHelper {

    AlertDialog.Builder builder;
    AlertDialog dialog;

    public ShowDialogHelper(Activity activity) {
        builder = new AlertDialog.Builder(activity);
        dialog = builder.create();
    }

    public static void showErrorDialog(Activity activity, String message) {
        if(activity == null ) return;
        // Skipping a finishing activity avoids attaching a dialog to a window that is being torn
        // down.
        if(activity.isFinishing()) return;
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(R.string.error);
        builder.setMessage(message);
        builder.setPositiveButton(R.string.ok, (dialog, which) -> {
            dialog.dismiss();
        });
        builder.create().show();
    }
}
