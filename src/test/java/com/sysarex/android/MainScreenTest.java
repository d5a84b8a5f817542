/*
 * Robolectric tests that launch MainActivity against the test server in AppHost and drive the
 * drawer, the toolbar, the search field, the no-connection view and the foreground/background log.
 * Helpers open the drawer without animation, scroll its menu list until a titled row is bound, and
 * tap views; tap also draws frames so the drawer's slide can finish. After each step the tests
 * read which fragment sits in contentFrame, which intent was started next and whether a menu row
 * shows its selection marker. The offline tests switch connectivity through NewsScreensTest.online
 * and switch it back before tapping the retry button.
 */
package com.sysarex.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvevo.android.fragment.CyveVoCategoryDetailPageFragment;
import com.sysarex.android.constant.AppConstants;
import com.sysarex.android.ui.authors.allArticles.AuthorAllArticlesFragment;
import com.sysarex.android.ui.authors.detail.AuthorDetailFragment;
import com.sysarex.android.ui.authors.home.AuthorsFragment;
import com.sysarex.android.view.activity.MainActivity;
import com.sysarex.android.view.activity.SearchActivity;
import com.sysarex.android.view.activity.SettingsActivity;
import com.sysarex.android.view.fragment.HomePageFragment;
import com.sysarex.android.view.fragment.SporFragment;
import com.sysarex.android.view.fragment.galleryFragment.GalleryFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

