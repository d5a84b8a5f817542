/*
 * Fills one exchange-rate row of the navigation menu. Callers set the name and value through the
 * setters, then call statusExchange with the value string and an Activity. That call picks the up
 * or down arrow and the text colour from the value's sign.
 */
package com.sysarex.android.view.viewholders.navigationmenuviewholder;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sysarex.android.R;

public class ExchangeBarMenuListItemViewHolder extends RecyclerView.ViewHolder {


    TextView tv_exchange_name, tv_value_exchange;
    ImageView img_up, img_down;




    public ExchangeBarMenuListItemViewHolder(@NonNull View itemView) {
        super(itemView);


        tv_exchange_name = itemView.findViewById(R.id.tv_exchange_name);
        tv_value_exchange = itemView.findViewById(R.id.tv_value_exchange);
        img_up = itemView.findViewById(R.id.img_up);
        img_down = itemView.findViewById(R.id.img_down);
    }


    public void setTv_exchange_name(String name) {
        this.tv_exchange_name.setText(name);
    }


    public void setTv_value_exchange(String value) {
        this.tv_value_exchange.setText(value);
    }


    // A value containing "-" is treated as a fall
    public void statusExchange(String value, Activity activity) {
        // The minus sign may appear anywhere in the string. "-0,45" shows red with the down arrow,
        // while "0,45" or "" shows green with the up arrow. value must be non-null.
        if (value.contains("-")) {
            img_down.setVisibility(View.VISIBLE);
            // The colour is resolved through the given Activity's resources, so the Activity must
            // still be usable.
            tv_value_exchange.setTextColor(activity.getResources().getColor(R.color.colorRed));
            img_up.setVisibility(View.GONE);
        } else {
            img_down.setVisibility(View.GONE);
            tv_value_exchange.setTextColor(activity.getResources().getColor(R.color.colorExchangeGreen));
            img_up.setVisibility(View.VISIBLE);
        }
    }








}
