/*
 * Lists notifications: onCreate gets the notification API client, requests the list for name on an
 * IO thread, and on the main thread wraps the result in a NotificationsAdapter shown by the
 * RecyclerView.
 */
package com.sysarex.android.view.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sysarex.android.R;
import com.sysarex.android.connection.ApiClient;
import com.sysarex.android.model.Notifications;
import com.sysarex.android.util.UtilsApi;
import com.sysarex.android.view.adapter.NotificationsAdapter;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class NotificationsActivity extends AppCompatActivity  {


    ApiClient apiClient;
    String name;
    RecyclerView recyclerview;
    List<Notifications> notificationsList = new ArrayList<>();
    LinearLayoutManager linearLayoutManager;
    NotificationsAdapter notificationsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notifications);
        recyclerview = findViewById(R.id.recyclerview);
        linearLayoutManager = new LinearLayoutManager(this);

        apiClient = UtilsApi.getAPINotification();

        // The layout manager and adapter are attached only when the request succeeds; errors are
        // ignored, which leaves the RecyclerView without an adapter and notificationsList empty.
        call().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(notifications -> {
                    // The response list replaces the initial empty list, and a new adapter is
                    // built around it.
                    notificationsList = notifications;
                    notificationsAdapter = new NotificationsAdapter(NotificationsActivity.this, notificationsList);
                    recyclerview.setLayoutManager(linearLayoutManager);
                    recyclerview.setAdapter(notificationsAdapter);
                }, error -> {
                });

    }

    /**
     * Builds the request from apiClient, which must already be set, as onCreate does before
     * calling this.
     */
    private Observable<List<Notifications>> call() {

        return apiClient.getNotifications(name);
    }
}
