/*
 * Drives the news screens under Robolectric against the local test server. Each test launches an
 * activity through AppHost, finds a row by its visible text, taps it, and takes the next started
 * activity. It then checks the URL its WebView loaded, the share and back behaviour, the search
 * lists and error views, or the full-screen ExoPlayer controls. The helpers at the bottom do the
 * shared steps: run a search from the main screen, switch the shadow network on or off, advance
 * the main looper until a condition holds, find a shown TextView by its text, and click the
 * nearest clickable ancestor. Tests that point the "server.url" property at an unreachable port
 * put the real address back in a finally block, so later steps and tests reach the server again.
 */
package com.sysarex.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;
import com.sysarex.android.ui.fullscreenplayer.FullScreenPlayerActivity;
import com.sysarex.android.ui.splash.SplashActivity;
import com.sysarex.android.view.activity.ExternalBrowserActivity;
import com.sysarex.android.view.activity.MainActivity;
import com.sysarex.android.view.activity.NewsDetailActivity;
import com.sysarex.android.view.activity.SearchActivity;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

/** News detail, search, external pages and full-screen video, reached from the main screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp-normal")
public class NewsScreensTest {

    @Test
    public void feedRowOpensArticlePageThatSharesItsLink() {
        // The expected links are built from the server's base address, so it is read once before
        // anything launches.
        String url = AppHost.server().url();
        Activity main = AppHost.launch(MainActivity.class, new Intent());
        // The headline is only a locator; tap climbs to the row that listens for clicks and
        // settles, so the detail activity has been started before AppHost.next looks for it.
        tap(withText(main.getWindow().getDecorView(), "Meteoroloji'den hafta sonu için sağanak uyarısı"));
        Activity detail = AppHost.next(main);
        assertEquals(NewsDetailActivity.class, detail.getClass());
        WebView page = detail.findViewById(R.id.detailPageWebView);
        // The detail page loads the article link with "?header=0" appended, while the share text
        // checked below is the bare link.
        assertEquals(url + "/gundem/meteorolojiden-saganak-uyarisi-5002?header=0", shadowOf(page).getLastLoadedUrl());

        detail.findViewById(R.id.bt_share).performClick();
        // The started activity is a chooser, so the actual send intent is read from its
        // EXTRA_INTENT extra.
        Intent share = shadowOf(detail).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(url + "/gundem/meteorolojiden-saganak-uyarisi-5002", share.getStringExtra(Intent.EXTRA_TEXT));

        detail.findViewById(R.id.bt_back).performClick();
        assertTrue(detail.isFinishing());
    }

    @Test
    public void pushOpenedDetailRestartsTheAppOnBack() {
        // The where extra set to "bildirim" is what marks this detail as opened from a push, with
        // no main screen behind it.
        Activity detail = AppHost.launch(NewsDetailActivity.class, new Intent().putExtra("newsId", "5004")
                .putExtra("newsUrl", AppHost.server().url() + "/ekonomi/merkez-bankasi-faiz-karari-5004").putExtra("where", "bildirim"));
        detail.onBackPressed();
        Intent restart = shadowOf(detail).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), restart.getComponent().getClassName());
        // Only the FLAG_ACTIVITY_CLEAR_TASK bit is masked out, so other flags on the restart
        // intent do not affect the check.
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(detail.isFinishing());
    }

    @Test
    @Config(qualifiers = "w800dp-h1280dp-large")
    public void tabletSearchGridOpensDetailWhosePageComesFromTheServer() {
        MainActivity main = AppHost.launch(MainActivity.class, new Intent());
        Activity search = search(main, "faiz");
        tap(withText(search.findViewById(R.id.rec_search), "Merkez Bankası politika faizini sabit tuttu"));
        Activity detail = AppHost.next(search);
        assertEquals(AppHost.server().url() + "/ekonomi/merkez-bankasi-faiz-karari-5004?header=0",
                shadowOf((WebView) detail.findViewById(R.id.detailPageWebView)).getLastLoadedUrl());
    }

    @Test
    public void searchBarListsTheServersMatchesWhichOpenAsTheFeedDoes() {
        String url = AppHost.server().url();
        MainActivity main = AppHost.launch(MainActivity.class, new Intent());
        Activity search = search(main, "Avrupa");
        assertEquals(SearchActivity.class, search.getClass());
        List<String> texts = AppHost.texts(search.findViewById(R.id.rec_search));
        assertTrue(texts.toString(), texts.contains("Avrupa'da seçim kampanyaları başladı"));
        assertTrue(texts.toString(), texts.contains("Milli takımın aday kadrosu açıklandı"));
        // The count pins the server's whole answer for "Avrupa", including a headline that does
        // not contain the word, so extra or missing matches fail here.
        assertEquals(texts.toString(), 4, texts.size());

        tap(withText(search.getWindow().getDecorView(), "Avrupa'da seçim kampanyaları başladı"));
        Activity detail = AppHost.next(search);
        assertEquals(url + "/dunya/avrupada-secim-kampanyalari-5010?header=0",
                shadowOf((WebView) detail.findViewById(R.id.detailPageWebView)).getLastLoadedUrl());

        // Back on the search screen finishes it directly; the detail opened from it does not need
        // to be closed first.
        search.findViewById(R.id.bt_back).performClick();
        assertTrue(search.isFinishing());
    }

    @Test
    public void searchShowsNoResultViewServiceErrorAndOfflineRetry() {
        String url = AppHost.server().url();
        MainActivity main = AppHost.launch(MainActivity.class, new Intent());
        // "zzzz" gives no matches, so the no-result view is shown instead of a list.
        Activity none = search(main, "zzzz");
        assertEquals(View.VISIBLE, none.findViewById(R.id.rl_no_search).getVisibility());

        // Nothing listens on port 1 of the loopback address, so the search request fails and the
        // error dialog is shown; the finally block restores the address before anything else runs.
        System.setProperty("server.url", "http://127.0.0.1:1");
        try {
            search(main, "metro");
        } finally {
            System.setProperty("server.url", url);
        }
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());

        // With both shadow networks disconnected and no active network, the search screen opens on
        // its no_connection view.
        online(false);
        Activity offline = search(main, "metro");
        assertEquals(View.VISIBLE, offline.findViewById(R.id.no_connection).getVisibility());
        online(true);
        // After going back online, the retry button repeats the same keyword; settle lets the
        // reply arrive before the view and list are checked.
        offline.findViewById(R.id.bt_connection).performClick();
        AppHost.settle();
        assertEquals(View.GONE, offline.findViewById(R.id.no_connection).getVisibility());
        assertTrue(AppHost.texts(offline.findViewById(R.id.rec_search)).contains("İstanbul'a yeni metro hattı: ilk etap yıl sonunda açılıyor"));
    }

    @Test
    public void searchLaterPageErrorShowsTheErrorDialog() {
        String url = AppHost.server().url();
        MainActivity main = AppHost.launch(MainActivity.class, new Intent());
        // The first page arrives while no frame is drawn, so the later page is asked for once the
        // server can't be reached.
        ShadowChoreographer.setPaused(true);
        // The keyword is chosen so that its results span more than one page.
        Activity search = search(main, "Teknoloji notu");
        System.setProperty("server.url", "http://127.0.0.1:1");
        try {
            // Unpausing and idling 100 ms lets frames draw; the list then asks for its next page,
            // and that request goes to the dead address.
            ShadowChoreographer.setPaused(false);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            AppHost.settle();
        } finally {
            System.setProperty("server.url", url);
        }
        // The adapter still holds the 30 items that arrived before the failure, so a failed later
        // page neither clears nor adds rows.
        assertEquals(30, ((RecyclerView) search.findViewById(R.id.rec_search)).getAdapter().getItemCount());
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void externalSectionShowsItsPageWithBrowserControls() {
        String url = AppHost.server().url();
        Activity main = AppHost.launch(MainActivity.class, new Intent());
        tap(withText(main.getWindow().getDecorView(), "Seçim Özel: sonuçlar haritada"));
        Activity external = AppHost.next(main);
        assertEquals(ExternalBrowserActivity.class, external.getClass());
        WebView web = external.findViewById(R.id.web_externalBrowser);
        // An external section loads its link unchanged, without the "?header=0" that article pages
        // get.
        assertEquals(url + "/ozel/secim-haritasi", shadowOf(web).getLastLoadedUrl());

        // The shadow WebView keeps no real history, so two entries are pushed to give back and
        // forward a target; only the number of goBack and goForward calls is checked.
        shadowOf(web).pushEntryToHistory(url + "/ozel/secim-haritasi");
        shadowOf(web).pushEntryToHistory(url + "/ozel/il");
        external.findViewById(R.id.img_previousPage).performClick();
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        external.findViewById(R.id.img_nextPage).performClick();
        assertEquals(1, shadowOf(web).getGoForwardInvocations());
        external.findViewById(R.id.tv_backToApp).performClick();
        assertTrue(external.isFinishing());
    }

    @Test
    public void externalVideoPlaysWhenPreparedAndCloses() {
        String link = AppHost.server().url() + "/media/video/5012.mp4";
        Activity external = AppHost.launch(ExternalBrowserActivity.class, new Intent()
                .putExtra("externalType", "video").putExtra("externalLink", link));
        VideoView video = external.findViewById(R.id.videoView);
        assertEquals(link, shadowOf(video).getVideoPath());
        assertEquals(View.VISIBLE, external.findViewById(R.id.vv_externalLoading).getVisibility());
        // The shadow never prepares a video, so the prepared listener is invoked by hand, with
        // null for the media player.
        shadowOf(video).getOnPreparedListener().onPrepared(null);
        assertEquals(View.GONE, external.findViewById(R.id.vv_externalLoading).getVisibility());
        // START means the activity called start() from its prepared listener, after hiding the
        // loading view.
        assertEquals(ShadowVideoView.START, shadowOf(video).getCurrentVideoState());
        external.findViewById(R.id.menu_externalBack).performClick();
        assertTrue(external.isFinishing());
    }

    @Test
    public void feedVideoPlaysFullScreenWithItsControls() {
        Activity main = AppHost.launch(MainActivity.class, new Intent());
        tap(withText(main.getWindow().getDecorView(), "Uzay istasyonundan Karadeniz görüntüsü"));
        Activity player = AppHost.next(main);
        assertEquals(FullScreenPlayerActivity.class, player.getClass());
        SimpleExoPlayer exo = (SimpleExoPlayer) ((PlayerView) player.findViewById(R.id.playerView_fullscreen)).getPlayer();
        // ExoPlayer loads on its own threads, so the test polls through waitFor instead of a
        // single settle.
        waitFor(() -> exo.getPlaybackState() == Player.STATE_READY);
        assertEquals(View.GONE, player.findViewById(R.id.progressBar_fullscreen).getVisibility());
        ImageView playPause = player.findViewById(R.id.exo_play_pause_button);
        assertEquals(View.VISIBLE, playPause.getVisibility());

        playPause.performClick();
        // Play/pause toggles playWhenReady rather than stopping or releasing the player, so the
        // second click resumes the same player.
        assertEquals(false, exo.getPlayWhenReady());
        playPause.performClick();
        assertEquals(true, exo.getPlayWhenReady());
        ImageView mute = player.findViewById(R.id.exo_mute_icon);
        mute.performClick();
        assertEquals(0f, exo.getVolume(), 0f);
        assertEquals(R.drawable.ic_volume_off, shadowOf(mute.getDrawable()).getCreatedFromResId());
        // The full-screen toggle is taken as the second child of the mute icon's parent, so
        // reordering that row in the layout changes which view is clicked here.
        ImageView fullScreen = (ImageView) ((ViewGroup) mute.getParent()).getChildAt(1);
        fullScreen.performClick();
        assertEquals(R.drawable.exo_controls_fullscreen_enter, shadowOf(fullScreen.getDrawable()).getCreatedFromResId());
        waitFor(() -> exo.getPlaybackState() == Player.STATE_ENDED);
        // Once playback ends, the play/pause button shows the replay icon; clicking it seeks to 0
        // and prepares again, which is why the state becomes BUFFERING.
        assertEquals(R.drawable.ic_replay_arrow, shadowOf(playPause.getDrawable()).getCreatedFromResId());
        playPause.performClick();
        assertEquals(0, exo.getCurrentPosition());
        assertEquals(Player.STATE_BUFFERING, exo.getPlaybackState());
        // The close control is found by its label "Kapat", and clicking it finishes the player
        // screen.
        withText(player.getWindow().getDecorView(), "Kapat").performClick();
        assertTrue(player.isFinishing());
    }

    @Test
    public void playerErrorShowsToastAndReconnectBuildsANewPlayer() {
        // The video path is one whose loading fails, so the player reports an error instead of
        // reaching STATE_READY.
        Activity player = AppHost.launch(FullScreenPlayerActivity.class, new Intent()
                .putExtra("videoUrlFullScreenPlayer", AppHost.server().url() + "/video/yok.mp4"));
        PlayerView view = player.findViewById(R.id.playerView_fullscreen);
        Player failed = view.getPlayer();
        View reconnect = player.findViewById(R.id.ll_reconnect_icon);
        waitFor(() -> reconnect.getVisibility() == View.VISIBLE);
        assertEquals("Video yüklenirken bir hata meydana geldi", ShadowToast.getTextOfLatestToast());

        reconnect.performClick();
        AppHost.settle();
        // Reconnecting builds a new player instead of retrying the failed one, so the PlayerView
        // holds a different instance and the reconnect icon is hidden again.
        assertNotSame(failed, view.getPlayer());
        assertEquals(View.GONE, reconnect.getVisibility());
    }

    /**
     * Opens the search box on the main screen, types the keyword and sends the IME search action
     * as the keyboard would. It returns the activity that action started, and the same main
     * activity can be reused for several searches.
     */
    private static Activity search(MainActivity main, String keyword) {
        main.findViewById(R.id.iv_search).performClick();
        EditText edit = main.findViewById(R.id.search_text_edit);
        edit.setText(keyword);
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        return AppHost.next(main);
    }

    /** Connects or disconnects the device's only network. */
    static void online(boolean on) {
        // Both mobile and wifi get a NetworkInfo in the chosen state. When online, the active
        // network is the last one built, which is wifi; when offline it is null.
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = null;
        for (int type : new int[]{ConnectivityManager.TYPE_MOBILE, ConnectivityManager.TYPE_WIFI}) {
            info = ShadowNetworkInfo.newInstance(on ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                    type, 0, true, on ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED);
            shadowOf(cm).setNetworkInfo(type, info);
        }
        shadowOf(cm).setActiveNetworkInfo(on ? info : null);
    }

    /** Lets the main looper's clock run until the condition holds (30 s at most). */
    static void waitFor(BooleanSupplier condition) {
        // The 30 s limit is wall-clock time because ExoPlayer work runs on background threads that
        // the looper's fake clock does not move. Each pass advances the looper 200 ms and sleeps
        // 20 ms of real time.
        long end = System.currentTimeMillis() + 30_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        // Checking again after the loop makes a timeout fail the test instead of letting it
        // continue with the condition false.
        assertTrue(condition.getAsBoolean());
    }

    /** The last shown text view under root with this text, or null. */
    static View withText(View root, String text) {
        // The search is depth-first with the last child first, so among several matches the one
        // latest in drawing order is returned, and a node's own text is tested only after its
        // children.
        if (root instanceof ViewGroup) {
            for (int i = ((ViewGroup) root).getChildCount() - 1; i >= 0; i--) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        // isShown rejects views that are hidden or under a hidden parent, so stale or off-screen
        // copies of the same text are skipped.
        return root instanceof TextView && text.equals(((TextView) root).getText().toString()) && root.isShown() ? root : null;
    }

    /** Clicks the view, or the nearest ancestor that listens for clicks. */
    static void tap(View view) {
        assertNotNull(view);
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        view.performClick();
        // Settling lets the click's started activity and posted work finish before the caller
        // inspects them.
        AppHost.settle();
    }
}
