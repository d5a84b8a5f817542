/*
 * Plays a video URL in one shared ExoPlayer and moves its view between an inline frame and a
 * fullscreen dialog. The constructor stores the player, its view, the inline frame, the activity
 * and a resume point in static fields that the static methods read, so it must run first.
 * initFullscreenButton finds the mute and fullscreen controls inside the player view and must run
 * before initExoPlayer, which sets the mute icon. initFullscreenDialog must run before fullscreen
 * is opened or closed. initExoPlayer picks a media source by content type, attaches a state and
 * error listener, seeks to the resume point and binds the player to the view.
 */
package com.cyvevo.android.helper;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.cyvevo.android.R;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.upstream.FileDataSource;
import com.google.android.exoplayer2.upstream.cache.CacheDataSink;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;
import com.google.android.exoplayer2.util.Util;

import java.io.File;

/**
 * Apart from isPlayerPlaying, all state is static, so every instance and the static methods share
 * one player, view and activity.
 */
public class ExoPlayerVideoHandler {

    private static FrameLayout mFullScreenButton;
    public static ImageView mFullScreenIcon;
    /**
     * True while the player view sits inside the dialog; the fullscreen toggle and the dialog's
     * back handling branch on it.
     */
    public static boolean mExoPlayerFullscreen = false;
    /**
     * Per-instance, so goToForeground restores only what goToBackground saved on the same
     * instance.
     */
    private boolean isPlayerPlaying;
    public static ImageButton mMuteButton;
    public static ProgressBar mPb_exoLoading;
    public static Dialog mFullScreenDialog;
    public static SimpleExoPlayer mPlayer;
    public static PlayerView mPlayerView;
    static FrameLayout frameLayout;
    /**
     * Resume point used by initExoPlayer, which seeks only when mResumeWindow differs from
     * C.INDEX_UNSET; the restart button overwrites both values.
     */
    static long mResumePosition;
    static int mResumeWindow;
    static Activity activity;
    public static ExoPlayerVideoHandler instance;
    static Button bt_exo_restart,bt_full_screen,bt_mute;
    static String where,mvideoUrl;
    /**
     * The lazily created instance comes from the no-argument constructor, so it leaves the shared
     * static fields as they were.
     */
    public static ExoPlayerVideoHandler getInstance() {
        if (instance == null)
            instance = new ExoPlayerVideoHandler();
        return instance;
    }
    /**
     * Each call overwrites the shared static fields, so the most recently constructed handler
     * decides which player, view and activity the static methods use.
     */
    public ExoPlayerVideoHandler(PlayerView playerView, FrameLayout mainFram,
                                 SimpleExoPlayer mSimpleExoPlayer, int resumeWindow, long resumeposition , Activity mainactivity,String mWhere) {
        mPlayerView = playerView;
        frameLayout = mainFram;
        mPlayer = mSimpleExoPlayer;
        mResumePosition = resumeposition;
        mResumeWindow = resumeWindow;
        activity = mainactivity;
        where = mWhere;
    }