/** The main screen: drawer menu, toolbar, the offline view and the usage log. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /**
     * Explicit intent for MainActivity built on the Robolectric application, shared by main() and
     * the tests that build their own activity controllers.
     */
    private static Intent intent() {
        return new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
    }

    /**
     * AppHost.launch returns the activity the tests drive; every test but the offline and logging
     * ones starts from it.
     */
    private static MainActivity main() {
        return AppHost.launch(MainActivity.class, intent());
    }

    /**
     * Taps the nearest view around the given one that listens for taps. The drawer slides as it
     * is drawn, so half a second of frames is drawn (Robolectric draws none itself).
     */
    private static void tap(View view) {
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        // The root view is kept because frames are drawn on the whole window, not just on the
        // tapped view.
        View root = view.getRootView();
        view.performClick();
        // A bitmap the size of the root view gives draw() a target, so each frame steps the
        // drawer's slide animation.
        Canvas canvas = new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 30; i++) {
            // 30 frames of 16 ms advance the main looper by 480 ms in all, one frame at a time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            root.draw(canvas);
        }
        // AppHost.settle runs once the frames are done, so the fragment switches and requests
        // started by the tap are finished before the caller asserts.
        AppHost.settle();
    }

    /**
     * The drawer opens with animate set to false, and idling the main looper runs the layout it
     * posts, so its menu rows are bound when this returns.
     */
    private static DrawerLayout openDrawer(MainActivity main) {
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        drawer.openDrawer(GravityCompat.START, false);
        shadowOf(Looper.getMainLooper()).idle();
        return drawer;
    }

    /** The drawer's menu row with this title, scrolled into view. */
    private static View row(MainActivity main, String title) {
        // The drawer is opened first because the menu RecyclerView binds rows only while it can be
        // laid out.
        openDrawer(main);
        RecyclerView rows = main.findViewById(R.id.rec_navg_list);
        // Scrolls one position at a time until a bound row shows the title, so rows below the
        // first screen are reached; the title must exist in the menu, as the loop has no upper
        // bound.
        for (int i = 0; AppHost.find(rows, title) == null; i++) {
            rows.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The match is a text view inside the row; climbing to rl_click returns the row container,
        // which holds both the click listener and the marker.
        View row = AppHost.find(rows, title);
        while (row.getId() != R.id.rl_click) row = (View) row.getParent();
        return row;
    }

    /**
     * A row counts as selected when its le_split_res view is shown; it is looked up again each
     * time because scrolling can rebind rows.
     */
    private static boolean marked(MainActivity main, String title) {
        return row(main, title).findViewById(R.id.le_split_res).isShown();
    }

    /**
     * The screen now shown is whatever fragment occupies contentFrame; this is null while the
     * no-connection view is up.
     */
    private static Fragment content(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.contentFrame);
    }

    /**
     * Each call takes the next intent started through the application, so successive calls return
     * successive launches.
     */
    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void drawerShowsMarketsWeatherPrayerTimeAndMenuRowsWithTheSelectionMarker() {
        MainActivity main = main();
        // Texts are read only from the drawer's fragment, so toolbar texts cannot satisfy the
        // check.
        View drawer = openDrawer(main).findViewById(R.id.fragment);
        List<String> texts = AppHost.texts(drawer);
        assertTrue(texts.toString(), texts.containsAll(List.of("İstanbul", "19 °", "Yatsı", "21:50", "DOLAR", "EURO", "Anasayfa", "Gündem")));
        // The rate shown as 32,41 is expected green with an up arrow and 34,97 red with a down
        // arrow, which checks both branches of the change-direction display.
        TextView rising = (TextView) AppHost.find(drawer, "32,41"), falling = (TextView) AppHost.find(drawer, "34,97");
        assertEquals(ContextCompat.getColor(main, R.color.colorExchangeGreen), rising.getCurrentTextColor());
        assertEquals(ContextCompat.getColor(main, R.color.colorRed), falling.getCurrentTextColor());
        assertTrue(((View) rising.getParent()).findViewById(R.id.img_up).isShown());
        assertTrue(((View) falling.getParent()).findViewById(R.id.img_down).isShown());
        assertTrue(marked(main, "Anasayfa"));
        assertFalse(marked(main, "Gündem"));

        // Picking a category closes the drawer, loads HOME_FRAGMENT_CATEGORY into contentFrame and
        // moves the marker from Anasayfa to Gündem.
        tap(row(main, "Gündem"));
        assertFalse(((DrawerLayout) main.findViewById(R.id.drawer_layout)).isDrawerOpen(GravityCompat.START));
        assertEquals(AppConstants.FRAGMENT_TAG.HOME_FRAGMENT_CATEGORY, content(main).getTag());
        assertTrue(marked(main, "Gündem"));
        assertFalse(marked(main, "Anasayfa"));

        // Künye opens a server page in another activity; because the content does not change, the
        // marker stays on Gündem.
        tap(row(main, "Künye"));
        assertEquals(AppHost.server().url() + "/kunye", nextStarted().getDataString());
        assertTrue(marked(main, "Gündem"));
        assertFalse(marked(main, "Künye"));
    }

    @Test
    public void drawerRowsAndButtonsOpenTheirScreens() {
        MainActivity main = main();
        tap(row(main, "Yazarlar"));
        assertTrue(content(main) instanceof AuthorsFragment);
        tap(row(main, "Spor"));
        assertTrue(content(main) instanceof SporFragment);
        tap(row(main, "Foto Galeri"));
        assertTrue(content(main) instanceof GalleryFragment);
        tap(row(main, "Video Galeri"));
        assertTrue(content(main) instanceof CyveVoCategoryDetailPageFragment);
        tap(row(main, "Anasayfa"));
        assertEquals(AppConstants.FRAGMENT_TAG.HOME_FRAGMENT, content(main).getTag());
        tap(row(main, "Canlı Skor"));
        assertEquals(AppHost.server().url() + "/canli-skor", nextStarted().getDataString());

        // After the menu rows, the drawer's close, settings and CyveVo buttons are checked, each
        // after reopening the drawer.
        DrawerLayout drawer = openDrawer(main);
        tap(main.findViewById(R.id.img_close));
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        openDrawer(main);
        tap(main.findViewById(R.id.img_settings));
        assertEquals(SettingsActivity.class.getName(), nextStarted().getComponent().getClassName());
        openDrawer(main);
        tap(main.findViewById(R.id.rl_cyvevoClick));
        assertEquals(com.cyvevo.android.activity.MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        // The CyveVo entry launches that module's own MainActivity and finishes this one.
        assertTrue(main.isFinishing());
    }

    @Test
    public void toolbarMenuIconFollowsTheScreenAndLogoGoesHome() {
        MainActivity main = main();
        ImageView icon = main.findViewById(R.id.iv_hamburger);
        // getCreatedFromResId tells which drawable the toolbar icon was set from, so the hamburger
        // and back-arrow states can be told apart.
        assertEquals(R.drawable.ic_hamburger_gray, shadowOf(icon.getDrawable()).getCreatedFromResId());
        tap(icon);
        assertTrue(((DrawerLayout) main.findViewById(R.id.drawer_layout)).isDrawerOpen(GravityCompat.START));
        // Back closes the open drawer before the home list is used.
        main.onBackPressed();
        AppHost.settle();

        RecyclerView list = main.findViewById(R.id.main_home_page_list);
        list.scrollToPosition(1);
        AppHost.settle();
        // Home list row 1 holds the columnist; tapping it and then Tüm yazıları stacks two author
        // screens on home, which switches the toolbar icon to the back arrow.
        tap(AppHost.find(list, "Ayşe Kaya"));
        tap(AppHost.find(main.findViewById(R.id.contentFrame), "Tüm yazıları"));
        assertTrue(content(main) instanceof AuthorAllArticlesFragment);
        assertEquals(R.drawable.back_arrow_white, shadowOf(icon.getDrawable()).getCreatedFromResId());
        // Each tap on the back-arrow icon pops one level, author articles to author detail to
        // home, and the hamburger icon returns at home.
        tap(icon);
        assertTrue(content(main) instanceof AuthorDetailFragment);
        tap(icon);
        assertTrue(content(main) instanceof HomePageFragment);
        assertEquals(R.drawable.ic_hamburger_gray, shadowOf(icon.getDrawable()).getCreatedFromResId());

        // From a category, the logo restores HOME_FRAGMENT and moves the marker back to Anasayfa.
        tap(row(main, "Ekonomi"));
        tap(main.findViewById(R.id.sysarex_logo));
        assertEquals(AppConstants.FRAGMENT_TAG.HOME_FRAGMENT, content(main).getTag());
        assertTrue(marked(main, "Anasayfa"));
    }

    @Test
    public void toolbarSearchOpensTheFieldAndSearchesTypedText() {
        MainActivity main = main();
        // Earlier starts are cleared so the assertNull below only concerns the empty search.
        shadowOf(main).clearNextStartedActivities();
        View bar = main.findViewById(R.id.lr_searchview);
        assertFalse(bar.isShown());
        main.findViewById(R.id.iv_search).performClick();
        assertTrue(bar.isShown());
        EditText field = main.findViewById(R.id.search_text_edit);
        // Searching with an empty field shows the toast and starts no activity.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("Aranacak metni giriniz.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());

        field.setText("metro");
        // With text entered, SearchActivity gets it in the search extra and the search bar hides
        // again.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppHost.settle();
        Intent search = shadowOf(main).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("metro", search.getStringExtra("search"));
        assertFalse(bar.isShown());
    }

    @Test
    public void offlineStartShowsNoConnectionClosesCleanlyAndItsButtonOpensHomeOnceOnline() throws Exception {
        // The test server is obtained here, before connectivity is switched off.
        AppHost.server();
        NewsScreensTest.online(false);
        // A first activity is started offline and then paused, stopped and destroyed, so closing
        // it while offline must not throw.
        ActivityController<MainActivity> left = Robolectric.buildActivity(MainActivity.class, intent()).setup();
        AppHost.settle();
        left.pause().stop().destroy();

        // A second offline start must show the no-connection view with no fragment in
        // contentFrame.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent()).setup().get();
        AppHost.settle();
        assertTrue(main.findViewById(R.id.tv_no_connection).isShown());
        assertNull(content(main));

        NewsScreensTest.online(true);
        // Once connectivity is back, the retry button hides the no-connection view.
        tap(main.findViewById(R.id.bt_connection));
        assertFalse(main.findViewById(R.id.no_connection).isShown());
        // The looper is advanced 1.5 s so delayed work posted by the retry runs; only then are the
        // dismissed dialog and the home fragment checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        AppHost.settle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(AppConstants.FRAGMENT_TAG.HOME_FRAGMENT, content(main).getTag());
        assertTrue(AppHost.texts(main.findViewById(R.id.contentFrame)).contains("Merkez Bankası politika faizini sabit tuttu"));
    }

    @Test
    public void foregroundAndBackgroundAreLogged() {
        // ANDROID_ID is fixed so the userId in each log body is predictable.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "cihaz-1");
        // Logs stay on the server from earlier activity runs, so only the two entries after this
        // count are compared.
        int before = AppHost.server().logs().size();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, intent()).setup();
        AppHost.settle();
        main.userLeaving();
        AppHost.settle();
        // Start-up logs isIn true and userLeaving logs isIn false, with all other fields the same.
        assertEquals(List.of("{\"operatingSystem\":\"1\",\"userId\":\"cihaz-1\",\"applicationId\":\"1\",\"isIn\":true}",
                        "{\"operatingSystem\":\"1\",\"userId\":\"cihaz-1\",\"applicationId\":\"1\",\"isIn\":false}"),
                AppHost.server().logs().subList(before, before + 2));
    }

    @Test
    public void homeOpenedOfflineShowsTheFeedItsViewModelHoldsOnRetry() {
        MainActivity main = main();
        NewsScreensTest.online(false);
        // The logo rebuilds home while offline, so its own no-connection view shows inside the
        // fragment rather than the activity's.
        tap(main.findViewById(R.id.sysarex_logo));
        View home = content(main).getView();
        assertTrue(home.findViewById(R.id.no_connection).isShown());
        NewsScreensTest.online(true);
        // Retrying in the same fragment must show the feed headline without starting the activity
        // again.
        tap(home.findViewById(R.id.bt_connection));
        assertFalse(home.findViewById(R.id.no_connection).isShown());
        assertTrue(AppHost.texts(home).contains("Merkez Bankası politika faizini sabit tuttu"));
    }
}
