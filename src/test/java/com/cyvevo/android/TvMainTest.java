/*
 * Robolectric tests that drive the TV front end the way a user would, through the Tv and AppHost
 * helpers. They cover switching between the TV and news front ends, the navigation drawer, the
 * home sections, the live stream player, search paging, and the offline and error dialogs. Every
 * test launches its own screen at a 411 by 891 dp size. Assertions mostly compare the text lists
 * that AppHost.texts reads from a view tree.
 */
package com.cyvevo.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvevo.android.activity.CyveVoDetailVideoActivity;
import com.cyvevo.android.activity.MainActivity;
import com.cyvevo.android.fragment.CyveVoArchiveFragment;
import com.cyvevo.android.fragment.CyveVoCategoryDetailPageFragment;
import com.cyvevo.android.fragment.CyveVoProgramDetailFragment;
import com.cyvevo.android.fragment.CyveVoProgramFragment;
import com.cyvevo.android.fragment.KunyeFragment;
import com.cyvevo.android.fragment.LoadingDialogFragment;
import com.cyvevo.android.helper.ExoPlayerVideoHandler;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.sysarex.android.AppHost;
import com.sysarex.android.ui.beginchoice.BeginChoiceActivity;
import com.sysarex.android.ui.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** The TV front end's main screen, drawer, home sections, live stream, search and dialogs. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class TvMainTest {

    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * Checks the two signs of a front-end switch. The loading dialog fragment is showing, and the
     * old activity is already finishing.
     */
    private static void assertSwitching(FragmentActivity from) {
        // Looks the dialog up by the literal tag it is shown with; a different tag would make the
        // lookup return null and the next assertion fail.
        DialogFragment loading = (DialogFragment) from.getSupportFragmentManager().findFragmentByTag("no tag");
        assertTrue(loading instanceof LoadingDialogFragment && loading.getDialog().isShowing());
        assertTrue(from.isFinishing());
    }

    @Test
    public void eachEntryOpensTvAndItsNewsLogoGoesBack() {
        // Starts at the choice screen, where the TV card leads to the TV MainActivity.
        Activity choice = AppHost.launch(BeginChoiceActivity.class, new Intent(app, BeginChoiceActivity.class));
        choice.findViewById(com.sysarex.android.R.id.begin_card_cyvevo).performClick();
        MainActivity tv = (MainActivity) AppHost.next(choice);

        // Tapping "Haber" in the TV toolbar switches to the news front end. The next started
        // activity must be the news MainActivity, not the TV one.
        Tv.tap(tv.findViewById(R.id.toolbar_cyvevo), "Haber");
        assertSwitching(tv);
        FragmentActivity news = (FragmentActivity) AppHost.next(tv);
        assertEquals(com.sysarex.android.view.activity.MainActivity.class, news.getClass());

        // The TV logo in the news screen switches back, with the same loading dialog and finishing
        // old activity.
        news.findViewById(com.sysarex.android.R.id.cyvevo_logo).performClick();
        AppHost.settle();
        assertSwitching(news);
        assertEquals(MainActivity.class, AppHost.next(news).getClass());

        // A later start goes to the front end chosen on the choice screen.
        app.getSharedPreferences("prefGeneral", 0).edit().putInt("loginCount", 5).commit();
        // A launcher-style start of the splash screen, with ACTION_MAIN, after the login count has
        // been raised. It must route to the TV MainActivity, the front end picked earlier in this
        // test.
        Activity splash = AppHost.launch(SplashActivity.class, new Intent(Intent.ACTION_MAIN).setClass(app, SplashActivity.class));
        assertEquals(MainActivity.class, AppHost.next(splash).getClass());
    }

    @Test
    public void drawerListsEachEntryOnceAndOpensItsPage() {
        MainActivity main = Tv.launchMain();
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout_cyvevo);
        // Opens the drawer through the toolbar's home button, as a user would.
        shadowOf(main).clickMenuItem(android.R.id.home);
        // The drawer animates open, so its frames are run before checking that it is open.
        Tv.slide(drawer);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        // The first five rows fix the drawer's order. Only a prefix is checked, so rows below them
        // can vary.
        assertEquals(List.of("Anasayfa", "Programlar", "Arşiv", "Kategoriler", "Video Galeri"),
                AppHost.texts(main.findViewById(R.id.rec_nav_list)).subList(0, 5));
        // The "Kapat" row closes the drawer, which again needs its slide frames run.
        Tv.tap(drawer, "Kapat");
        Tv.slide(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));

        Tv.drawerRow(main, "Programlar");
        // Choosing a drawer row closes the drawer as well as replacing the page.
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertTrue(Tv.top(main) instanceof CyveVoProgramFragment);
        Tv.drawerRow(main, "Arşiv");
        assertTrue(Tv.top(main) instanceof CyveVoArchiveFragment);
        // The "Spor" row opens the category page filled with that category's videos, not an empty
        // shell.
        Tv.drawerRow(main, "Spor");
        assertTrue(Tv.top(main) instanceof CyveVoCategoryDetailPageFragment);
        assertTrue(AppHost.texts(Tv.top(main).getView()).contains("Spor Saati: Derbinin perde arkası"));
        Tv.drawerRow(main, "Künye");
        assertTrue(Tv.top(main) instanceof KunyeFragment);
        // The imprint page loads inline HTML into its WebView. Both the content and the UTF-8 HTML
        // mime type are checked.
        WebView imprint = main.findViewById(R.id.webViewKunye);
        assertTrue(shadowOf(imprint).getLastLoadData().data.contains("YAYIN SAHİBİ"));
        assertEquals("text/html; charset=utf-8", shadowOf(imprint).getLastLoadData().mimeType);
        Tv.drawerRow(main, "Anasayfa");
        // Choosing "Anasayfa" returns to the home page with an empty back stack.
        assertEquals(0, main.getSupportFragmentManager().getBackStackEntryCount());
    }

    @Test
    public void homeSectionsShowTheirPartsAndOpenTheirPages() {
        MainActivity main = Tv.launchMain();
        // Sections are found by their first text, which is the section title.
        View program = Tv.section(main, "Ana Haber");
        assertTrue(AppHost.texts(program).containsAll(List.of("Günün öne çıkan gelişmeleri her akşam saat 19.00'da.", "Ana Haber - 14 Mayıs 2024")));
        // The programme card's colour strip must carry the colour the section was drawn with.
        assertEquals(0xFFD0021B, ((CardView) program.findViewById(R.id.rl_color_indicator)).getCardBackgroundColor().getDefaultColor());
        assertNotNull(((ImageView) program.findViewById(R.id.iv_program_image)).getDrawable());
        View category = Tv.section(main, "Spor");
        assertEquals(0xFF2E9B3E, ((CardView) category.findViewById(R.id.cd_all_video)).getCardBackgroundColor().getDefaultColor());

        // Each tap pushes a page; popBackStackImmediate returns to home so the next tap finds the
        // home views again.
        Tv.tap(category, "Tüm videolar");
        assertTrue(Tv.top(main) instanceof CyveVoCategoryDetailPageFragment);
        main.getSupportFragmentManager().popBackStackImmediate();
        // "Programa git" opens the programme's own page, identified here by its description text.
        Tv.tap(program, "Programa git");
        assertTrue(AppHost.texts(Tv.top(main).getView()).contains("Günün öne çıkan gelişmeleri her akşam saat 19.00'da."));
        main.getSupportFragmentManager().popBackStackImmediate();
        Tv.tap(Tv.section(main, "Programlar"), "Gündem Masası");
        assertTrue(Tv.top(main) instanceof CyveVoProgramDetailFragment);
        assertTrue(AppHost.texts(Tv.top(main).getView()).contains("Uzman konuklarla haftanın tartışmalı başlıkları."));
        main.getSupportFragmentManager().popBackStackImmediate();

        // "İzle" starts the video detail for the section's video, whose id travels as the "id"
        // extra.
        Tv.tap(program, "İzle");
        Intent video = shadowOf(main).getNextStartedActivity();
        assertEquals(CyveVoDetailVideoActivity.class.getName(), video.getComponent().getClassName());
        assertEquals(1001, video.getIntExtra("id", 0));
    }

    @Test
    public void liveStreamPlaysWithMuteAndFullScreenAndPausesForAVideo() {
        // The player's stream address must point at this test server, as asserted below.
        AppHost.server();
        // Built with an ActivityController rather than AppHost.launch, so the test can apply a
        // configuration change to this same activity later.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup();
        AppHost.settle();
        MainActivity main = controller.get();
        // The player is a static field of ExoPlayerVideoHandler, shared by every screen that plays
        // video.
        SimpleExoPlayer player = ExoPlayerVideoHandler.mPlayer;
        assertEquals(AppHost.server().url() + "/media/live/cyvevo.mp4", player.getCurrentMediaItem().playbackProperties.uri.toString());
        assertTrue(player.getPlayWhenReady());
        View frame = main.findViewById(R.id.frame_live_video);
        // The controls hide a few seconds after the player starts; a user taps the video for them.
        ExoPlayerVideoHandler.mPlayerView.showController();
        // "Ses" toggles mute. The first tap sets the volume to 0 and the second restores it to 1.
        Tv.tap(frame, "Ses");
        assertEquals(0f, player.getVolume(), 0f);
        Tv.tap(frame, "Ses");
        assertEquals(1f, player.getVolume(), 0f);

        // "Tam ekran" shows a full-screen dialog and requests landscape orientation.
        Tv.tap(frame, "Tam ekran");
        Dialog fullScreen = ShadowDialog.getLatestDialog();
        assertTrue(fullScreen.isShowing());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, main.getRequestedOrientation());
        // The system turns the screen as asked; the screen keeps its player through the turn.
        Configuration landscape = new Configuration(main.getResources().getConfiguration());
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        // Swapping the two sizes turns the 411 by 891 dp portrait configuration into an 891 by 411
        // dp landscape one.
        landscape.screenWidthDp = landscape.screenHeightDp;
        landscape.screenHeightDp = main.getResources().getConfiguration().screenWidthDp;
        controller.configurationChange(landscape);
        AppHost.settle();
        // The same instance after the change shows the screen handles the turn itself instead of
        // being recreated.
        assertSame(main, controller.get());
        // While full screen, the player view sits in the dialog's window.
        assertSame(fullScreen.getWindow().getDecorView(), ExoPlayerVideoHandler.mPlayerView.getRootView());
        fullScreen.onBackPressed();
        assertFalse(fullScreen.isShowing());
        // Closing full screen puts the player view back in the live frame, and playback carries
        // on.
        assertSame(frame, ExoPlayerVideoHandler.mPlayerView.getParent());
        assertTrue(player.getPlayWhenReady());

        // Starting a section's video pauses the live stream.
        Tv.tap(Tv.section(main, "Gündem"), "İzle");
        assertFalse(player.getPlayWhenReady());
    }

    @Test
    public void searchFillsTheGridPageByPageAndSaysWhenNothingIsFound() {
        MainActivity main = Tv.launchMain();
        EditText keyword = main.findViewById(R.id.et_search_cyvevo);
        keyword.setText("Ana Haber");
        // "Ara" in the toolbar runs the search with the typed keyword.
        Tv.tap(main.findViewById(R.id.toolbar_cyvevo), "Ara");
        RecyclerView grid = main.findViewById(R.id.rec_all_search);
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        List<String> texts = AppHost.texts(Tv.top(main).getView());
        assertEquals(List.of("\"Ana Haber\" için sonuçlar", "Ana Haber - 14 Mayıs 2024"), texts.subList(0, 2));
        // The first page holds 30 results. Flinging to the end loads 3 more, for 33 in all. The
        // second fling adds none, because the short page marks the end.
        assertEquals(30, grid.getAdapter().getItemCount());
        Tv.scrollToEnd(grid);
        assertEquals(33, grid.getAdapter().getItemCount());
        Tv.scrollToEnd(grid);
        assertEquals(33, grid.getAdapter().getItemCount());

        keyword.setText("yokyok");
        // The keyboard's search action runs a second search without the toolbar button.
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppHost.settle();
        assertTrue(AppHost.texts(Tv.top(main).getView()).contains("Aramanıza uygun içerik bulunamadı."));
    }

    @Test
    public void offlineDialogRetriesOnDismissAndServerErrorsShowTheErrorDialog() {
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network is saved so it can be restored after simulating an offline start.
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        // With no active network, the launch shows the offline dialog instead of loading the home
        // sections.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        MainActivity main = Tv.launchMain();
        Dialog offline = ShadowDialog.getLatestDialog();
        assertEquals(List.of("Bağlantı yok", "İnternet bağlantınızı kontrol edip tekrar deneyin.", "Tamam"), AppHost.texts(offline.getWindow().getDecorView()));
        assertTrue(AppHost.texts(main.findViewById(R.id.ll_home_sections)).isEmpty());
        // The network is restored first, so dismissing the dialog retries and the sections fill.
        shadowOf(connectivity).setActiveNetworkInfo(online);
        Tv.tap(offline.getWindow().getDecorView(), "Tamam");
        assertTrue(AppHost.texts(main.findViewById(R.id.ll_home_sections)).contains("Gündem Masası"));

        // A video that is gone from the server.
        AppHost.launch(CyveVoDetailVideoActivity.class, new Intent(app, CyveVoDetailVideoActivity.class).putExtra("id", 99999));
        // An id the server does not know yields the error dialog with its title, message and
        // button.
        assertEquals(List.of("Hata", "İçerik yüklenemedi. Lütfen tekrar deneyin.", "Tamam"),
                AppHost.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()));
    }
}
