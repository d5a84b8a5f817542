/*
 * Robolectric tests for the home feed and category feeds MainActivity shows, run against the
 * AppHost test server whose JSON responses the tests swap in and restore. A test either launches
 * the activity fresh or opens a category through the drawer, then scrolls the RecyclerView feed,
 * gathering texts or binding a given row, and taps views. Results are read from the views, the
 * fragment in contentFrame, dialogs and the next intent started through the application. Tests
 * that change a server response keep the earlier value returned by put and restore it in a finally
 * block, so later tests see the usual data.
 */
package com.sysarex.android;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sysarex.android.constant.AppConstants;
import com.sysarex.android.ui.authors.detail.AuthorDetailFragment;
import com.sysarex.android.ui.fullscreenplayer.FullScreenPlayerActivity;
import com.sysarex.android.view.activity.ExternalBrowserActivity;
import com.sysarex.android.view.activity.MainActivity;
import com.sysarex.android.view.activity.NewsDetailActivity;
import com.sysarex.android.view.activity.galeryActivty.PhotoGalleryDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.LinkedHashSet;
import java.util.Set;

/** Home and category feeds: sections, banners, refresh, paging, the category bar and item taps. */
@RunWith(RobolectricTestRunner.class)
public class NewsFeedTest {

    /**
     * Launches MainActivity through AppHost; each call gives a new activity that reads the
     * server's current responses.
     */
    private static MainActivity main() {
        return AppHost.launch(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
    }

    /** Taps the nearest view around the given one that listens for taps. */
    private static void tap(View view) {
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        // The click goes to the first ancestor with a listener, and settle lets the resulting
        // requests and fragment changes finish before the caller asserts.
        view.performClick();
        AppHost.settle();
    }

    /**
     * Opens the drawer without animation and scrolls its menu one position at a time until the
     * title is bound; the title must be in the menu, as the search has no limit.
     */
    private static void drawerRow(MainActivity main, String title) {
        ((DrawerLayout) main.findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START, false);
        AppHost.settle();
        RecyclerView rows = main.findViewById(R.id.rec_navg_list);
        for (int i = 0; AppHost.find(rows, title) == null; i++) {
            rows.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
        }
        tap(AppHost.find(rows, title));
    }

    /** Every text the list shows while it is scrolled from top to bottom. */
    private static Set<String> scrollThrough(RecyclerView list) {
        // A LinkedHashSet keeps each text once, in the order first seen, since rows stay on screen
        // across several scroll steps.
        Set<String> texts = new LinkedHashSet<>();
        // 60 steps of 150 px scroll up to 9000 px; once the end is reached further steps gather
        // the same texts again, and idling binds the new rows before the next read.
        for (int i = 0; i < 60; i++) {
            texts.addAll(AppHost.texts(list));
            list.scrollBy(0, 150);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return texts;
    }

    /**
     * Each call takes the next intent started through the application, so two calls in a row see
     * two different launches.
     */
    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void homeShowsEverySectionKindOfHomepageV5() {
        // The whole feed is scrolled because RecyclerView binds only the rows on screen, and the
        // later sections are below the first screen.
        Set<String> texts = scrollThrough(main().findViewById(R.id.main_home_page_list));
        for (String expected : new String[]{
                "Merkez Bankası politika faizini sabit tuttu", "1", "5",    // SWIPE with numbered tabs
                "Ayşe Kaya", "Şehirlerin hafızası",                           // COLUMNIST
                "Meteoroloji'den hafta sonu için sağanak uyarısı",            // LIST
                "Tarihi yarımadada bir gün",                                  // GALERİ
                "Seçim Özel: sonuçlar haritada",                              // EXTERNAL
                "Okullarda yaz tatili takvimi açıklandı", "Uzay istasyonundan Karadeniz görüntüsü"}) { // NEWS
            assertTrue(expected + " in " + texts, texts.contains(expected));
        }
    }

    @Test
    public void topBannerOpensInPageWebViewWhoseHistoryBackWalksBeforeLeaving() {
        MainActivity main = main();
        // The top banner comes from the banners response, while secim_external_browser stays
        // hidden because the usual first home section carries no image.
        View banner = main.findViewById(R.id.electionBanner);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.secim_external_browser).getVisibility());

        // Tapping the banner loads its link into the in-page WebView and turns off pull-to-refresh
        // so a swipe does not reload the page.
        tap(banner);
        WebView web = main.findViewById(R.id.webViewBanner);
        assertTrue(web.isShown());
        assertEquals(AppHost.server().url() + "/ozel/secim-haritasi", shadowOf(web).getLastLoadedUrl());
        assertFalse(main.findViewById(R.id.swp_home_page).isEnabled());

        // Two history entries let WebView go back once: the first back press calls goBack and
        // keeps the activity, the second has no earlier entry and finishes it.
        shadowOf(web).pushEntryToHistory(AppHost.server().url() + "/ozel/secim-haritasi");
        shadowOf(web).pushEntryToHistory(AppHost.server().url() + "/");
        main.onBackPressed();
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void electionBannerShowsWhenTheFirstHomeSectionHasAnImage() {
        // put returns the response it replaces; it is kept as home so the finally block can put it
        // back.
        JsonElement home = AppHost.server().put("home", null);
        try {
            // The change is made on a deep copy so the value kept for restoring stays as it was.
            JsonArray withBanner = home.deepCopy().getAsJsonArray();
            JsonObject first = withBanner.get(0).getAsJsonObject();
            // An imagePath on the first home section makes the election banner show; height is
            // sent as the string 120 and must come out as a 120 px layout height.
            first.addProperty("imagePath", "/img/ozel/secim.png");
            first.addProperty("extarnalLink", "/ozel/secim-haritasi");
            first.addProperty("height", "120");
            AppHost.server().put("home", withBanner);
            View secim = main().findViewById(R.id.secim_external_browser);
            assertTrue(secim.isShown());
            assertEquals(120, secim.getLayoutParams().height);
            tap(secim);
            // With extarnalLink set, the tap starts an ACTION_VIEW intent for the server URL built
            // from that path.
            Intent link = nextStarted();
            assertEquals(Intent.ACTION_VIEW, link.getAction());
            assertEquals(AppHost.server().url() + "/ozel/secim-haritasi", link.getDataString());

            // The next launch's first section no longer has extarnalLink; the banner must still
            // show, but a tap must start nothing.
            first.remove("extarnalLink");
            secim = main().findViewById(R.id.secim_external_browser);
            assertTrue(secim.isShown());
            // Starts left over from earlier launches are cleared so the assertNull concerns only
            // this tap.
            shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
            tap(secim);
            assertNull(nextStarted());
        } finally {
            AppHost.server().put("home", home);
        }
    }

    @Test
    public void pullToRefreshRebuildsHomeAndReloadsItsBanners() throws Exception {
        MainActivity main = main();
        Fragment home = main.getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        View before = home.getView();
        assertTrue(before.findViewById(R.id.electionBanner).isShown());
        // Marking the first banner inactive makes the rebuilt page hide the election banner.
        JsonElement banners = AppHost.server().put("banners", null);
        try {
            JsonArray inactive = banners.deepCopy().getAsJsonArray();
            inactive.get(0).getAsJsonObject().addProperty("isActive", false);
            AppHost.server().put("banners", inactive);
            // The refresh runs with the changed banners in place; the earlier response goes back
            // before the assertions, because the rebuilt view is already set by then.
            GalleryScreensTest.refresh(main.findViewById(R.id.swp_home_page));
        } finally {
            AppHost.server().put("banners", banners);
        }
        View after = home.getView();
        // A pull builds a new fragment view rather than updating the old one, and the feed
        // headline is loaded again in it.
        assertNotSame(before, after);
        assertEquals(View.GONE, after.findViewById(R.id.electionBanner).getVisibility());
        assertTrue(AppHost.texts(after).contains("Merkez Bankası politika faizini sabit tuttu"));
    }

    @Test
    public void categoryFeedTakesItsBarFromTheFirstSwipeAndLoadsLaterPages() {
        MainActivity main = main();
        // The category's bar colours and icon come from its first SWIPE section, as the test name
        // states.
        drawerRow(main, "Teknoloji");
        assertTrue(main.findViewById(R.id.iv_icon_title).isShown());
        GradientDrawable bar = (GradientDrawable) main.findViewById(R.id.rl_background_bar).getBackground();
        // getColors returns the gradient's two colours in order, checked against the category's
        // colour pair.
        assertArrayEquals(new int[]{Color.parseColor("#00838F"), Color.parseColor("#004D55")}, bar.getColors());
        // The download button opens the store link given by the category.
        tap(main.findViewById(R.id.lr_app_download));
        assertEquals("https://play.google.com/store/apps/details?id=com.example.teknoloji", nextStarted().getDataString());
        Set<String> texts = scrollThrough(main.findViewById(R.id.main_home_page_list));
        // Teknoloji notu 33 shows only once scrolling has loaded a later page of the category.
        assertTrue(texts.toString(), texts.contains("Teknoloji notu 1") && texts.contains("Teknoloji notu 33"));

        drawerRow(main, "Gündem");
        // Gündem shows its name in tv_category and hides the download button, since it has no app
        // link.
        assertEquals("Gündem", ((TextView) main.findViewById(R.id.tv_category)).getText().toString());
        assertFalse(main.findViewById(R.id.lr_app_download).isShown());
        assertTrue(AppHost.texts(main.findViewById(R.id.contentFrame)).contains("Meteoroloji'den hafta sonu için sağanak uyarısı"));
    }

    @Test
    public void categoryFeedErrorShowsTheErrorDialog() {
        MainActivity main = main();
        // The server.url property is kept so it can be restored; port 1 on the loopback address
        // accepts no connection, so the category load fails.
        String url = System.getProperty("server.url");
        System.setProperty("server.url", "http://127.0.0.1:1");
        try {
            drawerRow(main, "Ekonomi");
        } finally {
            System.setProperty("server.url", url);
        }
        assertTrue(AppHost.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Bir Servis Hatası Oluştu"));
        // After the failure the error dialog shows and the refresh spinner is stopped.
        assertFalse(((SwipeRefreshLayout) main.findViewById(R.id.swp_home_page)).isRefreshing());
    }

    @Test
    public void homeRowsWithoutIdOrLinkShowWithoutOpeningAnotherRowsPage() {
        // Both responses are replaced and kept together, so the finally block restores both.
        JsonElement home = AppHost.server().put("home", null), columns = AppHost.server().put("columns", null);
        try {
            JsonArray moreHome = home.deepCopy().getAsJsonArray();
            // An EXTERNAL section with a title but no link is appended at the end of home.
            moreHome.add(JsonParser.parseString("{\"sectionType\": \"EXTERNAL\", \"title\": \"Seçim Özel: yakında\"}"));
            AppHost.server().put("home", moreHome);
            JsonArray noId = columns.deepCopy().getAsJsonArray();
            // The first columnist loses its itemId, yet the row must still show.
            noId.get(0).getAsJsonObject().remove("itemId");
            AppHost.server().put("columns", noId);
            RecyclerView list = main().findViewById(R.id.main_home_page_list);
            Set<String> texts = scrollThrough(list);
            assertTrue(texts.toString(), texts.contains("Ayşe Kaya") && texts.contains("Seçim Özel: yakında"));
            shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
            // The linkless EXTERNAL row is clicked on its rl_click_external view directly, and no
            // activity may start.
            list.findContainingItemView(AppHost.find(list, "Seçim Özel: yakında")).findViewById(R.id.rl_click_external).performClick();
            assertNull(nextStarted());
        } finally {
            AppHost.server().put("home", home);
            AppHost.server().put("columns", columns);
        }
    }

    @Test
    public void feedItemTapsOpenTheScreenOfTheirType() {
        MainActivity main = main();
        RecyclerView list = main.findViewById(R.id.main_home_page_list);
        // Scrolling to the last position binds the video row so its title can be found.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        AppHost.settle();
        tap(AppHost.find(list, "Uzay istasyonundan Karadeniz görüntüsü"));
        Intent video = nextStarted();
        assertEquals(FullScreenPlayerActivity.class.getName(), video.getComponent().getClassName());
        // Video items open the full-screen player with the media URL on the server.
        assertEquals(AppHost.server().url() + "/media/video/5012.mp4", video.getStringExtra("videoUrlFullScreenPlayer"));

        // Each scroll before a tap binds the row that holds the title looked for.
        list.scrollToPosition(6);
        AppHost.settle();
        tap(AppHost.find(list, "Okullarda yaz tatili takvimi açıklandı"));
        Intent news = nextStarted();
        assertEquals(NewsDetailActivity.class.getName(), news.getComponent().getClassName());
        // News items pass both their id and their page URL to NewsDetailActivity.
        assertEquals("5003", news.getStringExtra("newsId"));
        assertEquals(AppHost.server().url() + "/gundem/yaz-tatili-takvimi-5003", news.getStringExtra("newsUrl"));

        list.scrollToPosition(4);
        AppHost.settle();
        tap(AppHost.find(list, "Seçim Özel: sonuçlar haritada"));
        Intent external = nextStarted();
        assertEquals(ExternalBrowserActivity.class.getName(), external.getComponent().getClassName());
        assertEquals(AppHost.server().url() + "/ozel/secim-haritasi", external.getStringExtra("externalLink"));

        list.scrollToPosition(0);
        AppHost.settle();
        ViewPager pager = main.findViewById(R.id.viewpager);
        // Page 2 of the top pager is shown without animation; from its title the search climbs two
        // parents to reach the item's image, which takes the tap.
        pager.setCurrentItem(2, false);
        AppHost.settle();
        tap(((View) AppHost.find(pager, "Baharın en güzel kareleri").getParent().getParent()).findViewById(R.id.iv_item_image));
        Intent gallery = nextStarted();
        assertEquals(PhotoGalleryDetailActivity.class.getName(), gallery.getComponent().getClassName());
        // Gallery items open PhotoGalleryDetailActivity with their photo id.
        assertEquals("7001", gallery.getStringExtra("photoId"));

        drawerRow(main, "Gündem");
        list = main.findViewById(R.id.main_home_page_list);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        AppHost.settle();
        // The last row of Gündem is a link, and it opens an ACTION_VIEW intent rather than an
        // in-app screen.
        tap(AppHost.find(list, "Canlı: İl il seçim sonuçları haritası"));
        Intent link = nextStarted();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals(AppHost.server().url() + "/ozel/secim-haritasi", link.getDataString());

        drawerRow(main, "Anasayfa");
        list = main.findViewById(R.id.main_home_page_list);
        list.scrollToPosition(1);
        AppHost.settle();
        tap(AppHost.find(list, "Ayşe Kaya"));
        // Back on home, the columnist row opens AuthorDetailFragment inside contentFrame instead
        // of a new activity.
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.contentFrame) instanceof AuthorDetailFragment);
    }

