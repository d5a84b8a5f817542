/*
 * Screen that plays one video and pages through further videos. onCreate finds the views, then
 * builds the request helper, the player handler, the buttons and the list. Only after that does it
 * load the intent's id, because loadVideo uses the list, the adapter and the helper. Responses
 * come back through getResponseBody with the request code that was sent: the first page fills the
 * player and the texts, and later pages only add to moreVideos, the list the adapter reads.
 * currentPage, isLoading and isLastPage are shared by the scroll listener, loadVideo and
 * getResponseBody.
 */
package com.cyvevo.android.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvevo.android.R;
import com.cyvevo.android.base.BaseFragment;
import com.cyvevo.android.connection.RetrofitPostHelper;
import com.cyvevo.android.helper.CyveVoUtilHelper;
import com.cyvevo.android.helper.ExoPlayerVideoHandler;
import com.cyvevo.android.listeners.InitItemsInterface;
import com.cyvevo.android.listeners.ResponsesBody;
import com.cyvevo.android.model.VideoDetailModel;
import com.cyvevo.android.util.DialogUtil;
import com.cyvevo.android.util.PaginationScrollListener;
import com.common.library.util.UtilityCommon;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;

import org.jsoup.Jsoup;

import java.util.ArrayList;
import java.util.List;

/**
 * Plays one video (extra "id") with its title, description, channel and share link, and lists
 * more videos page by page; a tap on one of them plays it here.
 */
public class CyveVoDetailVideoActivity extends AppCompatActivity implements ResponsesBody, InitItemsInterface {

    public static final String DETAİL_TYPE_PROGRAM = "PROGRAM";
    public static final String DETAİL_TYPE_CATEGORY = "News";
    public static final String DETAİL_TYPE_VIDEO = "VİDEODETAİL";
    /**
     * Number of items asked for per page, both on the first request and on every scroll request.
     */
    private static final int ITEM_COUNT = 10;

