/*
 * Shows the title and body of a RemoteMessage passed in the "msg" extra as an alert dialog. It
 * finishes immediately when the extras, the message or its notification part is missing, or when
 * reading the body throws.
 */
package com.sysarex.android;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.ContextThemeWrapper;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.messaging.RemoteMessage;

public class NotificationActivity extends AppCompatActivity {
    private Activity context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = NotificationActivity.this;


        Bundle extras = getIntent().getExtras();
        if (extras == null) {
            context.finish();
            return;
        }

        // The value is cast from Object, so an extra of another type throws ClassCastException.
        RemoteMessage msg = (RemoteMessage) extras.get("msg");
        if (msg == null) {
            context.finish();
            return;
        }
        RemoteMessage.Notification notification = msg.getNotification();
        if (notification == null) {
            context.finish();
            return;
        }

        String message;
        try {
            message = notification.getBody();
        } catch (Exception e) {
            context.finish();
            return;
        }
        String title = notification.getTitle();
        // A null title becomes an empty string.
        if (title == null || title.length() == 0) {
            title = "";
        }

        AlertDialog.Builder mAlertBuilder = new AlertDialog.Builder(new ContextThemeWrapper(context, R.style.AlertDialog_AppCompat));
        mAlertBuilder.setTitle(title);
        mAlertBuilder.setMessage(message);
        // The button label comes from a string resource. Clicking it only cancels the dialog; the
        // activity itself is not finished.
        mAlertBuilder.setPositiveButton(getResources().getString(R.string.aksamtvlib_app_name), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });
        mAlertBuilder.create().show();
    }
}
