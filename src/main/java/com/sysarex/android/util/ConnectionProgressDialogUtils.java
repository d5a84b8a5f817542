/*
 * Shows one cancelable progress dialog with a spinner and a fixed message while a connection check
 * runs, and lets other code reach or dismiss it. The dialog is kept in a static field, so
 * setConnectionProgressDialog has to run before getDialog returns a dialog or getDialogDismiss can
 * work. A later call overwrites the field, so only the newest dialog can be dismissed through this
 * class.
 */
package com.sysarex.android.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class ConnectionProgressDialogUtils {

        /**
         * Null until setConnectionProgressDialog first runs, then the last dialog it showed.
         */
        static AlertDialog dialog;

        public static void getDialogDismiss(){
                // Throws NullPointerException if no dialog has been created yet.
                dialog.dismiss();
        }

        public static AlertDialog getDialog(){
                return dialog;
        }

    /*
    * Bağlantı yapılırken beliren progresbarlı dialog box
    * */

        public static void setConnectionProgressDialog(Activity activity) {
                LinearLayout.LayoutParams params;
                LinearLayout.LayoutParams lpView;

                LinearLayout layout = new LinearLayout(activity);
                layout.setOrientation(LinearLayout.HORIZONTAL);
                layout.setPadding(30, 30, 30, 30);
                layout.setGravity(Gravity.CENTER);
                // The same params object is used for both the layout and the progress bar, so a
                // change to it affects both.
                params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                params.gravity = Gravity.CENTER;
                layout.setLayoutParams(params);

                ProgressBar progressBar = new ProgressBar(activity);
                progressBar.setIndeterminate(true);
                progressBar.setPadding(0, 0, 0, 0);
                progressBar.setLayoutParams(params);

                lpView = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                lpView.gravity = Gravity.CENTER;
                TextView tvText = new TextView(activity);
                tvText.setText("Kontrol Ediliyor...");
                tvText.setTextColor(Color.parseColor("#000000"));
                // Padding values are raw pixels, while setTextSize with one argument reads 15 as
                // scale-independent pixels.
                tvText.setTextSize(15);
                tvText.setLayoutParams(lpView);

                layout.addView(progressBar);
                layout.addView(tvText);

                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                // Cancelable, so the user can close the dialog with back or an outside touch
                // without getDialogDismiss being called.
                builder.setCancelable(true);
                builder.setView(layout);
                dialog = builder.create();
                dialog.show();
                // getWindow() can return null, in which case the dialog keeps its default size.
                if (dialog.getWindow() != null) {
                        WindowManager.LayoutParams alertParams = new WindowManager.LayoutParams();
                        // Copies the shown window's current attributes and changes only width and
                        // height to WRAP_CONTENT, so every other window setting stays as it was.
                        alertParams.copyFrom(dialog.getWindow().getAttributes());
                        alertParams.width = LinearLayout.LayoutParams.WRAP_CONTENT;
                        alertParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                        dialog.getWindow().setAttributes(alertParams);
                }
        }
}