    @Test
    public void anEmptyHomeAndNoBannersShowNoBanner() {
        // Empty arrays for both responses must hide both banner views without failing.
        JsonElement home = AppHost.server().put("home", new JsonArray());
        JsonElement banners = AppHost.server().put("banners", new JsonArray());
        try {
            MainActivity main = main();
            assertEquals(View.GONE, main.findViewById(R.id.secim_external_browser).getVisibility());
            assertFalse(main.findViewById(R.id.electionBanner).isShown());
        } finally {
            AppHost.server().put("home", home);
            AppHost.server().put("banners", banners);
        }
    }

    @Test
    public void leavingBeforeTheBannersAnswerEndsQuietly() throws Exception {
        MainActivity main = main();
        Fragment home = main.getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        // SwipeRefreshLayout has no getter for its listener, so reflection reads mListener to call
        // onRefresh directly.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        // A pull rebuilds the page, which asks for its banners again; the logo replaces the page
        // before they answer.
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(main.findViewById(R.id.swp_home_page))).onRefresh();
        main.findViewById(R.id.sysarex_logo).performClick();
        AppHost.settle();
        // The old home must be removed, and the new home must show the feed, even though the
        // banner request from the refresh was still pending.
        assertFalse(home.isAdded());
        assertTrue(AppHost.texts(main.findViewById(R.id.contentFrame)).contains("Merkez Bankası politika faizini sabit tuttu"));
    }

    @Test
    public void homeShowsItsLaterPages() {
        JsonElement home = AppHost.server().put("home", null);
        try {
            JsonArray sections = new JsonArray();
            // Index 4 of the usual home response is an EXTERNAL section, repeated 30 times.
            JsonObject external = home.getAsJsonArray().get(4).getAsJsonObject();
            for (int i = 0; i < 30; i++) sections.add(external);
            // The last section is a deep copy, so its new title does not change the 30 shared
            // entries before it.
            JsonObject last = external.deepCopy();
            last.addProperty("title", "Sonraki sayfadaki bölüm");
            sections.add(last);
            AppHost.server().put("home", sections);
            RecyclerView list = main().findViewById(R.id.main_home_page_list);
            // The adapter holds all 31 sections, and binding position 30 must show the retitled
            // last section.
            assertEquals(31, list.getAdapter().getItemCount());
            list.scrollToPosition(30);
            AppHost.settle();
            assertNotNull(AppHost.find(list, "Sonraki sayfadaki bölüm"));
        } finally {
            AppHost.server().put("home", home);
        }
    }

    @Test
    public void homeFromTheBackStackKeepsItsOwnFeedAfterACategoryOpened() {
        MainActivity main = main();
        RecyclerView list = main.findViewById(R.id.main_home_page_list);
        list.scrollToPosition(1);
        AppHost.settle();
        // The columnist opens an author screen over home, then the drawer opens Ekonomi on top of
        // it.
        tap(AppHost.find(list, "Ayşe Kaya"));
        drawerRow(main, "Ekonomi");
        ((DrawerLayout) main.findViewById(R.id.drawer_layout)).closeDrawer(GravityCompat.START, false);
        // With the drawer closed, back returns to the home found by tag, which must still show its
        // own columnist row rather than the Ekonomi feed.
        main.onBackPressed();
        AppHost.settle();
        Fragment home = main.getSupportFragmentManager().findFragmentByTag(AppConstants.FRAGMENT_TAG.HOME_FRAGMENT);
        assertTrue(AppHost.texts(home.getView()).contains("Ayşe Kaya"));
    }
}
