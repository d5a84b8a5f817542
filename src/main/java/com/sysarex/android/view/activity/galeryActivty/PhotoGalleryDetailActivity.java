/*
 * Shows one photo gallery. It reads the gallery id and origin from the extras and, when an id is
 * present, places PhotoGalleryDetailFragment into contentPhotoDetail via NavigationController. It
 * shares whatever text that fragment reports through SendToLink. Both exit paths end in
 * onFinishActivity, which relaunches the app in a fresh task when where is "bildirim".
 */
package com.sysarex.android.view.activity.galeryActivty;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;

import com.sysarex.android.R;
import com.sysarex.android.base.BaseActivity;
import com.sysarex.android.view.common.NavigationController;
import com.sysarex.android.view.fragment.galleryFragment.PhotoGalleryDetailFragment;
import com.common.library.util.UtilityCommon;

public class PhotoGalleryDetailActivity extends BaseActivity implements View.OnClickListener, PhotoGalleryDetailFragment.OnCallbackShareLink {

    NavigationController navigationController;
    Toolbar toolbar;
    Button bt_back, bt_share;
    String photoDetailId = "";
    /**
     * Share text; it stays empty until the fragment calls SendToLink.
     */
    String content = "";
    String where = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_gallery_detail);

        toolbar = findViewById(R.id.toolbar_detail);

        bt_back = findViewById(R.id.bt_back);
        bt_share = findViewById(R.id.bt_share);

        bt_back.setOnClickListener(this);
        bt_share.setOnClickListener(this);
        navigationController = new NavigationController(getSupportFragmentManager());
        photoDetailId = getIntent().getExtras().getString("photoId");
        where = getIntent().getExtras().getString("where", "");
            // Without a "photoId" extra, nothing is placed in the content frame.
            if (photoDetailId != null)
                navigationController.navigateToPhotoDetailFragment(photoDetailId, R.id.contentPhotoDetail);

    }

    /**
     * NEW_TASK together with CLEAR_TASK starts the launch activity in a cleared task before this
     * one finishes; where defaults to "", so equals never sees null.
     */
    private void onFinishActivity() {
        if (where.equals("bildirim")) {
            Intent intent = getBaseContext().getPackageManager().
                    getLaunchIntentForPackage(getBaseContext().getPackageName());
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
        finish();
    }


    @Override
    public void onClick(View v) {

        if (v == bt_back) {
            // Unlike the system back path, super.onBackPressed is not called here;
            // onFinishActivity alone finishes the activity.
            onFinishActivity();
        }

        if (v == bt_share) {
            UtilityCommon.INSTANCE.shareTextWithOtherApps(v,content);

        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        onFinishActivity();
    }

    @Override
    public void SendToLink(String content) {
        this.content = content;
    }

}
