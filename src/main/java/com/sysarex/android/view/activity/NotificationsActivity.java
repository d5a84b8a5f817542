package com.sysarex.android.view.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sysarex.android.connection.ApiClient;
import com.sysarex.android.connection.ApiService;
import com.sysarex.android.model.Notifications;
import com.sysarex.android.view.adapter.NotificationsAdapter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loads the notification list from the notifications service and shows it in recyclerview.
 */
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

        apiClient = ApiService.getClient("https://notifications.example").create(ApiClient.class);

        call().enqueue(new Callback<List<Notifications>>() {
            @Override
            public void onResponse(Call<List<Notifications>> call, Response<List<Notifications>> response) {

                // Retrofit returns a null body for non-2xx responses, so the adapter can receive a
                // null list.
                notificationsList = response.body();
                notificationsAdapter = new NotificationsAdapter(NotificationsActivity.this, notificationsList);
                recyclerview.setLayoutManager(linearLayoutManager);
                recyclerview.setAdapter(notificationsAdapter);

            }

            // Failures are ignored, so the list is never shown and no error is reported.
            @Override
            public void onFailure(Call<List<Notifications>> call, Throwable t) {

            }
        });

    }

    private Call<List<Notifications>> call() {

        return apiClient.getNotifications(name);
    }
}
