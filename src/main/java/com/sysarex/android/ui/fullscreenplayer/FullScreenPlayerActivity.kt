/*
 * Plays one video URL taken from the launching intent in an ExoPlayer-backed PlayerView, with
 * buttons for play/pause, mute, fullscreen, reconnect and close. onCreate reads the extras, binds
 * the views, then builds the player. The eventListener turns playback state changes into updates
 * on the progress bar, play/pause icon and reconnect overlay. Reconnect tears the player down
 * through releasePlayer and builds a new one with initializePlayer, and onDestroy releases it. The
 * "where" extra decides whether closing also relaunches the app's launcher task.
 */
package com.sysarex.android.ui.fullscreenplayer

import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.Toast

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat

import com.sysarex.android.R
import com.sysarex.android.base.BaseMvvmActivity
import com.sysarex.android.databinding.ActivityFullScreenPlayerBinding
import com.sysarex.android.util.Utiliy
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.ui.PlayerView

class FullScreenPlayerActivity :
    BaseMvvmActivity<FullScreenPlayerViewModel, ActivityFullScreenPlayerBinding>(
        FullScreenPlayerViewModel::class.java
    ) {
    
    /**
     * Empty when the extra is absent, and the player is still built from it.
     */
    private var videoURL: String = ""
    private var where: String = ""
    /**
     * Flipped by onPlayerFullScreenClick and reapplied in onResume, so returning to the activity
     * restores the chosen system-UI state.
     */
    private var isPlayerFullscreen = false
    /**
     * Null before initializePlayer and after releasePlayer; the click handlers use ?. so they do
     * nothing while no player exists.
     */
    private var exoPlayer: SimpleExoPlayer? = null

    private lateinit var llReconnect: LinearLayoutCompat
    private lateinit var progressBar: ProgressBar
    private lateinit var playerView: PlayerView
    private lateinit var exoPlayPauseIcon: ImageView

    override fun initBindingVariables(viewModel: FullScreenPlayerViewModel) {
        binding.viewModel = viewModel
    }

    override fun getLayoutRes(): Int = R.layout.activity_full_screen_player

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Lets the sensor rotate the screen freely between orientations.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR

        videoURL = intent.getStringExtra("videoUrlFullScreenPlayer") ?: ""
        where = intent.getStringExtra("where") ?: ""

        init()
    }

    private fun init() {
        progressBar = binding.progressBarFullscreen
        playerView = binding.playerViewFullscreen
        // These controls sit inside the PlayerView's controller layout, so they are looked up on
        // playerView rather than on the binding.
        llReconnect = playerView.findViewById(R.id.ll_reconnect_icon)
        exoPlayPauseIcon = playerView.findViewById(R.id.exo_play_pause_button)

        initializePlayer()
    }

    private fun initializePlayer() {
        val dataSourceFactory = Utiliy.createDataSourceFactory(this)
        // DefaultMediaSourceFactory infers the media type from the URI, so the same code handles
        // any URL the shared data source factory can fetch.
        val mediaSourceFactory = DefaultMediaSourceFactory(dataSourceFactory)
        val mediaSource =
            mediaSourceFactory.createMediaSource(MediaItem.fromUri(videoURL))
        exoPlayer = SimpleExoPlayer.Builder(this).build()
        exoPlayer?.apply {
            setMediaSource(mediaSource)
            // Playback starts by itself once prepare() has buffered enough, with no tap needed.
            playWhenReady = true
            // The listener is added before prepare so the first buffering and ready transitions
            // reach the views.
            addListener(eventListener)
            prepare()
        }
        playerView.player = exoPlayer
    }

    private fun releasePlayer() {
        exoPlayer?.apply {
            // The listener is removed before release so no further state callbacks touch the
            // views, and the view is then detached from the released player.
            removeListener(eventListener)
            release()
            exoPlayer = null
            playerView.player = null
        }
    }

    private val eventListener = object : Player.EventListener {
        override fun onIsPlayingChanged(isPlaying: Boolean) {
            super.onIsPlayingChanged(isPlaying)
            // Icon choice: while playing it shows pause; when stopped at STATE_ENDED it shows
            // replay; any other stop shows play.
            exoPlayPauseIcon.setImageDrawable(
                ContextCompat.getDrawable(
                    this@FullScreenPlayerActivity,
                    if (isPlaying) R.drawable.ic_pause_arrow
                    else if (exoPlayer?.playbackState == Player.STATE_ENDED) R.drawable.ic_replay_arrow
                    else R.drawable.ic_play_arrow
                )
            )
        }

        override fun onPlaybackStateChanged(state: Int) {
            super.onPlaybackStateChanged(state)
            // STATE_ENDED has no branch here, so the views keep their visibility and only the icon
            // changes through onIsPlayingChanged.
            when (state) {
                Player.STATE_READY -> {
                    progressBar.visibility = View.GONE
                    exoPlayPauseIcon.visibility = View.VISIBLE
                }
                Player.STATE_BUFFERING -> {
                    progressBar.visibility = View.VISIBLE
                    exoPlayPauseIcon.visibility = View.GONE
                    llReconnect.visibility = View.GONE
                }
                // Idle is shown with the same overlay and toast as a reported
                // ExoPlaybackException.
                Player.STATE_IDLE -> {
                    onPlayerError()
                }
            }
        }

        override fun onPlayerError(error: ExoPlaybackException) {
            super.onPlayerError(error)
            onPlayerError()
        }
    }

    /**
     * Hides the spinner and play/pause button and shows the reconnect overlay, whose click
     * rebuilds the player.
     */
    private fun onPlayerError() {
        progressBar.visibility = View.GONE
        llReconnect.visibility = View.VISIBLE
        exoPlayPauseIcon.visibility = View.GONE
        Toast.makeText(this, "Video yüklenirken bir hata meydana geldi", Toast.LENGTH_SHORT).show()
    }

    // When opened from a notification, restart the app's launcher task before closing.
    private fun onFinishActivity() {
        // The comparison is case-sensitive because ignoreCase is false.
        if (where.equals("bildirim", false)) {
            val mainIntent = baseContext.packageManager
                .getLaunchIntentForPackage(baseContext.packageName)
            if (mainIntent != null) {
                // NEW_TASK together with CLEAR_TASK clears the launcher activity's existing task
                // and starts it as the root of a fresh one.
                mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                startActivity(mainIntent)
            }
        }
        // finish runs on both paths, so the activity closes even when no launch intent is found.
        finish()
    }

    fun onBtnVolumeClick(view: View) {
        val audioIcon = playerView.findViewById<ImageView>(R.id.exo_mute_icon)

        exoPlayer?.apply {
            // Only exactly 1F counts as unmuted; any other volume makes the click set 1F and show
            // the volume-up icon.
            if (volume == 1F) {
                volume = 0F
                audioIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        applicationContext,
                        R.drawable.ic_volume_off
                    )
                )
            } else {
                volume = 1F
                audioIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        applicationContext,
                        R.drawable.ic_volume_up
                    )
                )
            }
        }
    }

    fun onPlayerFullScreenClick(view: View) {
        // The click binding passes the fullscreen icon itself, so the cast relies on that view
        // being an ImageView.
        val fullScreenIcon = view as ImageView
        isPlayerFullscreen = !isPlayerFullscreen
        // Example: starting from false, the first click sets true, shows the enter drawable and
        // hides the system UI.
        if (!isPlayerFullscreen)
            fullScreenIcon.setImageDrawable(
                ContextCompat.getDrawable(this, R.drawable.exo_controls_fullscreen_exit)
            )
        else
            fullScreenIcon.setImageDrawable(
                ContextCompat.getDrawable(this, R.drawable.exo_controls_fullscreen_enter)
            )
        Utiliy.hideSystemUiOfPlayerView(playerView, isPlayerFullscreen)
    }

    fun onBtnCloseClick(view: View) {
        onFinishActivity()
    }

    fun onReconnectClick(view: View) {
        // Rebuilding from scratch clears the failed state; the new player loads the same videoURL.
        releasePlayer()
        initializePlayer()
    }

    fun onPlayPauseClick(view: View) {
        exoPlayer?.apply {
            if (isPlaying) pause()
            else {
                // At STATE_ENDED, play alone would not restart the video, so it first seeks back
                // to the start.
                if (playbackState == Player.STATE_ENDED) seekTo(0)
                play()
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        super.onBackPressed()
        // Back presses also go through onFinishActivity so the notification relaunch applies there
        // too.
        onFinishActivity()
    }

    override fun onResume() {
        super.onResume()
        Utiliy.hideSystemUiOfPlayerView(playerView, isPlayerFullscreen)
    }

    override fun onPause() {
        super.onPause()
        // Only pauses; the player stays alive, so playback can resume from the same position.
        exoPlayer?.pause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Frees the player's decoders and network resources when the activity is destroyed.
        releasePlayer()
    }
}
