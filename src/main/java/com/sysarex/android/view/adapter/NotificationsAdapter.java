/*
 * Binds a list of Notifications models to RecyclerView rows that each hold a single Switch. The
 * constructor takes a LayoutInflater from the given Activity. onCreateViewHolder inflates one row,
 * and the ViewHolder looks up its switch once. onBindViewHolder then copies the row's active flag
 * and name onto that switch. The list is kept by reference, so its size at each getItemCount call
 * sets the row count.
 */
package com.sysarex.android.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;

import androidx.recyclerview.widget.RecyclerView;

import com.sysarex.android.R;
import com.sysarex.android.model.Notifications;

import java.util.List;

public class NotificationsAdapter extends RecyclerView.Adapter<NotificationsAdapter.ViewHolder> {
    List<Notifications> notificationsList;
    LayoutInflater inflater;

    public NotificationsAdapter(Activity activity, List<Notifications> notificationsList) {
        // The inflater comes from the Activity's system services, so the adapter must be built
        // with a live Activity.
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.notificationsList = notificationsList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflated against the list (not attached) so the item root keeps its declared layout
        // params.
        View views = inflater.inflate(R.layout.layout_category_notification_list, viewGroup, false);
        return new ViewHolder(views);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Notifications rowItem = notificationsList.get(position);
        // The checked state and the text are both set on every bind, so a recycled switch does not
        // keep either value from an earlier row.
        holder.switch1.setChecked(rowItem.data.isActive);
        holder.switch1.setText(rowItem.data.name);
    }

    @Override
    public int getItemCount() {
        return notificationsList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        Switch switch1;

        public ViewHolder(View views) {
            super(views);
            // The switch is looked up once per holder, so binding a row needs no findViewById
            // call.
            switch1 = views.findViewById(R.id.switch1);
        }
    }

}
