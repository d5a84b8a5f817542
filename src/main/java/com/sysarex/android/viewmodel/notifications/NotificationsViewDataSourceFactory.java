package com.sysarex.android.viewmodel.notifications;

import androidx.lifecycle.MutableLiveData;
import androidx.paging.DataSource;

import com.sysarex.android.model.Notifications;

public class NotificationsViewDataSourceFactory extends DataSource.Factory<Integer, Notifications.Data> {
    NotificationsDataSource notificationsDataSource;
    String keyword;
    private MutableLiveData<NotificationsDataSource> itemLiveDataSource = new MutableLiveData<NotificationsDataSource>();

    public NotificationsViewDataSourceFactory(String keyword){
        this.keyword=keyword;
    }

    @Override
    public DataSource<Integer, Notifications.Data> create() {
        notificationsDataSource = new NotificationsDataSource(keyword);

        itemLiveDataSource.postValue(notificationsDataSource);
        return notificationsDataSource;
    }

    public MutableLiveData<NotificationsDataSource> getItemLiveDataSource() {
        return itemLiveDataSource;
    }

}
