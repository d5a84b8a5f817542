/*
 * Shows one column: the author's article in a WebView, a list of the author's other articles, and
 * a player for the article's podcast. initStartRequest asks the view model for the column by id,
 * and observeColumnDetail binds the result into the layout and hands the item list to the
 * other-articles adapter. Pressing listen releases any current player, stops the adapter's
 * selected holder and builds a new ExoPlayer from the podcast URL. The player listener then
 * switches between the spinner and the play/pause control, and starts or cancels a remaining-time
 * countdown.
 */
package com.sysarex.android.ui.authors.detail

import android.graphics.Bitmap
import android.os.CountDownTimer
import android.util.Log
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.Observer
import com.sysarex.android.R
import com.sysarex.android.databinding.FragmentAuthorDetailBinding
import com.sysarex.android.ui.authors.AuthorNavigator
import com.sysarex.android.ui.authors.AuthorOtherArticlesAdapter
import com.sysarex.android.ui.authors.allArticles.AllArticlesAdapter
import com.sysarex.android.util.CommonNavigate
import com.common.library.base.BaseFragment
import com.common.library.base.extensions.orZero
import com.common.library.data.enums.ApiStateEnum
import com.common.library.util.Resource
import com.common.library.util.UtilityCommon
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AuthorDetailFragment : Hilt_AuthorDetailFragment(),
    AuthorNavigator {

    override val layoutResourceId: Int = R.layout.fragment_author_detail
    override val classTypeOfViewModel: Class<AuthorDetailViewModel> =
        AuthorDetailViewModel::class.java
    /**
     * Read lazily on first use, which is initStartRequest, and the !! throws there if the
     * "columnId" argument is absent.
     */
    private val columnId: String by lazy { arguments?.getString("columnId")!! }
    private val authorOtherArticlesAdapter =
        AuthorOtherArticlesAdapter(this)
    private var exoProgressBar: ProgressBar? = null
    private var flPlayPause: FrameLayout? = null
    private var exoRemainingTime: TextView? = null
    private var audioPlayer: SimpleExoPlayer? = null
    private var countDownTimer: CountDownTimer? = null
    var selectedHolder: AllArticlesAdapter.AuthorsPageHolder? = null

    /**
     * Calls the AuthorNavigator default implementation explicitly, so selecting a category behaves
     * as the interface defines.
     */
    override fun onCategorySelect(category: String) {
        super<AuthorNavigator>.onCategorySelect(category)
    }

    override fun init() {
        binding.vmAuthorDetail = viewModel
        binding.authorNavigator = this
        binding.incOtherArticles.recyclerNewsOthers.adapter = authorOtherArticlesAdapter
        binding.webViewAuthorDetail.webViewClient = webViewClient
        binding.btnListen.setOnClickListener {

            val articleData = binding.columnData?.columnist

            Log.d("olley", articleData?.title+"-"+(articleData?.podcastsound?:"-/-"))

            // These controls are looked up inside playerView on every press; initPlayer and
            // playerListener write to whatever was last found.
            flPlayPause =
                binding.playerView.findViewById(R.id.exo_fl_play_pause)
            exoProgressBar =
                binding.playerView.findViewById(R.id.exo_progress_bar)
            exoRemainingTime =
                binding.playerView.findViewById(R.id.exo_tv_remaining_time)

            // Releasing the old player first keeps at most one fragment player alive, and stopping
            // the adapter's selected holder stops row playback before the header audio starts.
            stopMediaPlayer(true)
            authorOtherArticlesAdapter.selectedHolder?.stopMediaPlayer()

            // With no columnist nothing plays; a null podcastsound becomes an empty URI.
            articleData?.let {
                binding.playerView.visibility = View.VISIBLE
                initPlayer(it.podcastsound.orEmpty())
            }
        }
    }

    private fun initPlayer(audioFile: String) {
        // The total duration in seconds is carried in the "?time=" query part of the URL
        val time = audioFile.substringAfter("?time=", "").substringBefore("&")
        val duration = time.filter { it.isDigit() }.toLongOrNull().orZero() * 1000
        exoRemainingTime?.text = UtilityCommon.timeFormatForGivenSecond(duration)
        // When the fragment has no context, audioPlayer stays null and the adapter and playerView
        // receive null.
        audioPlayer = context?.let { ctx ->
            SimpleExoPlayer.Builder(ctx)
                .build()
                .apply {
                    setMediaItem(MediaItem.fromUri(audioFile))
                    playWhenReady = true
                    addListener(playerListener)
                    prepare()
                }
        }

        // The adapter receives the timer held at this moment; a timer created later by
        // playerListener is not passed on.
        authorOtherArticlesAdapter.setParentAudioPlayer(audioPlayer)
        authorOtherArticlesAdapter.setParentPlayerView(binding.playerView)
        authorOtherArticlesAdapter.setParentCountDownTimer(countDownTimer)
        binding.playerView.apply {
            visibility = View.VISIBLE
            showController()
            player = audioPlayer
        }
    }

    /**
     * Cancelling first leaves only one timer ticking; it ticks every 1000 ms over remainingTime
     * milliseconds, so 105000 ms gives about 105 updates.
     */
    private fun countDownTimer(remainingTime: Long) {
        countDownTimer?.cancel()
        countDownTimer = null

        countDownTimer = object : CountDownTimer(remainingTime, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                audioPlayer?.let {
                    // The text changes only while a player exists, so a tick that fires after
                    // release writes nothing.
                    exoRemainingTime?.text =
                        UtilityCommon.timeFormatForGivenSecond(millisUntilFinished)
                }
            }

            // Nothing happens at the end, so the last tick's text stays on screen.
            override fun onFinish() {}
        }.start()
    }


    private fun releasePlayer() {
        if (audioPlayer != null) {
            // Removing the listener before release stops state callbacks from touching views
            // during teardown; a second call does nothing because audioPlayer is already null.
            audioPlayer?.removeListener(playerListener)
            audioPlayer?.release()
            audioPlayer = null
            binding?.playerView?.player = null
        }
    }

    fun stopMediaPlayer(fromViewHolder: Boolean = false) {
        // Resets the label to the default remaining-time string before the timer and player are
        // torn down.
        exoRemainingTime?.text = context?.getString(R.string.default_remaining_time)
        countDownTimer?.cancel()
        releasePlayer()
    }

    /**
     * The progress bar shows from page start until the page finishes loading.
     */
    private val webViewClient = object : WebViewClient() {
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            binding.progressBar.visibility = View.VISIBLE
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            binding.progressBar.visibility = View.GONE
        }
    }

    override fun initStartRequest() {
        viewModel.startRequest(columnId)
    }

    override fun setupObservers() {
        observeColumnDetail()
    }

    private fun observeColumnDetail() {
        // Observing with viewLifecycleOwner stops updates once the fragment's view is destroyed.
        viewModel.authorDetail.observe(viewLifecycleOwner, Observer {

            when (it) {
                Resource.Loading -> viewModel.updateServiceState(ApiStateEnum.LOADING)
                is Resource.Error -> viewModel.updateServiceState(ApiStateEnum.ERROR)
                is Resource.Success -> {
                    // Success binds the column header and passes itemList, which may be null, to
                    // the adapter.
                    binding.columnData = it.data.data?.column
                    it.data.data?.itemList?.forEach {
                        Log.d("detaytest", "${it.itemId} ${it.title} ${it.podcastsound}")
                    }
                    authorOtherArticlesAdapter.submitList(it.data.data?.itemList)
                    viewModel.updateServiceState(ApiStateEnum.SUCCESS)
                }
            }
        })
    }

    override fun onReadNewsRequest(newsId: String?) {
        CommonNavigate.navigateToAuthorDetail(this, newsId)
    }

    override fun onAuthorsPage(authorId: String?) {
        CommonNavigate.navigateToAuthorsPage(this, authorId)
    }

    private val playerListener = object : Player.EventListener {
        override fun onPlaybackStateChanged(state: Int) {
            when (state) {
                // While buffering, the spinner takes the place of the play/pause control.
                Player.STATE_BUFFERING -> {
                    flPlayPause?.visibility = View.INVISIBLE
                    exoProgressBar?.visibility = View.VISIBLE
                }
                // An idle state restores the control and shows an error toast about the podcast
                // failing to load.
                Player.STATE_IDLE -> {
                    exoProgressBar?.visibility = View.GONE
                    flPlayPause?.visibility = View.VISIBLE

                    Toast.makeText(
                        context,
                        "Podcast yüklenirken bir hata meydana geldi.",
                        Toast.LENGTH_SHORT
                    ).show()
                }
                Player.STATE_READY -> {
                    flPlayPause?.visibility = View.VISIBLE
                    exoProgressBar?.visibility = View.GONE
                }
            }
        }

        override fun onIsPlayingChanged(isPlaying: Boolean) {
            if (isPlaying) {
                // The countdown starts from duration minus position, so 125000 ms with 20000 ms
                // played counts down 105000 ms; a pause cancels it, and resuming restarts it from
                // the new remainder.
                audioPlayer?.let { player ->
                    countDownTimer(player.duration - player.currentPosition)
                }
            } else {
                countDownTimer?.cancel()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Leaving the screen pauses the row player and releases the fragment's player, so the user
        // must press listen again to restart the header audio.
        authorOtherArticlesAdapter.selectedHolder?.pauseMediaPlayer()
        releasePlayer()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment's own player is already released in onPause; here only the adapter's
        // selected row player is stopped.
        authorOtherArticlesAdapter.selectedHolder?.stopMediaPlayer()
    }
}
