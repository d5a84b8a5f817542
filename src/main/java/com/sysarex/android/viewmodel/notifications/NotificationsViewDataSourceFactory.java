/*
 * Creates a new NotificationsDataSource for the stored brand each time the paging library asks for
 * one. It keeps that source in a field and publishes it through itemLiveDataSource, so the view
 * model's network-state LiveData can switch to the newest source.
 */
package com.sysarex.android.viewmodel.notifications;

import androidx.lifecycle.MutableLiveData;
import androidx.paging.DataSource;

import com.sysarex.android.model.Notifications;

public class NotificationsViewDataSourceFactory extends DataSource.Factory<Integer, Notifications.Data> {
    NotificationsDataSource notificationsDataSource;
    String brandName;
    private MutableLiveData<NotificationsDataSource> itemLiveDataSource = new MutableLiveData<NotificationsDataSource>();

    public NotificationsViewDataSourceFactory(String brandName){
        this.brandName=brandName;
    }

    @Override
    public DataSource<Integer, Notifications.Data> create() {
        notificationsDataSource = new NotificationsDataSource(brandName);

        // postValue is used because the paging library calls create on its fetch executor rather
        // than the main thread.
        itemLiveDataSource.postValue(notificationsDataSource);
        return notificationsDataSource;
    }

    public MutableLiveData<NotificationsDataSource> getItemLiveDataSource() {
        return itemLiveDataSource;
    }

}
