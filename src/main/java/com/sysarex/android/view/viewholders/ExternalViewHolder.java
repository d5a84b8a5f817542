/*
 * Shows one external news entry as an image and a title, and opens it in ExternalBrowserActivity
 * when the row is tapped. bind copies the non-null fields of a News.Datum into the views. The
 * click handler packs the link and its type into the intent extras.
 */
package com.sysarex.android.view.viewholders;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sysarex.android.App;
import com.sysarex.android.R;
import com.sysarex.android.model.News;
import com.sysarex.android.view.activity.ExternalBrowserActivity;
import com.common.library.util.UtilityCommon;

public class ExternalViewHolder extends RecyclerView.ViewHolder {
    ImageView imgExternal;
    TextView externalTitle;
    RelativeLayout rl_click_external;

    public ExternalViewHolder(View itemView) {
        super(itemView);
        imgExternal = itemView.findViewById(R.id.img_externalImg);
        externalTitle = itemView.findViewById(R.id.tv_externalTitle);
        rl_click_external = itemView.findViewById(R.id.rl_click_external);
    }

    /**
     * Each field is applied only when it is non-null. A skipped title or image keeps whatever an
     * earlier bind put into this recycled view. The click listener is set only when both link and
     * type are present, and removed otherwise.
     */
    public void bind(News.Datum model) {
        if (model.title != null) {
            setTitleExternal(model.title);
        }
        if (model.imagePath != null) {
            setExternalImage(model.imagePath);
        }
        if (model.extarnalLink != null && model.externaltype != null) {
            setExternalListener(model.externaltype, model.extarnalLink);
        } else {
            rl_click_external.setOnClickListener(null);
        }
    }

    public void setTitleExternal(String title) {
        externalTitle.setText(title);
    }

    public void setExternalImage(String externalImageUrl) {
        // The image is loaded asynchronously by the shared Glide wrapper, using the context of the
        // ImageView itself.
        UtilityCommon.getCustomGlide(imgExternal.getContext())
                .load(externalImageUrl).into(imgExternal);
    }

    public void setExternalListener(String externalType, String externalLink) {
        // The lambda captures externalType and externalLink as they were at bind time, so a later
        // bind must replace the listener for the row to open a different link.
        rl_click_external.setOnClickListener(view -> {
            Intent i = new Intent(App.getContext(), ExternalBrowserActivity.class);
            Bundle data = new Bundle();
            // The receiving activity has to read these extras under exactly the keys
            // "externalLink" and "externalType".
            data.putString("externalLink", externalLink);
            data.putString("externalType", externalType);
            i.putExtras(data);
            // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from the
            // application context rather than from an activity.
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            App.getContext().startActivity(i);
        });
    }
}