    private ExoPlayerVideoHandler() {
    }
    /**
     * Util.inferContentType reads the URI, mainly its extension: a path ending in .m3u8 gives
     * C.TYPE_HLS and an HTTP source without the cache, while .mpd gives C.TYPE_DASH and the
     * caching factory.
     */
    private static MediaSource buildMediaSource(Uri uri) {
        new DefaultBandwidthMeter.Builder(activity).build();
        @C.ContentType int type = Util.inferContentType(uri);
        // Built from the package name; only the HLS branch uses this agent, because the caching
        // factory builds its own.
        String userAgent = Util.getUserAgent(activity, activity.getApplicationInfo().packageName);

        MediaItem mediaItem = MediaItem.fromUri(uri);
        // DASH, SmoothStreaming and progressive streams go through the 100 MB disk cache, HLS is fetched directly
        switch (type) {
            case C.TYPE_DASH:

                // The factory takes the cache size and then the per-file size, and both are 100 ×
                // 1024 × 1024 = 104,857,600 bytes.
                return new DashMediaSource.Factory(new CacheDataSourceFactory(activity, 100L * 1024 * 1024, 100L * 1024 * 1024))
                        .createMediaSource(mediaItem);
            case C.TYPE_SS:
                return new SsMediaSource.Factory(new CacheDataSourceFactory(activity, 100L * 1024 * 1024, 100L * 1024 * 1024)).createMediaSource(mediaItem);
            case C.TYPE_HLS:
                return new HlsMediaSource.Factory(new DefaultHttpDataSourceFactory(userAgent)).createMediaSource(mediaItem);
            case C.TYPE_OTHER:
                return new ProgressiveMediaSource.Factory(new CacheDataSourceFactory(activity, 100L * 1024 * 1024, 100L * 1024 * 1024)).createMediaSource(mediaItem);
            default: {
                // Any other inferred type throws, so initExoPlayer gets an exception instead of a
                // source.
                throw new IllegalStateException("Unsupported type: " + type);
            }
        }
    }
    /**
     * Needs mPlayer, mPlayerView, mMuteButton, frameLayout and activity already set; status
     * becomes playWhenReady, so false prepares the video without starting it.
     */
    public static void initExoPlayer(final String videoSource, boolean status) {
        Uri videoUri = Uri.parse(videoSource);
        mvideoUrl=videoSource;
        final MediaSource mediaSource = buildMediaSource(videoUri);
        mPlayer.setMediaSource(mediaSource);
        mPlayer.prepare();
        mPlayer.setVolume(100);
        // Because the volume was just set above zero, the first branch is the one taken here,
        // showing the volume-up icon.
        if (mPlayer.getVolume() > 0) {
            mPlayer.setVolume(mPlayer.getVolume());
            mMuteButton.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.aksamtvlib_ic_volume_up_black_24dp));
        } else {
            mPlayer.setVolume(0.f);
            mMuteButton.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.aksamtvlib_ic_volume_off_black_24dp));
        }
        // Keeps the controls on screen for 60,000 ms = 60 s once shown.
        mPlayerView.setControllerShowTimeoutMs(60000);
        mPlayer.addListener(new Player.EventListener() {
            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                // The inline frame is made visible on any state change, including errors and the
                // end of playback.
                frameLayout.setVisibility(View.VISIBLE);
                if (mPlayerView != null) {
                    // Buffering shows the spinner and the controller; every other state (idle,
                    // ready, ended) hides both.
                    if (playbackState == Player.STATE_BUFFERING) {
                        if (mPb_exoLoading != null && mPlayerView != null) {
                            mPb_exoLoading.setVisibility(View.VISIBLE);
                            mPlayerView.showController();
                        }
                    } else {
                        if (mPb_exoLoading != null && mPlayerView != null) {
                            mPb_exoLoading.setVisibility(View.INVISIBLE);
                            mPlayerView.hideController();
                        }
                    }
                }
            }

            @Override
            public void onPlayerError(ExoPlaybackException error) {
                Toast.makeText(activity,error.getMessage(),Toast.LENGTH_SHORT).show();
                // A restart control is offered only when bt_exo_restart is non-null; otherwise the
                // toast is the only feedback.
                if (bt_exo_restart!=null){
                    bt_exo_restart.setVisibility(View.VISIBLE);
                    // Restart saves the current window and position, clamped to at least 0, stops
                    // the shared player and re-initialises it with the same source and play flag.
                    // The seek below then resumes there.
                    bt_exo_restart.setOnClickListener(view -> {
                        if (mPlayerView!=null){
                            if (mPlayerView.getPlayer()!=null){
                                mResumeWindow = mPlayerView.getPlayer().getCurrentWindowIndex();
                                mResumePosition = Math.max(0, mPlayerView.getPlayer().getContentPosition());
                                mPlayerView.getPlayer().stop();
                            }
                        }
                        // Rebuilds the source from the captured URL and play flag, reusing the
                        // same shared player.
                        initExoPlayer(videoSource,status);
                        bt_exo_restart.setVisibility(View.GONE);
                    });
                }
            }
        });

        // C.INDEX_UNSET means there is no resume point. Otherwise the player seeks before it is
        // bound to the view.
        if (mResumeWindow != C.INDEX_UNSET) {
            mPlayer.seekTo(mResumeWindow, mResumePosition);
        }
        // The player must be bound to the view before its surface is looked up.
        mPlayerView.requestFocus();
        mPlayerView.setPlayer(mPlayer);
        mPlayer.clearVideoSurface();
        // The cast requires the view to render into a SurfaceView; a view that renders into
        // another surface type would throw ClassCastException here.
        mPlayer.setVideoSurfaceView((SurfaceView) mPlayerView.getVideoSurfaceView());
        mPlayer.setPlayWhenReady(status);


    }
    /**
     * After this, mPlayer stays null until a constructor supplies a new player, so initExoPlayer
     * would fail while goToBackground and goToForeground do nothing.
     */
    public void releaseVideoPlayer() {
        if(mPlayer != null){
            mPlayer.release();
        }
        mPlayer = null;
    }
    public void goToBackground() {
        if(mPlayer != null){
            // Saves whether playback was requested so the foreground call can restore it instead
            // of always resuming.
            isPlayerPlaying = mPlayer.getPlayWhenReady();
            mPlayer.setPlayWhenReady(false);
        }
    }
    public void goToForeground() {
        if(mPlayer != null){
            mPlayer.setPlayWhenReady(isPlayerPlaying);
        }
    }
    /**
     * The flag is set even when openFullscreenDialog skipped its work because activity was null.
     */
    public static void AutomaticFullScreenMode() {
        openFullscreenDialog();
        mExoPlayerFullscreen = true;
    }
    public static void initFullscreenDialog() {

        // A black, title-less fullscreen theme lets the player view fill the screen.
        mFullScreenDialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen) {
            @Override
            public void onBackPressed() {
                // The view is moved back to the inline frame before the default back handling,
                // which dismisses the dialog.
                if (mExoPlayerFullscreen)
                    closeFullscreenDialog(frameLayout);
                super.onBackPressed();
            }
        };
    }
    /**
     * The view must have a parent, or the cast and removeView fail; it is detached first because a
     * view can only have one parent.
     */
    public static boolean openFullscreenDialog() {
        ((ViewGroup) mPlayerView.getParent()).removeView(mPlayerView);
        mFullScreenDialog.addContentView(mPlayerView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // With a null activity, the view is moved into the dialog, but the dialog is not shown and
        // the flag keeps its old value.
        if (activity!=null ){
            mFullScreenIcon.setImageDrawable(activity.getResources().getDrawable(R.drawable.aksamtvlib_ic_fullscreen_skrink));
            mExoPlayerFullscreen = true;
            // Showing a dialog for a finishing activity is skipped; orientation is still locked to
            // landscape.
            if(!activity.isFinishing()){
                mFullScreenDialog.show();
            }
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

        return mExoPlayerFullscreen;
    }
    /**
     * The parameter shadows the static frameLayout, so the view returns to whichever frame the
     * caller passes.
     */
    public static boolean closeFullscreenDialog(FrameLayout frameLayout) {
        ((ViewGroup) mPlayerView.getParent()).removeView(mPlayerView);
        frameLayout.addView(mPlayerView);
        mExoPlayerFullscreen = false;
        mFullScreenDialog.dismiss();
        mFullScreenIcon.setImageDrawable(activity.getResources().getDrawable(R.drawable.aksamtvlib_ic_fullscreen_expand));
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        return mExoPlayerFullscreen;
    }
    /**
     * Looks up the controls by id inside the player view, so the controller layout must contain
     * them; bt_mute and exo_fullscreen_button must exist or wiring their listeners throws.
     */
    public static boolean initFullscreenButton() {
        mFullScreenIcon = mPlayerView.findViewById(R.id.exo_fullscreen_icon);
        mPb_exoLoading=mPlayerView.findViewById(R.id.exo_loading);
        mMuteButton=mPlayerView.findViewById(R.id.exo_mute_button);
        mFullScreenButton =mPlayerView.findViewById(R.id.exo_fullscreen_button);
        bt_full_screen =mPlayerView.findViewById(R.id.bt_exo_player);
        bt_mute =mPlayerView.findViewById(R.id.bt_mute);
        bt_mute.setOnClickListener(view -> {
            if (mPlayer!=null){
                // Mute toggles only between 0 and 100, so any other nonzero volume counts as
                // unmuted and goes to 0.
                if (mPlayer.getVolume()==0){
                    mPlayer.setVolume(100);
                    mMuteButton.setImageDrawable(activity.getResources().getDrawable(R.drawable.aksamtvlib_ic_volume_up_black_24dp));
                }else {
                    mPlayer.setVolume(0);
                    mMuteButton.setImageDrawable(activity.getResources().getDrawable(R.drawable.aksamtvlib_ic_volume_off_black_24dp));
                }
            }
        });
        // The open and close methods already set the flag; it is set here again so the toggle
        // stays consistent when openFullscreenDialog returns early.
        mFullScreenButton.setOnClickListener(v -> {
            if (!mExoPlayerFullscreen) {
                ExoPlayerVideoHandler.openFullscreenDialog();
                mExoPlayerFullscreen = true;
            } else {
                ExoPlayerVideoHandler.closeFullscreenDialog(frameLayout);
                mExoPlayerFullscreen = false;
            }
        });

        // Reports the flag as it stands after wiring, without changing it.
        return mExoPlayerFullscreen;
    }
    /**
     * Supplies data sources that read through the shared disk cache and fall back to the network
     * on a miss.
     */
    static class CacheDataSourceFactory implements DataSource.Factory {

        private final Context mContext;
        private final DefaultDataSourceFactory mDefaultDataSourceFactory;
        private final long maxFileSize, maxCacheSize;

        CacheDataSourceFactory(Context context, long maxCacheSize, long maxFileSize) {
            super();
            this.mContext = context;
            this.maxCacheSize = maxCacheSize;
            this.maxFileSize = maxFileSize;
            String userAgent = Util.getUserAgent(context, context.getString(R.string.aksamtvlib_app_name));
            DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter.Builder(context).build();
            // Network reads go through an HTTP factory whose agent comes from the app-name string,
            // with a bandwidth meter attached.
            mDefaultDataSourceFactory = new DefaultDataSourceFactory(this.mContext, bandwidthMeter,
                    new DefaultHttpDataSourceFactory(userAgent, bandwidthMeter));
        }
        public static class VideoCache {
            private static SimpleCache sDownloadCache = null;
            /**
             * Created lazily from the static activity's cache directory, evicting the least
             * recently used content past maxCacheSize. SimpleCache locks its folder, so only this
             * one shared instance may exist per process.
             */
            public static SimpleCache getInstance(long maxCacheSize) {
                if (sDownloadCache == null)
                    sDownloadCache = new SimpleCache(new File(activity.getCacheDir(), "exoCache"), new LeastRecentlyUsedCacheEvictor(maxCacheSize));
                return sDownloadCache;
            }

        }
        @Override
        public DataSource createDataSource() {
            // Reads cached data through FileDataSource and writes fetched data through
            // CacheDataSink in files of at most maxFileSize bytes. FLAG_BLOCK_ON_CACHE waits while
            // another reader holds the same range, and FLAG_IGNORE_CACHE_ON_ERROR bypasses the
            // cache after a cache error.
            return new CacheDataSource(
                    VideoCache.getInstance(maxCacheSize),
                    mDefaultDataSourceFactory.createDataSource(),
                    new FileDataSource(),
                    new CacheDataSink(VideoCache.getInstance(maxCacheSize), maxFileSize),
                    CacheDataSource.FLAG_BLOCK_ON_CACHE | CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR,
                    null
            );
        }
    }
}
