/*
 * Shows an external link either in a WebView with back, forward and return buttons or in a
 * VideoView with media controls, picking the layout from the externalType extra of the launching
 * intent. onCreate reads externalType and externalLink, then either setWebView or setVideoPlayer
 * binds views from the layout it has just inflated, so each must run after its matching
 * setContentView. An exception while reading extras or building the page falls back to the web
 * layout with a fixed URL. Going back finishes this screen, and first relaunches the app's
 * launcher activity in a new task when MainActivity is not active.
 */
package com.sysarex.android.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.VideoView;

import com.sysarex.android.R;
import com.sysarex.android.base.BaseActivity;

public class ExternalBrowserActivity extends BaseActivity {

    private VideoView mVv_video;
    /**
     * Overwritten in onCreate by the externalType extra; when that extra is absent getString
     * yields null and neither layout is inflated.
     */
    private String mExternalType = "webview";
    private String mExternalLink;
    private WebView mWebview;
    private ImageView mImg_previousPage;
    private ImageView mImg_nextPage;
    private TextView mTv_goToApp;
    /**
     * Static, so it is shared by every instance; this class only resets it to false, when going
     * back while MainActivity is active.
     */
    public static boolean isComePush;
    private ProgressBar mPb_externalLoading;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getIntent().getExtras();
        // With no extras the activity returns here before any setContentView call.
        if (bundle == null) {
            return;
        }

        try {
            mExternalType = bundle.getString("externalType");
            mExternalLink = bundle.getString("externalLink");

            // Only the exact values "video" and "webview" inflate a layout; any other value leaves
            // the activity without a content view.
            if (mExternalType != null && !TextUtils.isEmpty(mExternalType)) {

                if (mExternalType.equals("video")) {
                    setContentView(R.layout.external_video);
                    setVideoPlayer();
                } else if (mExternalType.equals("webview")) {
                    setContentView(R.layout.external_browser);
                    setWebView();
                }
            }

        } catch (Exception e) {
            // Any exception in the try block, including one thrown during view setup, lands here;
            // the web layout is then inflated again, replacing whatever was set before.
            mExternalLink = "https://www.sysarex.com.tr/";
            e.printStackTrace();
            setContentView(R.layout.external_browser);
            setWebView();
        }

    }

    private void setWebView() {
        mWebview = findViewById(R.id.web_externalBrowser);
        mImg_previousPage = findViewById(R.id.img_previousPage);
        mImg_nextPage = findViewById(R.id.img_nextPage);
        mTv_goToApp = findViewById(R.id.tv_backToApp);

        mWebview.getSettings().setJavaScriptEnabled(true);

        mWebview.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Routes the request-based callback into the four-argument overload so both
                // callbacks end in one handler; that handler is empty, so load errors trigger no
                // action here.
                onReceivedError(view, error.getErrorCode(), error.getDescription().toString(), request.getUrl().toString());
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {

            }
        });

        mWebview.loadUrl(mExternalLink);

        mImg_nextPage.setOnClickListener(v -> {
            mWebview.goForward();
        });
        mImg_previousPage.setOnClickListener(v -> {
            // Walks back through the WebView history; on the first page it leaves the activity
            // through onBackPressed instead.
            if (mWebview.canGoBack()) {
                mWebview.goBack();
            } else {
                onBackPressed();
            }
        });
        mTv_goToApp.setOnClickListener(v -> {
            onBackPressed();
        });
    }


    private void setVideoPlayer() {
        ImageView mIv_videoExit = findViewById(R.id.menu_externalBack);
        mVv_video = findViewById(R.id.videoView);
        mPb_externalLoading = findViewById(R.id.vv_externalLoading);

        mIv_videoExit.setOnClickListener(view -> {
            finish();
        });

        MediaController mediaController = new MediaController(this);
        mediaController.setAnchorView(mVv_video);
        mVv_video.setMediaController(mediaController);

        // The link is handed to the VideoView as its path, so it may be a local path or a URL the
        // media framework can stream.
        mVv_video.setVideoPath(mExternalLink);
        mVv_video.requestFocus();

        // The loading spinner stays visible until the media is prepared; only then is it hidden
        // and playback started.
        mVv_video.setOnPreparedListener(mp -> {
            mPb_externalLoading.setVisibility(View.GONE);
            mVv_video.start();
        });

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        // MainActivity sets active to true in onStart and false in onDestroy, so it reads true
        // while a started MainActivity has not yet been destroyed.
        if (MainActivity.active) {
            isComePush = false;
        } else {
            // NEW_TASK with CLEAR_TASK makes the launcher activity the root of a fresh task, so
            // backing out of a screen opened without MainActivity still lands in the app.
            Intent launchIntent = getBaseContext().getPackageManager().getLaunchIntentForPackage(getBaseContext().getPackageName());
            launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(launchIntent);
        }
        finish();
    }


}
