/*
 * Lists an author's articles and lets one row at a time play its podcast through a single
 * ExoPlayer held by the adapter. The adapter-level fields hold the shared player, the selected
 * row's binding, its play/pause frame, its progress bar, its remaining-time label and the
 * countdown timer, and a holder's takeControls points them at that holder's views. Tapping listen
 * releases any current player, asks the old selected row to rebind so it hides its player, records
 * the new position and builds a fresh player. The player listener toggles the buffering views and
 * starts or cancels the countdown that rewrites the remaining-time label every second.
 */
package com.sysarex.android.ui.authors.allArticles

import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.sysarex.android.R
import com.sysarex.android.databinding.ItemAuthorAllArticlesBinding
import com.sysarex.android.ui.authors.AuthorNavigator
import com.common.library.base.extensions.orZero
import com.common.library.data.model.sysarex.AuthorAllArticlesModel
import com.common.library.util.UtilityCommon
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer

class AllArticlesAdapter constructor(private val authorNavigator: AuthorNavigator) :
    ListAdapter<AuthorAllArticlesModel.Data.ItemList, AllArticlesAdapter.AuthorsPageHolder>(diffCallback) {

    /**
     * Only one player exists at a time: releasePlayer releases and nulls it before initPlayer
     * builds the next one.
     */
    private var audioPlayer: SimpleExoPlayer? = null
    private var selectedBinding: ItemAuthorAllArticlesBinding? = null
    private var flPlayPause: FrameLayout? = null
    private var exoProgressBar: ProgressBar? = null
    private var exoRemainingTime: TextView? = null
    /**
     * Set in onBindViewHolder to the most recently bound holder, which need not be the playing
     * row. The fragment reaches pause and stop through it, and those act on the adapter-wide
     * fields.
     */
    var selectedHolder: AuthorsPageHolder? = null
    /**
     * NO_POSITION means no row is selected, so bind shows the listen button on every row.
     */
    private var lastSelectedPosition = RecyclerView.NO_POSITION
    /**
     * Shared across holders, so starting a countdown in any holder cancels the one already
     * running.
     */
    var countDownTimer: CountDownTimer? = null

    companion object {
        /**
         * Both checks use whole-object equality, so a changed field makes DiffUtil treat the row
         * as removed and re-added rather than updated.
         */
        private val diffCallback = object : DiffUtil.ItemCallback<AuthorAllArticlesModel.Data.ItemList>() {
            override fun areItemsTheSame(oldItem: AuthorAllArticlesModel.Data.ItemList, newItem: AuthorAllArticlesModel.Data.ItemList): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: AuthorAllArticlesModel.Data.ItemList, newItem: AuthorAllArticlesModel.Data.ItemList): Boolean {
                return oldItem == newItem
            }
        }
    }

    inner class AuthorsPageHolder(private val binding: ItemAuthorAllArticlesBinding) : RecyclerView.ViewHolder(binding.root) {

        private val context = itemView.context

        /** Makes this row the selected one, whose player controls the listener and countdown update. */
        private fun takeControls() {
            flPlayPause = binding.playerView.findViewById(R.id.exo_fl_play_pause)
            exoProgressBar = binding.playerView.findViewById(R.id.exo_progress_bar)
            exoRemainingTime = binding.playerView.findViewById(R.id.exo_tv_remaining_time)
            selectedBinding = binding
        }

        fun bind(itemList: AuthorAllArticlesModel.Data.ItemList) {
            binding.itemList = itemList
            binding.authorNavigator = authorNavigator
            // Visibility is set on every bind because a recycled holder keeps whatever the
            // previous row left visible.
            if (adapterPosition == lastSelectedPosition) {
                binding.playerView.visibility = View.VISIBLE
                binding.btnListen.visibility = View.GONE
                // The playing row can come back in another holder, which then takes over the
                // player, its controls and the remaining time.
                if (selectedBinding !== binding) {
                    // Saved first because takeControls points exoRemainingTime at this holder's
                    // label, which would otherwise show stale text until the next tick.
                    val remaining = exoRemainingTime?.text
                    // The old view is detached first so the single player stays attached to only
                    // one PlayerView.
                    selectedBinding?.playerView?.player = null
                    takeControls()
                    exoRemainingTime?.text = remaining
                    binding.playerView.player = audioPlayer
                }
            } else {
                binding.playerView.visibility = View.GONE
                binding.btnListen.visibility = View.VISIBLE
            }

            binding.btnListen.setOnClickListener {
                // Controls are taken before stopping, so the reset text and the new player land on
                // this row's views.
                takeControls()

                // Passing true keeps lastSelectedPosition, so the next step can still rebind the
                // old row and hide its player.
                stopMediaPlayer(true)

                if (lastSelectedPosition != RecyclerView.NO_POSITION) {
                    notifyItemChanged(lastSelectedPosition)
                }

                // Set only after the old row is notified, because bind compares against this value
                // to decide which row shows the player.
                lastSelectedPosition = adapterPosition
                initPlayer(itemList.podcastsound.orEmpty())
            }
        }

        private fun initPlayer(audioFile: String) {
            // The initial remaining time is taken from the digits after "?time=" in the audio URL, in seconds.
            val duration = audioFile.substringAfter("?time=", "").substringBefore("&").filter { char -> char.isDigit() }.toLongOrNull().orZero() * 1000
            exoRemainingTime?.text = UtilityCommon.timeFormatForGivenSecond(duration)

            selectedBinding?.btnListen?.visibility = View.GONE
            // playWhenReady starts playback by itself once prepare has buffered enough. The
            // listener is added before prepare so it sees the first buffering state.
            audioPlayer = SimpleExoPlayer.Builder(context).build().apply {
                setMediaItem(MediaItem.fromUri(audioFile))
                playWhenReady = true
                addListener(playerListener)
                prepare()
            }

            selectedBinding?.playerView?.apply {
                visibility = View.VISIBLE
                showController()
                player = audioPlayer
            }
        }

        /**
         * Created per holder but drives the adapter-wide views, so whichever holder last ran
         * takeControls gets the updates.
         */
        private val playerListener = object : Player.EventListener {
            override fun onPlaybackStateChanged(state: Int) {
                when (state) {
                    Player.STATE_BUFFERING -> {
                        flPlayPause?.visibility = View.INVISIBLE
                        exoProgressBar?.visibility = View.VISIBLE
                    }
                    Player.STATE_READY -> {
                        flPlayPause?.visibility = View.VISIBLE
                        exoProgressBar?.visibility = View.GONE
                    }
                    // IDLE is treated as a load failure: the spinner is hidden, the play/pause
                    // frame is restored and an error toast is shown.
                    Player.STATE_IDLE -> {
                        exoProgressBar?.visibility = View.GONE
                        flPlayPause?.visibility = View.VISIBLE
                        Toast.makeText(context, "Podcast y\u00fcklenirken bir hata meydana geldi.", Toast.LENGTH_SHORT).show()
                    }
                }
            }

            override fun onIsPlayingChanged(isPlaying: Boolean) {
                if (isPlaying) {
                    audioPlayer?.apply {
                        // Remaining time is the player's duration minus its position, for example
                        // 125000 − 20000 = 105000 ms. It is recomputed each time playback resumes,
                        // so pauses don't drift the label.
                        countDownTimer(duration - currentPosition)
                    }
                } else {
                    countDownTimer?.cancel()
                }
            }
        }

        /**
         * Cancels any running countdown first so only one timer writes the label, then counts
         * remainingTime down in one-second ticks and passes the milliseconds left to the
         * formatter.
         */
        fun countDownTimer(remainingTime: Long) {
            countDownTimer?.cancel()
            countDownTimer = null
            countDownTimer = object : CountDownTimer(remainingTime, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    // Ticks after release are skipped, so the default text set by stopMediaPlayer
                    // is not overwritten.
                    if (audioPlayer != null) {
                        exoRemainingTime?.text = UtilityCommon.timeFormatForGivenSecond(millisUntilFinished)
                    }
                }

                override fun onFinish() {

                }
            }.start()
        }

        private fun releasePlayer() {
            // The listener is removed before release so no more state callbacks reach the shared
            // views. The view's player is cleared so it does not keep the released instance.
            audioPlayer?.apply {
                removeListener(playerListener)
                release()
                audioPlayer = null
                selectedBinding?.playerView?.apply {
                    player = null
                }
            }
        }

        fun pauseMediaPlayer() {
            audioPlayer?.pause()
        }

        /**
         * Resets the label, stops the countdown and releases the player. Unless called from a
         * holder, it also clears the selection, so every row shows its listen button on the next
         * bind.
         */
        fun stopMediaPlayer(fromViewHolder: Boolean = false) {
            exoRemainingTime?.text = context.getString(R.string.default_remaining_time)
            countDownTimer?.cancel()
            releasePlayer()
            if (!fromViewHolder) {
                lastSelectedPosition = RecyclerView.NO_POSITION
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AuthorsPageHolder {
        val binding = ItemAuthorAllArticlesBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AuthorsPageHolder(binding)
    }

    override fun onBindViewHolder(holder: AuthorsPageHolder, position: Int) {
        // Recorded before bind so the fragment's pause and stop have a holder to call once any row
        // is bound.
        selectedHolder = holder
        holder.bind(getItem(position))
    }
}
