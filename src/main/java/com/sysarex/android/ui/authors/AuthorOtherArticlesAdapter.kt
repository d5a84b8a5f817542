/*
 * A list adapter for an author's other articles, where pressing a row's listen button builds an
 * audio player for that row's podcast and expands the row's player view. One row at a time is
 * expanded, tracked by lastSelectedPosition. The player, the countdown timer, the selected binding
 * and its control views live in the adapter and are shared by every holder, so whichever holder
 * last took the controls is the one the listener and timer update. Before a row starts, any player
 * the host screen handed in through the setParent methods is released, so the two never play
 * together.
 */
package com.sysarex.android.ui.authors

import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.NonNull
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.sysarex.android.R
import com.sysarex.android.databinding.ItemAuthorOtherArticlesBinding
import com.sysarex.android.ui.authors.allArticles.AllArticlesAdapter
import com.common.library.base.extensions.orZero
import com.common.library.data.model.sysarex.AuthorDetailModel.Data.ItemList
import com.common.library.util.UtilityCommon
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ui.PlayerView

class AuthorOtherArticlesAdapter constructor(
    private val authorNavigator: AuthorNavigator
) : ListAdapter<ItemList, AuthorOtherArticlesAdapter.AuthorOtherArticlesHolder>(DIFF_CALLBACK) {

    /**
     * RecyclerView.NO_POSITION means no row is expanded to show its player.
     */
    private var lastSelectedPosition = RecyclerView.NO_POSITION
    /**
     * The single player for the expanded row; each listen press builds a new one after the
     * previous one is released.
     */
    var audioPlayer: SimpleExoPlayer? = null
    /**
     * Counts down the remaining time text; a new one is started whenever playback starts or
     * resumes, and it is cancelled on pause or stop.
     */
    var countDownTimer: CountDownTimer? = null
    /**
     * A player view, player and timer owned by the host screen; initPlayer tears these down before
     * a row starts playing.
     */
    private var parentPlayerView: PlayerView? = null
    private var parentAudioPlayer: SimpleExoPlayer? = null
    private var parentCountDownTimer: CountDownTimer? = null
    /**
     * Binding of the row whose listen button was last pressed, or of the holder that rebinds that
     * row; shared across all holders, and initPlayer attaches the new player to this row.
     */
    private var selectedBinding: ItemAuthorOtherArticlesBinding? = null
    /**
     * Set on every bind, so it holds the most recently bound holder, which need not be the playing
     * one.
     */
    var selectedHolder: AuthorOtherArticlesHolder? = null
    /**
     * Controls found inside the selected row's player view by takeControls; they follow whichever
     * row last took the controls.
     */
    private var exoProgressBar: ProgressBar? = null
    private var flPlayPause: FrameLayout? = null
    private var exoRemainingTime: TextView? = null

    fun setParentPlayerView(playerView: PlayerView) {
        parentPlayerView = playerView
    }

    fun setParentAudioPlayer(audioPlayer: SimpleExoPlayer?) {
        parentAudioPlayer = audioPlayer
    }

    fun setParentCountDownTimer(timer: CountDownTimer?) {
        parentCountDownTimer = timer
    }



    @NonNull
    override fun onCreateViewHolder(@NonNull parent: ViewGroup, viewType: Int): AuthorOtherArticlesHolder {
        val inflater = LayoutInflater.from(parent.context)

        val binding: ItemAuthorOtherArticlesBinding =
            ItemAuthorOtherArticlesBinding.inflate(inflater, parent, false)
        return AuthorOtherArticlesHolder(binding)
    }

    override fun onBindViewHolder(holder: AuthorOtherArticlesHolder, position: Int) {
        val currentItem = getItem(position)
        selectedHolder = holder
        holder.bind(currentItem)
    }

    companion object {
        /**
         * Both checks compare with equals, so an item that is not equal to its old version counts
         * as removed and inserted rather than changed in place.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<ItemList>() {
            override fun areItemsTheSame(
                oldItem: ItemList,
                newItem: ItemList
            ): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(
                oldItem: ItemList,
                newItem: ItemList
            ): Boolean {
                return oldItem == newItem
            }
        }
    }

    /**
     * Inner, so holders read and write the adapter's shared player state directly.
     */
    inner class AuthorOtherArticlesHolder(private val binding: ItemAuthorOtherArticlesBinding) : RecyclerView.ViewHolder(binding.root) {
        val context = itemView.context

        /** Makes this row the selected one, whose player controls the listener and countdown update. */
        private fun takeControls() {
            flPlayPause = binding.playerView.findViewById(R.id.exo_fl_play_pause)
            exoProgressBar = binding.playerView.findViewById(R.id.exo_progress_bar)
            exoRemainingTime = binding.playerView.findViewById(R.id.exo_tv_remaining_time)
            selectedBinding = binding
        }

        fun bind(itemList: ItemList) {
            binding.itemList = itemList
            binding.authorNavigator = authorNavigator
            // Recycled views keep their old visibility, so both branches set the player view and
            // the listen button.
            if (adapterPosition == lastSelectedPosition) {
                binding.playerView.visibility = View.VISIBLE
                binding.btnListen.visibility = View.GONE
                // The playing row can come back in another holder, which then takes over the
                // player, its controls and the remaining time.
                if (selectedBinding !== binding) {
                    // The text is read before takeControls points exoRemainingTime at this row's
                    // view, so it can then be copied across.
                    val remaining = exoRemainingTime?.text
                    // The player is detached from the old view first, so it is shown in one
                    // PlayerView only.
                    selectedBinding?.playerView?.player = null
                    takeControls()
                    exoRemainingTime?.text = remaining
                    binding.playerView.player = audioPlayer
                }
            } else {
                binding.playerView.visibility = View.GONE
                binding.btnListen.visibility = View.VISIBLE
            }

            // The order matters: take this row's controls, release the current player, rebind the
            // previously expanded row so it collapses, then record this row and start it.
            binding.btnListen.setOnClickListener {
                takeControls()
                // Passing true skips the rebind and reset inside stopMediaPlayer, because the
                // lines below do them with the new position.
                stopMediaPlayer(true)
                if (lastSelectedPosition != RecyclerView.NO_POSITION) {
                    notifyItemChanged(lastSelectedPosition)
                }
                lastSelectedPosition = adapterPosition

                // A null podcastsound becomes an empty string, which has no time query, so the
                // duration shows as 0.
                initPlayer(audioFile = itemList.podcastsound.orEmpty())
            }
        }

        private fun initPlayer(audioFile: String) {

            if (parentAudioPlayer != null) {
                stopParentMediaPlayer()
            }

            // The total duration in seconds is carried in the "?time=" query of the audio url
            val totalTime = audioFile.substringAfter("?time=", "").substringBefore("&")
            // For "...?time=125" this gives 125 * 1000 = 125000 ms. Without "?time=" nothing is
            // left. An empty or overflowing digit run makes toLongOrNull return null, which
            // becomes 0.
            val resultDuration = totalTime.filter { it.isDigit() }.toLongOrNull().orZero() * 1000
            // Shows the full length before playback; once playing, the timer's ticks replace it.
            exoRemainingTime?.text = UtilityCommon.timeFormatForGivenSecond(resultDuration)
            selectedBinding?.btnListen?.visibility = View.GONE

            audioPlayer = SimpleExoPlayer.Builder(context).build()
            val media = MediaItem.fromUri(audioFile)
            audioPlayer?.apply {
                setMediaItem(media)
                // With playWhenReady set, prepare starts playback once buffered, which fires
                // onIsPlayingChanged(true) and starts the countdown.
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

        private val playerListener = object : Player.EventListener {
            override fun onIsPlayingChanged(isPlaying: Boolean) {
                if (isPlaying) {
                    audioPlayer?.apply {
                        // For example, a 125000 ms duration at position 20000 gives a 105000 ms
                        // countdown, so after a pause the count resumes from the current position.
                        val remainingTime = duration - currentPosition
                        countDownTimer(remainingTime)
                    }
                } else {
                    // The text keeps the last tick's value until playback resumes and a new timer
                    // starts.
                    countDownTimer?.cancel()
                }
            }

            override fun onPlaybackStateChanged(state: Int) {
                when (state) {
                    Player.STATE_BUFFERING -> {
                        // INVISIBLE rather than GONE keeps the button's space, so the layout does
                        // not shift while the spinner shows.
                        flPlayPause?.visibility = View.INVISIBLE
                        exoProgressBar?.visibility = View.VISIBLE
                    }
                    // Other states, such as ended, leave the controls as they are.
                    Player.STATE_IDLE -> {
                        exoProgressBar?.visibility = View.GONE
                        flPlayPause?.visibility = View.VISIBLE
                        Toast.makeText(
                            context,
                            "Podcast yüklenirken bir hata meydana geldiiiii test.",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                    Player.STATE_READY -> {
                        flPlayPause?.visibility = View.VISIBLE
                        exoProgressBar?.visibility = View.GONE
                    }
                }
            }
        }


        /**
         * The running timer is cancelled first so only one ticks. It ticks every 1000 ms, so
         * 105000 gives ticks near 105000, 104000 and so on. onFinish is empty, so the last tick's
         * text stays.
         */
        fun countDownTimer(remainingTime: Long) {
            countDownTimer?.cancel()
            countDownTimer = null
            countDownTimer = object : CountDownTimer(
                remainingTime,
                1000
            ) {
                override fun onTick(millisUntilFinished: Long) {
                    // Ticks change the text only while a player exists, so a tick that comes after
                    // release leaves the text alone.
                    audioPlayer?.apply {
                        exoRemainingTime?.text = UtilityCommon.timeFormatForGivenSecond(millisUntilFinished)
                    }
                }

                override fun onFinish() {}
            }
            countDownTimer?.start()
        }

        /**
         * The listener is removed before release so no further callbacks touch the shared
         * controls. Nulling the field turns later calls into no-ops.
         */
        private fun releasePlayer() {
            audioPlayer?.apply {
                removeListener(playerListener)
                release()
                selectedBinding?.playerView?.player = null
                audioPlayer = null
            }
        }

        fun stopMediaPlayer(fromViewHolder: Boolean = false) {
            // The order is: reset the text to its default, stop the countdown, then release the
            // player.
            exoRemainingTime?.text = context.getString(R.string.default_remaining_time)
            countDownTimer?.cancel()
            releasePlayer()
            // A stop from outside the holder also clears the selection and rebinds the playing
            // row, so it shows its listen button again.
            if (!fromViewHolder) {
                notifyItemChanged(lastSelectedPosition)
                // The old row is rebound before the selection is cleared, so that rebind uses the
                // old position.
                lastSelectedPosition = RecyclerView.NO_POSITION
            }
        }

        /**
         * Releases the host's player in the same way: it resets the host's remaining time text,
         * cancels the host's timer, detaches the host's view and drops the adapter's reference.
         */
        fun stopParentMediaPlayer() {
            parentPlayerView?.findViewById<TextView?>(R.id.exo_tv_remaining_time)?.text =
                context.getString(R.string.default_remaining_time)
            parentCountDownTimer?.cancel()

            parentAudioPlayer?.apply {
                removeListener(playerListener)
                release()
                parentPlayerView?.player = null
                parentAudioPlayer = null
            }
        }

        /**
         * Pauses only the adapter's player. The listener's onIsPlayingChanged(false) then cancels
         * the countdown.
         */
        fun pauseMediaPlayer() {
            audioPlayer?.pause()
        }


    }


}
