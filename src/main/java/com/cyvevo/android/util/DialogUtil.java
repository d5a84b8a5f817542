package com.cyvevo.android.util;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.cyvevo.android.R;
import com.cyvevo.android.listeners.DialogListener;

public class DialogUtil {

    /**
     * Tells the user there is no connection. The listener, when given, hears when the dialog goes
     * away.
     */
    public static void showNoInternetConnectionDialog(FragmentActivity activity, DialogListener listener) {
        if (activity == null || activity.isFinishing()) return;
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(R.string.aksamtvlib_no_connection_title);
        builder.setMessage(R.string.aksamtvlib_no_connection_message);
        builder.setPositiveButton(R.string.aksamtvlib_ok, (dialog, which) -> dialog.dismiss());
        AlertDialog dialog = builder.create();
        if (listener != null) {
            dialog.setOnDismissListener(d -> listener.onDismiss());
        }
        dialog.show();
    }
}
