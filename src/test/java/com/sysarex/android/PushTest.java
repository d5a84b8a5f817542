/*
 * Feeds push messages to the messaging service in the form of the intent FCM delivers. It then
 * reads the single posted notification to check its title, text, big picture and the detail intent
 * behind a tap. Other tests cover a push arriving while the main screen is open and shown as a
 * dialog, the notification permission request on an offline start, and the topic switches in
 * settings. deliver asserts that exactly one notification is active. A second delivery in the same
 * test still passes, so a later push with the same extras replaces the earlier notification
 * instead of adding another.
 */
package com.sysarex.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.webkit.WebView;
import android.widget.Switch;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.messaging.RemoteMessage;
import com.sysarex.android.view.activity.MainActivity;
import com.sysarex.android.view.activity.NewsDetailActivity;
import com.sysarex.android.view.activity.SettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Push messages and notification topics. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    /**
     * The application context supplies the notification and connectivity services and is the
     * target of the explicit intents built here.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    /** What FCM puts in the intent it hands the service: its own keys and the message's data. */
    private Intent fcmIntent(String image) {
        // The intent carries both the gcm.notification.* keys and the plain data keys. Tests build
        // each kind of message by removing keys, and passing null stores null under both image
        // keys.
        String server = AppHost.server().url();
        return new Intent("com.google.android.c2dm.intent.RECEIVE")
                .putExtra("from", "/topics/sysarex-tum-app")
                .putExtra("google.message_id", "0:1715678400000")
                .putExtra("gcm.n.e", "1")
                .putExtra("gcm.notification.title", "Son dakika")
                .putExtra("gcm.notification.body", "İstanbul'a yeni metro hattı")
                .putExtra("gcm.notification.image", image)
                .putExtra("news-type", "NEWS")
                .putExtra("id", "5001")
                .putExtra("where", "bildirim")
                .putExtra("notification_title", "Son dakika")
                .putExtra("url-with-utm-android", server + "/gundem/istanbula-yeni-metro-hatti-5001")
                .putExtra("image", image)
                .putExtra("click-action", "NEWS_DETAIL");
    }

    private Notification deliver(Intent intent) {
        // handleIntent runs the service's receive path directly; settle lets posted work, such as
        // fetching the image, finish before the notifications are read.
        Robolectric.setupService(MyFirebaseMessagingService.class).handleIntent(intent);
        AppHost.settle();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> shown = shadowOf(manager).getAllNotifications();
        assertEquals(1, shown.size());
        return shown.get(0);
    }

    @Test
    public void pushMessageBecomesANotificationThatOpensTheArticle() {
        String server = AppHost.server().url();
        Notification notification = deliver(fcmIntent(server + "/img/haber/5001.png"));
        // Notifications are posted on the channel named "Notification".
        assertEquals("Notification", notification.getChannelId());
        assertEquals("Son dakika", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("İstanbul'a yeni metro hattı", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // A picture extra is present only when the image at the given URL was fetched and set as
        // the big picture.
        assertNotNull(notification.extras.get(Notification.EXTRA_PICTURE));

        // getSavedIntent returns the intent wrapped in the content PendingIntent, which is what a
        // tap would start.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(NewsDetailActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals("5001", tap.getStringExtra("newsId"));
        // The "news-type" value of the push reaches the detail intent as sectionType.
        assertEquals("NEWS", tap.getStringExtra("sectionType"));
        Activity detail = AppHost.launch(NewsDetailActivity.class, tap);
        WebView article = detail.findViewById(R.id.detailPageWebView);
        // Launching the wrapped intent opens the push's link with "?header=0", the same way the
        // feed opens articles.
        assertEquals(server + "/gundem/istanbula-yeni-metro-hatti-5001?header=0", shadowOf(article).getLastLoadedUrl());
    }

    @Test
    public void pushWhoseImageDoesNotLoadIsAPlainNotification() {
        // This image path yields no image, so the notification keeps its text and has no picture.
        Notification notification = deliver(fcmIntent(AppHost.server().url() + "/img-yok.png"));
        assertEquals("Son dakika", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertNull(notification.extras.get(Notification.EXTRA_PICTURE));
    }

    @Test
    public void pushWithoutAnImageAndDataOnlyPushAreNotificationsThatOpenTheArticle() {
        Intent plain = fcmIntent(null);
        // Both image keys are removed rather than left null, so the message has no image field at
        // all.
        plain.removeExtra("gcm.notification.image");
        plain.removeExtra("image");
        Notification notification = deliver(plain);
        assertEquals("İstanbul'a yeni metro hattı", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertNull(notification.extras.get(Notification.EXTRA_PICTURE));
        assertEquals("5001", shadowOf(notification.contentIntent).getSavedIntent().getStringExtra("newsId"));

        Intent dataOnly = fcmIntent(AppHost.server().url() + "/img/haber/5001.png");
        // Removing the gcm.n.e flag and every notification key leaves a data-only message, so the
        // title and picture must come from the data keys.
        for (String key : new String[]{"gcm.n.e", "gcm.notification.title", "gcm.notification.body", "gcm.notification.image"}) {
            dataOnly.removeExtra(key);
        }
        notification = deliver(dataOnly);
        assertEquals("Son dakika", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertNotNull(notification.extras.get(Notification.EXTRA_PICTURE));
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(NewsDetailActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals("5001", tap.getStringExtra("newsId"));
    }

    @Test
    public void pushWhileTheAppIsOpenShowsItInADialog() {
        AppHost.server();
        // The main screen is built with setup() instead of AppHost.launch so the controller can
        // hand it a new intent while it is running.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup();
        AppHost.settle();
        // A new intent with title and body extras reaches the running screen through onNewIntent,
        // which shows them in a dialog followed by an OK button.
        main.newIntent(new Intent(app, MainActivity.class).putExtra("title", "Son dakika").putExtra("body", "Metro hattı açılıyor"));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(List.of("Son dakika", "Metro hattı açılıyor", "OK"), AppHost.texts(dialog.getWindow().getDecorView()));

        // The message uses the gcm.n.* data keys; NotificationActivity takes it from the "msg"
        // extra, and its dialog lists the title and body before its other texts.
        RemoteMessage message = new RemoteMessage.Builder("sysarex-tum-app").addData("gcm.n.e", "1")
                .addData("gcm.n.title", "Canlı yayın").addData("gcm.n.body", "Ana Haber başladı").build();
        AppHost.launch(NotificationActivity.class, new Intent(app, NotificationActivity.class).putExtra("msg", message));
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(List.of("Canlı yayın", "Ana Haber başladı"), AppHost.texts(dialog.getWindow().getDecorView()).subList(0, 2));
    }

    @Test
    public void offlineStartRegistersAndAsksForTheNotificationPermission() {
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Clearing the active network and every registered network makes the app start with no
        // connection at all.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        shadowOf(connectivity).clearAllNetworks();
        MainActivity main = AppHost.launch(MainActivity.class, new Intent(app, MainActivity.class));
        assertFalse(main.isFinishing());
        assertTrue(AppHost.texts(main.getWindow().getDecorView()).contains("İnternet bağlantısı yok"));
        // The notification permission is requested even on an offline start, and the request code
        // is read back so the results can be fed in as the system would.
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
        int code = shadowOf(main).getLastRequestedPermission().requestCode;
        String[] asked = {Manifest.permission.POST_NOTIFICATIONS};
        // Granted and denied results give different toasts, checked in turn with the same request
        // code.
        main.onRequestPermissionsResult(code, asked, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals("Bildirim izni verildi", ShadowToast.getTextOfLatestToast());
        main.onRequestPermissionsResult(code, asked, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("Bildirim izni reddedildi", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void settingsOpenTheTopicsWithOneSwitchPerTopic() {
        Activity settings = AppHost.launch(SettingsActivity.class, new Intent(app, SettingsActivity.class));
        settings.findViewById(R.id.tv_notification_topics).performClick();
        Activity topics = AppHost.next(settings);
        RecyclerView list = topics.findViewById(R.id.recyclerview);
        // Three topic rows are bound; the first is labelled "sysarex_sondakika" and starts
        // switched on, while the second starts switched off.
        assertEquals(3, list.getAdapter().getItemCount());
        Switch first = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.switch1);
        Switch second = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.switch1);
        assertEquals("sysarex_sondakika", first.getText().toString());
        assertTrue(first.isChecked());
        assertFalse(second.isChecked());
    }
}