    RetrofitPostHelper retrofitPostHelper;
    SimpleExoPlayer player;
    ExoPlayerVideoHandler exoPlayerVideoHandler;
    PlayerView playerView;
    FrameLayout frameVideo;
    TextView tv_title, tv_description, tv_channel, tv_more_title;
    Button bt_back, bt_share;
    ProgressBar progressBar;
    RecyclerView rec_more_videos;
    MoreVideosAdapter adapter;
    List<VideoDetailModel.VideoDetailItemModel> moreVideos;
    String shareUrl;
    String where;
    /**
     * Kept so that scroll requests fetch further pages for the video on screen.
     */
    int videoId;
    /**
     * Page 0 is the first request; each scroll request asks for the next page.
     */
    private int currentPage = 0;
    /**
     * True from a request until its response is handled; isLoading() reports it to the scroll
     * listener.
     */
    private boolean isLoading = false;
    /**
     * Set once a response adds no videos, and cleared only by loadVideo.
     */
    private boolean isLastPage = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aksamtvlib_activity_detail_video);
        where = getIntent().getStringExtra("where");
        initViews();
        initValues();
        // A missing "id" extra loads id 0.
        loadVideo(getIntent().getIntExtra("id", 0));
    }

    @Override
    public void initViews() {
        playerView = findViewById(R.id.player_view_detail);
        frameVideo = findViewById(R.id.frame_detail_video);
        tv_title = findViewById(R.id.tv_detail_title);
        tv_description = findViewById(R.id.tv_detail_description);
        tv_channel = findViewById(R.id.tv_detail_channel);
        tv_more_title = findViewById(R.id.tv_more_videos_title);
        bt_back = findViewById(R.id.bt_detail_back);
        bt_share = findViewById(R.id.bt_detail_share);
        progressBar = findViewById(R.id.progress_bar);
        rec_more_videos = findViewById(R.id.rec_more_videos);
    }

    @Override
    public void initValues() {
        retrofitPostHelper = new RetrofitPostHelper(this, this, "https://webservice.mediahost.example");
        player = new SimpleExoPlayer.Builder(this).build();
        exoPlayerVideoHandler = new ExoPlayerVideoHandler(playerView, frameVideo, player, C.INDEX_UNSET, 0, this, where);
        ExoPlayerVideoHandler.initFullscreenDialog();
        ExoPlayerVideoHandler.initFullscreenButton();

        bt_back.setOnClickListener(v -> finish());
        // Also covers the null case, though showVideo already hides the button then.
        bt_share.setOnClickListener(v -> {
            if (shareUrl != null) {
                UtilityCommon.INSTANCE.shareTextWithOtherApps(v, shareUrl);
            }
        });

        moreVideos = new ArrayList<>();
        adapter = new MoreVideosAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rec_more_videos.setLayoutManager(layoutManager);
        rec_more_videos.setAdapter(adapter);
        rec_more_videos.addOnScrollListener(new PaginationScrollListener(layoutManager) {
            @Override
            protected void loadMoreItems() {
                isLoading = true;
                currentPage += 1;
                // The More code lets getResponseBody add the page without showing the video again.
                // Example: after page 0, the first call asks for page 1 with 10 items.
                retrofitPostHelper.getVideoDetail(videoId, currentPage, ITEM_COUNT, BaseFragment.getCyveVoVideoDetailMore, getString(R.string.aksamtvlib_load_error));
            }

            @Override
            public int getTotalPageCount() {
                // Sets no page cap; only isLastPage marks the end of the list.
                return Integer.MAX_VALUE;
            }

            @Override
            public boolean isLastPage() {
                return isLastPage;
            }

            @Override
            public boolean isLoading() {
                return isLoading;
            }
        });
    }

    private void loadVideo(int id) {
        videoId = id;
        // Paging starts again for each video, so the list is emptied and notifyDataSetChanged
        // covers the removed rows before page 0 is requested.
        currentPage = 0;
        isLastPage = false;
        moreVideos.clear();
        adapter.notifyDataSetChanged();
        // When offline, only the dialog appears: no request is sent, the spinner is not shown and
        // the list stays empty.
        if (UtilityCommon.INSTANCE.isConnected(this)) {
            isLoading = true;
            progressBar.setVisibility(View.VISIBLE);
            retrofitPostHelper.getVideoDetail(videoId, currentPage, ITEM_COUNT, BaseFragment.getCyveVoVideoDetail, getString(R.string.aksamtvlib_load_error));
        } else {
            DialogUtil.showNoInternetConnectionDialog(this, null);
        }
    }

    @Override
    public void getResponseBody(Object responseBody, int requestCodes) {
        if (requestCodes != BaseFragment.getCyveVoVideoDetail && requestCodes != BaseFragment.getCyveVoVideoDetailMore) {
            return;
        }
        progressBar.setVisibility(View.GONE);
        // The cast assumes that both of these codes carry a VideoDetailModel.
        VideoDetailModel model = (VideoDetailModel) responseBody;
        // Size before anything is added; it is the start of the range reported to the adapter.
        int start = moreVideos.size();
        if (model.getData() != null) {
            for (VideoDetailModel.VideoDetailDataModel section : model.getData()) {
                // Sections without items are skipped, so an empty video-detail section leaves the
                // player unchanged.
                if (section.itemList == null || section.itemList.isEmpty()) continue;
                // With the constant first, a null sectionType goes to the else branch and its
                // items count as more videos.
                if (CyveVoUtilHelper.type_VİDEO_DETAİL.equals(section.sectionType)) {
                    // Only the first request shows the video, so a later page does not restart
                    // playback.
                    if (requestCodes == BaseFragment.getCyveVoVideoDetail) {
                        showVideo(section.itemList.get(0));
                    }
                } else {
                    if (section.title != null) {
                        // A null title keeps the previous one; with several titled sections, the
                        // last one wins.
                        tv_more_title.setText(section.title);
                    }
                    moreVideos.addAll(section.itemList);
                }
            }
        }
        // A page that adds no more videos is the last one.
        if (moreVideos.size() == start) {
            // Example: a first page that holds only the video-detail section ends paging at once.
            isLastPage = true;
        } else {
            // Example: with 10 rows, a page of 10 reports an insertion at positions 10 to 19.
            adapter.notifyItemRangeInserted(start, moreVideos.size() - start);
        }
        // Cleared in either case, so the listener can ask for the next page unless isLastPage is
        // set.
        isLoading = false;
    }

    private void showVideo(VideoDetailModel.VideoDetailItemModel video) {
        tv_title.setText(video.title);
        tv_channel.setText(video.channelName);
        // Jsoup parses the description as HTML and text() keeps only its text, dropping the tags;
        // a null description shows as empty.
        tv_description.setText(video.description != null ? Jsoup.parse(video.description).text() : "");
        shareUrl = video.shareURL;
        bt_share.setVisibility(shareUrl != null ? View.VISIBLE : View.GONE);
        if (video.videoUrl != null) {
            ExoPlayerVideoHandler.initExoPlayer(video.videoUrl, true);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        exoPlayerVideoHandler.goToForeground();
    }

    /**
     * The player is released while this screen is finishing, before the screen below takes the
     * handler's shared fields back.
     */
    @Override
    protected void onPause() {
        // isFinishing separates leaving for good from being covered by another screen, which only
        // sends the player to the background.
        if (isFinishing()) {
            exoPlayerVideoHandler.releaseVideoPlayer();
        } else {
            exoPlayerVideoHandler.goToBackground();
        }
        super.onPause();
    }

    /**
     * Reads moreVideos directly, so its count and rows always follow that list.
     */
    class MoreVideosAdapter extends RecyclerView.Adapter<MoreVideosAdapter.MoreVideoHolder> {

        class MoreVideoHolder extends RecyclerView.ViewHolder {
            ImageView img_videoImage;
            TextView tv_title_standart, tv_date;

            MoreVideoHolder(View view) {
                super(view);
                img_videoImage = view.findViewById(R.id.img_video_news_category);
                tv_title_standart = view.findViewById(R.id.tv_title_standart_category);
                tv_date = view.findViewById(R.id.tv_date_category);
                view.setOnClickListener(v -> {
                    // NO_POSITION appears while a row's position is not known, for example during
                    // a list update; such taps, and taps on rows without an itemId, are ignored.
                    int index = getAdapterPosition();
                    if (index != RecyclerView.NO_POSITION && moreVideos.get(index).itemId != null) {
                        // Reloads this screen's content in place rather than starting a new
                        // screen.
                        loadVideo(moreVideos.get(index).itemId);
                    }
                });
            }
        }

        @Override
        public MoreVideoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.aksamtvlib_layout_category_item, parent, false);
            return new MoreVideoHolder(view);
        }

        @Override
        public void onBindViewHolder(MoreVideoHolder holder, int position) {
            VideoDetailModel.VideoDetailItemModel item = moreVideos.get(position);
            if (item.imageUrl != null) {
                UtilityCommon.getCustomGlide(holder.itemView.getContext()).load(item.imageUrl).into(holder.img_videoImage);
            }
            holder.tv_title_standart.setText(item.title);
            // Visibility is set on every bind because holders are reused across rows.
            holder.tv_title_standart.setVisibility(item.title != null ? View.VISIBLE : View.GONE);
            holder.tv_date.setText(item.date);
            holder.tv_date.setVisibility(item.date != null ? View.VISIBLE : View.GONE);
        }

        @Override
        public int getItemCount() {
            return moreVideos.size();
        }
    }
}
