/*
 * Shows columnist entries in a RecyclerView, picking a layout from each item's section type and
 * filling it through data binding variables. Podcast rows in the today layout can play audio:
 * tapping the listen button makes that row's holder take over the shared control views, release
 * any earlier player and build a new SimpleExoPlayer. The player's playback state then drives the
 * play/pause button, the progress bar and a per-second remaining-time countdown. The player,
 * timer, control views and selected position are adapter fields, so only one row plays at a time,
 * and a holder rebound to the playing position re-attaches the player to its own view.
 */
package com.sysarex.android.ui.authors.home

import android.content.Context
import android.os.CountDownTimer
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.sysarex.android.BR
import com.sysarex.android.R
import com.sysarex.android.databinding.ItemAuthorTodayAuthorsBinding
import com.sysarex.android.ui.authors.AuthorNavigator
import com.common.library.base.extensions.orZero
import com.common.library.data.enums.sysarex.ColumnistSectionTypeEnum
import com.common.library.data.model.local.sysarex.ColumnistColorData
import com.common.library.data.model.local.sysarex.RebuildColumnistData
import com.common.library.util.UtilityCommon
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer

/**
 * The navigator is passed unchanged into every row's binding.
 */
class AuthorColumnistListAdapter(private val authorNavigator: AuthorNavigator) :
    ListAdapter<RebuildColumnistData, AuthorColumnistListAdapter.AuthorColumnistItemViewHolder>(
        DIFF_CALLBACK
    ) {

    private lateinit var context: Context
    /**
     * Overwritten on every bind, so it points at the most recently bound holder, which need not be
     * the playing one.
     */
    var selectedHolder: AuthorColumnistItemViewHolder? = null
    /**
     * One player shared by all holders; stopMediaPlayer releases it before a new one is built.
     */
    var audioPlayer: SimpleExoPlayer? = null
    var countDownTimer: CountDownTimer? = null
    /**
     * Adapter position of the row that shows the player view, or NO_POSITION when no row is
     * selected.
     */
    private var lastSelectedPosition = RecyclerView.NO_POSITION
    /**
     * Binding of the row that currently owns the player and the control views below.
     */
    private var todayBinding: ItemAuthorTodayAuthorsBinding? = null
    /**
     * These three are looked up inside the owning row's player view by takeControls and stay null
     * until a row is chosen.
     */
    var flPlayPause: FrameLayout? = null
    var exoRemainingTime: TextView? = null
    var exoProgressBar: ProgressBar? = null

    companion object {
        /**
         * Both checks compare with ==, so any item that is not equal to its old version counts as
         * a different item rather than an updated one.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<RebuildColumnistData>() {

            override fun areContentsTheSame(
                oldItem: RebuildColumnistData,
                newItem: RebuildColumnistData
            ): Boolean {
                return oldItem == newItem
            }

            override fun areItemsTheSame(
                oldItem: RebuildColumnistData,
                newItem: RebuildColumnistData
            ): Boolean {
                return oldItem == newItem
            }
        }
    }

    /**
     * Takes the generic binding so one holder type serves all the layouts returned by
     * getItemViewType, with variables set by id.
     */
    inner class AuthorColumnistItemViewHolder(val binding: ViewDataBinding) :
        RecyclerView.ViewHolder(binding.root) {

        val context: Context = itemView.context
        private var colorData: ColumnistColorData = ColumnistColorData()
        private var columnistTypeTextData: String = ""
        /**
         * The AllAuthors and AllInternetAuthors branches leave this unchanged, so it keeps
         * whatever an earlier bind of this holder set.
         */
        private var mainTitleVisibility: Boolean = false

        private val playerListener = object : Player.EventListener {
            override fun onIsPlayingChanged(isPlaying: Boolean) {
                // The countdown restarts from the time left, e.g. duration 300000 ms at position
                // 120000 ms gives a 180000 ms countdown.
                if (isPlaying) {
                    audioPlayer?.let {
                        countDownTimer(it.duration - it.currentPosition)
                    }
                } else {
                    // Pausing only cancels the timer, so the label keeps the last value shown.
                    countDownTimer?.cancel()
                }
            }

            override fun onPlaybackStateChanged(state: Int) {
                when (state) {
                    // Idle is treated as a failed load: the controls come back and a short toast
                    // is shown.
                    Player.STATE_IDLE -> {
                        flPlayPause?.visibility = View.VISIBLE
                        exoProgressBar?.visibility = View.GONE
                        Toast.makeText(
                            context,
                            "Podcast yüklenirken bir hata meydana geldi.",
                            Toast.LENGTH_SHORT
                        ).show()
                    }

                    Player.STATE_BUFFERING -> {
                        flPlayPause?.visibility = View.INVISIBLE
                        exoProgressBar?.visibility = View.VISIBLE
                    }

                    // STATE_ENDED has no branch and leaves the views as they are.
                    Player.STATE_READY -> {
                        flPlayPause?.visibility = View.VISIBLE
                        exoProgressBar?.visibility = View.GONE
                    }
                }
            }
        }

        /**
         * Makes this row the one that owns the player, so initPlayer, releasePlayer, the listener
         * and the countdown work on that row's views.
         */
        private fun takeControls(binding: ItemAuthorTodayAuthorsBinding) {
            flPlayPause = binding.playerView.findViewById(R.id.exo_fl_play_pause)
            exoProgressBar = binding.playerView.findViewById(R.id.exo_progress_bar)
            exoRemainingTime = binding.playerView.findViewById(R.id.exo_tv_remaining_time)
            todayBinding = binding
        }

        fun bind(
            item: RebuildColumnistData
        ) {
            // Runs first because the variables set below read colorData, columnistTypeTextData and
            // mainTitleVisibility.
            initValuesForSelectedSection(item)
            // Data binding variable ids of the item layouts
            binding.setVariable(BR.isFirstOfSection, item.isFirstOfSection)
            binding.setVariable(BR.authorNavigator, authorNavigator)
            binding.setVariable(BR.rebuildColumnistData, item)
            binding.setVariable(BR.columnistColorData, colorData)
            binding.setVariable(BR.columnistTypeTextData, columnistTypeTextData)
            binding.setVariable(BR.mainTitleVisibility, mainTitleVisibility)
            // Only the today layout has a player view, and only podcast items within it get the
            // listen behaviour.
            if (binding is ItemAuthorTodayAuthorsBinding) {
                if (item.sectionType == ColumnistSectionTypeEnum.podcastler.name) {
                    if (adapterPosition == lastSelectedPosition) {
                        binding.playerView.visibility = View.VISIBLE
                        binding.btnListenArticle.visibility = View.GONE
                        // The playing row can come back in another holder, which then takes
                        // over the player, its controls and the remaining time.
                        if (todayBinding !== binding) {
                            // takeControls swaps exoRemainingTime to the new row's view, so the
                            // current text is read first and copied over, and the old view is
                            // detached so the player is not shown in two rows.
                            val remaining = exoRemainingTime?.text
                            todayBinding?.playerView?.player = null
                            takeControls(binding)
                            exoRemainingTime?.text = remaining
                            binding.playerView.player = audioPlayer
                        }
                    } else {
                        binding.playerView.visibility = View.GONE
                        binding.btnListenArticle.visibility = View.VISIBLE
                    }
                    // The order matters: controls are taken first, so stopMediaPlayer resets the
                    // new row's label, and stopMediaPlayer(true) skips its own notify because the
                    // old row is refreshed here before the position is replaced.
                    binding.btnListenArticle.setOnClickListener { _ ->
                        takeControls(binding)
                        stopMediaPlayer(true)
                        if (lastSelectedPosition != RecyclerView.NO_POSITION)
                            notifyItemChanged(lastSelectedPosition)
                        lastSelectedPosition = adapterPosition
                        // A missing podcast URL becomes an empty string and is still handed to the
                        // player.
                        val podCastUrlFormatted =
                            item.columnList.podcastsound.orEmpty()
                        initPlayer(podCastUrlFormatted)
                    }
                }
            }
            // Applies the variables at once so a recycled row does not briefly show the previous
            // item.
            binding.executePendingBindings()
        }

        private fun initPlayer(audioFile: String) {
            // The "?time=" value is read as seconds and turned into milliseconds, e.g.
            // "...?time=185" gives 185 * 1000 = 185000. Without "?time=", or if nothing is left
            // after filtering, or the digits overflow a Long, the label starts at 0.
            val timeInSecondsStr = audioFile.substringAfter("?time=", "").substringBefore("&").filter {
                it.isDigit()
            }
            val timeInMillis = timeInSecondsStr.toLongOrNull().orZero() * 1000

            // This label stands until playback starts and the countdown takes over.
            exoRemainingTime?.text = UtilityCommon.timeFormatForGivenSecond(timeInMillis)
            todayBinding?.btnListenArticle?.visibility = View.GONE
            // A fresh player is built on every call, with the previous one already released by
            // stopMediaPlayer.
            audioPlayer = SimpleExoPlayer.Builder(context).build()
            audioPlayer?.run {
                val mediaItem: MediaItem = MediaItem.fromUri(audioFile)
                setMediaItem(mediaItem)
                // Starting as soon as it is prepared makes the listener's onIsPlayingChanged(true)
                // begin the countdown.
                playWhenReady = true
                addListener(playerListener)
                prepare()
            }
            todayBinding?.playerView?.visibility = View.VISIBLE
            todayBinding?.playerView?.showController()
            todayBinding?.playerView?.player = audioPlayer
        }

        /**
         * Cancels any running timer first so only one updates the label, then ticks every 1000 ms
         * from the given milliseconds.
         */
        fun countDownTimer(remainingTime: Long) {
            countDownTimer?.cancel()
            countDownTimer = null
            countDownTimer =
                object : CountDownTimer(
                    remainingTime,
                    1000L
                ) {
                    override fun onTick(millisUntilFinished: Long) {
                        // Ticks only touch the label while a player exists, so ticks after release
                        // leave the reset text alone.
                        audioPlayer?.let {
                            exoRemainingTime?.text =
                                UtilityCommon.timeFormatForGivenSecond(millisUntilFinished)
                        }
                    }

                    // Nothing happens at the end, so the label stays at the last tick's value.
                    override fun onFinish() {

                    }
                }
            countDownTimer?.start()
        }

        /**
         * Does nothing when no player exists; the listener is removed before release so later
         * events from that player no longer reach this holder.
         */
        private fun releasePlayer() {
            audioPlayer?.let {
                it.removeListener(playerListener)
                it.release()
                audioPlayer = null
                todayBinding?.playerView?.player = null
            }
        }

        /**
         * Maps the section type string to title visibility, type text and a pair of colors; a type
         * with no branch leaves the previous values in place.
         */
        private fun initValuesForSelectedSection(item: RebuildColumnistData) {
            when (item.sectionType) {
                ColumnistSectionTypeEnum.AuthorOfDay.name -> {
                    // Only the row at adapter position 0 shows the main title.
                    this.mainTitleVisibility = adapterPosition == 0
                    this.columnistTypeTextData = context.getString(R.string.authhors_type_text_sysarex)
                    colorData =
                        ColumnistColorData(
                            getColorId(R.color.columnistListMainColor),
                            getColorId(R.color.columnistListSecondaryColor)
                        )
                }

                ColumnistSectionTypeEnum.AuthorOfInternetDay.name -> {
                    this.mainTitleVisibility = false
                    this.columnistTypeTextData =
                        context.getString(R.string.authhors_type_text_sysarex_web)
                    colorData = ColumnistColorData(
                        getColorId(R.color.columnistListWebMainColor),
                        getColorId(R.color.columnistListWebSecondaryColor)
                    )
                }

                ColumnistSectionTypeEnum.AllAuthors.name -> {
                    this.columnistTypeTextData = context.getString(R.string.authhors_type_text_sysarex)
                    colorData = ColumnistColorData(
                        getColorId(R.color.columnistListMainColor),
                        getColorId(R.color.columnistListSecondaryColor)
                    )
                }

                ColumnistSectionTypeEnum.AllInternetAuthors.name -> {
                    this.columnistTypeTextData =
                        context.getString(R.string.authhors_type_text_sysarex_web)
                    colorData = ColumnistColorData(
                        getColorId(R.color.columnistListWebMainColor),
                        getColorId(R.color.columnistListWebSecondaryColor)
                    )
                }

                ColumnistSectionTypeEnum.podcastler.name -> {
                    this.mainTitleVisibility = adapterPosition == 0
                    this.columnistTypeTextData = context.getString(R.string.authhors_type_text_sysarex)
                    colorData =
                        ColumnistColorData(
                            getColorId(R.color.columnistListMainColor),
                            getColorId(R.color.columnistListSecondaryColor)
                        )
                }
            }
        }

        /**
         * Needs text at least five characters long, because setSpan rejects an end index past the
         * text length.
         */
        private fun setFirstFiveCharacterRed(tvTitle: TextView) {
            val firstFiveCharacterRed = SpannableString(tvTitle.text)
            val typeColor = ContextCompat.getColor(context, R.color.red_d0001b)
            firstFiveCharacterRed.setSpan(
                ForegroundColorSpan(typeColor), 0, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            tvTitle.text = firstFiveCharacterRed
        }

        /**
         * Returns the resolved color value, not the resource id passed in.
         */
        private fun getColorId(@ColorRes color: Int): Int = ContextCompat.getColor(context, color)
        /**
         * Called with true from the listen click, which does its own refresh; otherwise it also
         * collapses the playing row and clears the selection.
         */
        fun stopMediaPlayer(fromViewHolder :Boolean= false) {
            // The countdown is cancelled and the label reset before release, so the row shows the
            // default time afterwards.
            exoRemainingTime?.text = context.getString(R.string.default_remaining_time)
            countDownTimer?.cancel()
            releasePlayer()
            if(!fromViewHolder) {
                notifyItemChanged(lastSelectedPosition)
                lastSelectedPosition = RecyclerView.NO_POSITION
            }
        }

        fun pauseMediaPlayer() {
            // Pausing fires onIsPlayingChanged(false), which stops the countdown.
            audioPlayer?.pause()
        }
    }

    /**
     * Layout ids double as view types and are later passed to DataBindingUtil.inflate, e.g.
     * "AllAuthors" gives item_author_all_authors and an unknown type gives the empty layout.
     */
    override fun getItemViewType(position: Int): Int {
        val type = getItem(position).sectionType
        return when (type) {
            ColumnistSectionTypeEnum.AuthorOfDay.name,
            ColumnistSectionTypeEnum.AuthorOfInternetDay.name,
            ColumnistSectionTypeEnum.podcastler.name -> R.layout.item_author_today_authors

            ColumnistSectionTypeEnum.AllAuthors.name,
            ColumnistSectionTypeEnum.AllInternetAuthors.name -> R.layout.item_author_all_authors

            else -> R.layout.common_empty_layout
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): AuthorColumnistItemViewHolder {
        // Saved from the parent when each holder is created.
        context = parent.context
        val inflater = LayoutInflater.from(context)
        val binding: ViewDataBinding = DataBindingUtil.inflate(inflater, viewType, parent, false)
        return AuthorColumnistItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: AuthorColumnistItemViewHolder, position: Int) {
        selectedHolder = holder
        val item = getItem(position)
        holder.bind(item)
    }

}
