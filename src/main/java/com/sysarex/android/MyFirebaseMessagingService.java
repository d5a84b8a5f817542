/*
 * Receives push messages, keeps their data-payload fields on the service instance, and posts one
 * news notification that opens NewsDetailActivity with those fields as extras. handleIntent
 * repackages every extra of an incoming intent into a data-only RemoteMessage and passes it to
 * onMessageReceived, so in that path the title and image come from the data payload.
 * onMessageReceived must fill the fields before sendNotification reads them. The fields persist
 * between messages, so a message without data reuses the previous values. The image is fetched
 * asynchronously with Glide, and the notification is posted from its success or failure callback.
 */
package com.sysarex.android;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.sysarex.android.view.activity.NewsDetailActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "MyFirebaseMsgService";
    /**
     * These defaults hold only until the first message with a non-empty data payload; after that,
     * each key missing from a payload sets its field to null rather than back to the default.
     */
    String newsType = "news-type";
    String id = "id";
    String clickAction = "url-with-utm-android";
    String where = "bildirim";
    String newsTitle = "";
    /**
     * No default, so this is null until a data payload supplies the URL key.
     */
    String newsUrl;
    String imgUrl = "";

    /**
     * Used both to create the channel and in every builder; on API 26+ a notification whose
     * channel was never created is not shown.
     */
    private final String channelId = "Notification";

    private final String channelName = "Shows notification";

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // An empty data map leaves all fields as they were, so the notification reuses the last
        // message's id, type and URL.
        if (remoteMessage.getData().size() > 0) {
            Log.d(TAG, "Message data payload: " + remoteMessage.getData());
            newsType = remoteMessage.getData().get("news-type");
            id = remoteMessage.getData().get("id");
            clickAction = remoteMessage.getData().get("click-action");
            where = remoteMessage.getData().get("where");
            newsTitle = remoteMessage.getData().get("notification_title");
            newsUrl = remoteMessage.getData().get("url-with-utm-android");
            imgUrl = remoteMessage.getData().get("image");
        }

        if (remoteMessage.getNotification() != null) {
            Log.d(TAG, "Message All Notification Payload: " + remoteMessage.getNotification());
            Log.d(TAG, "Message Notification Image: " + remoteMessage.getNotification().getImageUrl());
            Log.d(TAG, "Message Notification payload: " + " Title: " + remoteMessage.getNotification().getTitle() + " Text: " + remoteMessage.getNotification().getBody());
        }
        // A data-only message has no notification part: its title and image come from the data
        // payload. Without an image URL the notification is shown without a picture.
        RemoteMessage.Notification notification = remoteMessage.getNotification();
        // An image URL in the notification part wins over the data "image" key; for example, a
        // message carrying both shows the notification part's image.
        Uri image = notification != null ? notification.getImageUrl() : null;
        String imageUri = image != null ? image.toString() : imgUrl;
        // The body is null whenever there is no notification part, so a data-only message shows
        // only a title.
        sendNotification(notification != null ? notification.getTitle() : newsTitle, notification != null ? notification.getBody() : null, imageUri);
    }


    private void sendNotification(String title, String notificationText, String imageUri) {
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from API 26. Creating a channel again with the same id keeps the
        // existing channel's user settings, so calling this on every message is harmless.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);
            channel.enableLights(true);
            manager.createNotificationChannel(channel);
        }

        Intent intent = new Intent(getApplicationContext(), NewsDetailActivity.class);
        // If NewsDetailActivity is already in the task, the activities above it are closed and
        // that instance is reused.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("newsId", id);
        intent.putExtra("sectionType", newsType);
        intent.putExtra("click-action", clickAction);
        intent.putExtra("where", where);
        intent.putExtra("newsUrl", newsUrl);
        // Request code 0 with FLAG_UPDATE_CURRENT makes every notification share one PendingIntent
        // whose extras are replaced by the latest message. FLAG_IMMUTABLE is required when
        // targeting API 31+.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        // Show the image as a big picture when it loads, otherwise a plain notification
        Glide.with(this).asBitmap().
                load(imageUri).into(new CustomTarget<Bitmap>() {
                    // Runs on the main thread once the bitmap has downloaded and decoded.
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {

                        // Passing null to bigLargeIcon hides the large icon while expanded; the
                        // summary line repeats the body under the picture.
                        NotificationCompat.Style style = new NotificationCompat.BigPictureStyle()
                                .bigPicture(resource)
                                .bigLargeIcon(null)
                                .setSummaryText(notificationText);

                        NotificationCompat.Builder builder = new NotificationCompat.Builder(getApplicationContext(), channelId)
                                .setContentTitle(title)
                                .setContentText(notificationText)
                                .setSmallIcon(R.drawable.splash_logo)
                                .setColor(ContextCompat.getColor(getApplicationContext(), R.color.white))
                                .setAutoCancel(true)
                                .setSound(soundUri)
                                .setContentIntent(pendingIntent).setStyle(style);

                        // The fixed id 0 means each new notification replaces the one before
                        // instead of stacking.
                        manager.notify(0, builder.build());
                    }

                    // The bitmap is handed only to the notification and no view holds it, so there
                    // is nothing to clear.
                    @Override
                    public void onLoadCleared(Drawable placeholder) {


                    }

                    // Also reached when imageUri is null, because Glide treats a null model as a
                    // failed load; the notification is the same but has no picture style.
                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {

                        NotificationCompat.Builder builder = new NotificationCompat.Builder(getApplicationContext(), channelId)
                                .setContentTitle(title)
                                .setContentText(notificationText)
                                .setSmallIcon(R.drawable.splash_logo)
                                .setColor(ContextCompat.getColor(getApplicationContext(), R.color.white))
                                .setAutoCancel(true)
                                .setSound(soundUri)
                                .setContentIntent(pendingIntent);

                        manager.notify(0, builder.build());
                    }
                });

    }

    /** Turns the intent extras into a data message and handles it here. */
    @Override
    public void handleIntent(Intent intent) {

        // Any exception, including a null extra value, falls back to the default FCM handling.
        try {
            if (intent.getExtras() != null) {
                // The constructor argument is the message's destination address; only the data map
                // is read later.
                RemoteMessage.Builder builder = new RemoteMessage.Builder("MyFirebaseMessagingService");
                for (String key : intent.getExtras().keySet()) {
                    // Each value is stored as its toString form, so non-string extras arrive as
                    // text.
                    builder.addData(key, intent.getExtras().get(key).toString());
                }
                // The built message has only data, so onMessageReceived takes its title from the
                // notification_title key.
                onMessageReceived(builder.build());
            } else
                super.handleIntent(intent);
        } catch (Exception e) {
            super.handleIntent(intent);
        }
    }
}
