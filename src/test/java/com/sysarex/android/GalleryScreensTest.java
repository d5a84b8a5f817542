/*
 * Checks the photo gallery list and detail, the sport page and the settings screen, each started
 * through AppHost against the stub server. drawerRow opens a drawer entry by its shown title and
 * is also used by AuthorsTest. refresh runs what a pull-to-refresh ends in. The tests that need a
 * missing network switch NewsScreensTest.online off and on; the one that needs a failing service
 * points server.url at an address the stub does not serve and restores it in a finally block.
 */
package com.sysarex.android;

import static com.sysarex.android.NewsScreensTest.online;
import static com.sysarex.android.NewsScreensTest.tap;
import static com.sysarex.android.NewsScreensTest.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.common.library.data.model.sysarex.SporCategoryModel;
import com.common.library.util.Resource;
import com.google.android.material.navigation.NavigationView;
import com.sysarex.android.helper.SettingsPreferencesHelper;
import com.sysarex.android.ui.spor.SporViewModel;
import com.sysarex.android.view.activity.MainActivity;
import com.sysarex.android.view.activity.NotificationsActivity;
import com.sysarex.android.view.activity.SettingsActivity;
import com.sysarex.android.view.activity.galeryActivty.PhotoGalleryDetailActivity;
import com.sysarex.android.view.fragment.SporFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.lang.reflect.Field;
import java.util.List;

/** Photo galleries, the sport page and settings, reached from the drawer. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp-normal")
public class GalleryScreensTest {

    @Test
    public void drawerPhotoGalleryShowsPagerStripAndRowsThatOpenAGallery() {
        Activity main = drawerRow(AppHost.launch(MainActivity.class, new Intent()), "Foto Galeri");
        View list = main.findViewById(R.id.rec_gallery_list);
        List<String> texts = AppHost.texts(list);
        // The texts include the pager strip's labels and titles from both the strip and the rows,
        // all read from the stub's gallery data.
        assertTrue(texts.toString(), texts.containsAll(List.of("1", "2", "Popüler", "Baharın en güzel kareleri", "Tarihi yarımadada bir gün")));
        assertEquals("Foto Galeri", ((TextView) main.findViewById(R.id.tv_category)).getText().toString());
        assertEquals(View.VISIBLE, main.findViewById(R.id.category_bar).getVisibility());

        // A drag on the pager turns pull-to-refresh off; a drag that ends in a cancel instead of a
        // lift turns it on again.
        View pager = main.findViewById(R.id.Galleryviewpager);
        // Each pair is an action and an x coordinate, dispatched at y 100 with both times 0. The
        // drag runs from x 10 to 110 and ends in ACTION_CANCEL rather than ACTION_UP.
        for (int[] e : new int[][]{{MotionEvent.ACTION_DOWN, 10}, {MotionEvent.ACTION_MOVE, 60}, {MotionEvent.ACTION_MOVE, 110}, {MotionEvent.ACTION_CANCEL, 110}}) {
            pager.dispatchTouchEvent(MotionEvent.obtain(0, 0, e[0], e[1], 100, 0));
        }
        assertTrue(main.findViewById(R.id.swp_gallery_page).isEnabled());

        // A refresh reloads the list; the rows must still be present afterwards.
        refresh(main.findViewById(R.id.swp_gallery_page));
        assertTrue(AppHost.texts(list).contains("Tarihi yarımadada bir gün"));

        tap(withText(list, "Tarihi yarımadada bir gün"));
        // Tapping a row starts PhotoGalleryDetailActivity; AppHost.next launches that intent,
        // which carries the gallery's id as "photoId".
        Activity detail = AppHost.next(main);
        assertEquals(PhotoGalleryDetailActivity.class, detail.getClass());
        assertEquals("7002", detail.getIntent().getStringExtra("photoId"));
    }

    /**
     * The shorter 640dp screen leaves the last row off screen at first, so the jump below has to
     * bind a row that was not laid out.
     */
    @Test
    @Config(qualifiers = "w400dp-h640dp-normal")
    public void galleryRowsShowTheirContentWhenTheListJumpsToItsEnd() {
        RecyclerView list = drawerRow(AppHost.launch(MainActivity.class, new Intent()), "Foto Galeri").findViewById(R.id.rec_gallery_list);
        // scrollToPosition jumps without scrolling through the rows in between; settle lets the
        // layout pass run.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        AppHost.settle();
        // The last laid-out child is the last row; its only visible text must be its title, so the
        // row was bound after the jump.
        assertEquals(List.of("Tarihi yarımadada bir gün"), AppHost.texts(list.getChildAt(list.getChildCount() - 1)));
    }

    @Test
    public void galleryOfflineRetriesAndShowsTheServiceErrorDialog() {
        String url = AppHost.server().url();
        Activity main = AppHost.launch(MainActivity.class, new Intent());
        // Turning the network off before opening the gallery shows its no-connection view instead
        // of loading.
        online(false);
        drawerRow(main, "Foto Galeri");
        assertEquals(View.VISIBLE, main.findViewById(R.id.no_connection_gallery).getVisibility());
        online(true);
        // With the network back but the app pointed at an address the stub does not serve, the
        // retry passes the network check yet its request fails.
        System.setProperty("server.url", "http://127.0.0.1:1");
        try {
            main.findViewById(R.id.bt_connection).performClick();
            AppHost.settle();
        } finally {
            System.setProperty("server.url", url);
        }
        assertEquals(View.GONE, main.findViewById(R.id.no_connection_gallery).getVisibility());
        // The failed request hides the no-connection view and shows an alert dialog instead.
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        // After the address is restored, a refresh loads the list normally.
        refresh(main.findViewById(R.id.swp_gallery_page));
        assertTrue(AppHost.texts(main.findViewById(R.id.rec_gallery_list)).contains("Baharın en güzel kareleri"));
    }

    @Test
    public void galleryDetailPagesPhotosWithCounterCaptionAndShare() {
        String url = AppHost.server().url();
        Activity detail = AppHost.launch(PhotoGalleryDetailActivity.class, new Intent().putExtra("photoId", "7002"));
        View page = detail.findViewById(R.id.contentPhotoDetail);
        List<String> texts = AppHost.texts(page);
        // The counter shows the photo's position from 1 and the photo count: index 0 of 3 photos
        // reads "1 / 3".
        assertTrue(texts.toString(), texts.containsAll(List.of("Tarihi yarımadada bir gün", "1 / 3", "Meydan henüz sakinken.")));
        ((ViewPager) detail.findViewById(R.id.viewpagerPhotoGallery)).setCurrentItem(1);
        texts = AppHost.texts(page);
        assertTrue(texts.toString(), texts.containsAll(List.of("2 / 3", "Baharat kokuları arasında.")));

        detail.findViewById(R.id.bt_share).performClick();
        Intent share = shadowOf(detail).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // The share text is a space, the gallery title, a space, then the image URL built from the
        // stub's url and the gallery id.
        assertEquals(" Tarihi yarımadada bir gün " + url + "/img/galeri/7002.png", share.getStringExtra(Intent.EXTRA_TEXT));

        online(false);
        // A detail started while offline shows its connection view; retrying once online loads
        // gallery 7001 from its first photo.
        Activity offline = AppHost.launch(PhotoGalleryDetailActivity.class, new Intent().putExtra("photoId", "7001"));
        assertEquals(View.VISIBLE, offline.findViewById(R.id.rl_connection).getVisibility());
        online(true);
        offline.findViewById(R.id.bt_connection).performClick();
        AppHost.settle();
        assertTrue(AppHost.texts(offline.findViewById(R.id.contentPhotoDetail)).containsAll(List.of("Baharın en güzel kareleri", "1 / 3")));
    }

    @Test
    public void drawerSporShowsSportFeedLiveScoreAndStandings() {
        FragmentActivity main = (FragmentActivity) drawerRow(AppHost.launch(MainActivity.class, new Intent()), "Spor");
        Fragment spor = main.getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        assertEquals(SporFragment.class, spor.getClass());
        View list = main.findViewById(R.id.main_home_page_list);
        assertTrue(AppHost.texts(list).toString(), AppHost.texts(list).contains("Derbide gol sesi çıkmadı: 0-0"));
        assertEquals("Spor", ((TextView) main.findViewById(R.id.tv_category)).getText().toString());
        // The category list is read from the SporViewModel kept for the fragment, which must hold
        // a Success whose first category is "Futbol".
        Resource<SporCategoryModel> categories = new ViewModelProvider(spor).get(SporViewModel.class).getCategoryList().getValue();
        assertEquals("Futbol", ((Resource.Success<SporCategoryModel>) categories).getData().getData().get(0).getTitle());

        main.findViewById(R.id.sporFragmentLiveScore).performClick();
        // The live-score button starts its intent through the application, so the intent is taken
        // from the application's shadow, not the activity's.
        Intent live = shadowOf(main.getApplication()).getNextStartedActivity();
        assertEquals(Uri.parse("https://m.sysarex.com.tr/canli-skor/"), live.getData());

        // The standings button shows the navigation menu. Choosing football shows a WebView with a
        // fixed address and leaves the feed INVISIBLE, and the title icon restores the feed and
        // hides the WebView with GONE.
        main.findViewById(R.id.tv_puan_durumu).performClick();
        NavigationView menu = main.findViewById(R.id.nav_view);
        assertEquals(View.VISIBLE, menu.getVisibility());
        menu.getMenu().performIdentifierAction(R.id.futbol, 0);
        WebView web = main.findViewById(R.id.web_view_spor);
        assertEquals(View.VISIBLE, web.getVisibility());
        assertEquals(View.INVISIBLE, list.getVisibility());
        assertEquals("https://sporapi.turkmedya.com.tr/home/iframe", shadowOf(web).getLastLoadedUrl());
        main.findViewById(R.id.iv_icon_title).performClick();
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.GONE, web.getVisibility());
    }

    @Test
    public void drawerSettingsStoresTextSizeAndNotificationSwitch() {
        Activity main = AppHost.launch(MainActivity.class, new Intent());
        main.findViewById(R.id.img_settings).performClick();
        Activity settings = AppHost.next(main);
        assertEquals(SettingsActivity.class, settings.getClass());
        ((RadioGroup) settings.findViewById(R.id.rg_text_size)).check(R.id.rb_text_size_22);
        settings.findViewById(R.id.sw_notification_all).performClick();
        SettingsPreferencesHelper stored = new SettingsPreferencesHelper();
        assertEquals("22", stored.getTextSize());
        // One click turns the switch off, so it starts on for a new install.
        assertEquals("false", stored.getNotificationAll());
        settings.findViewById(R.id.tv_notification_topics).performClick();
        assertEquals(NotificationsActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        // The back button finishes SettingsActivity.
        settings.findViewById(R.id.bt_back).performClick();
        assertTrue(settings.isFinishing());

        // A new SettingsActivity shows the stored values, so it reads them on creation.
        Activity again = AppHost.launch(SettingsActivity.class, new Intent());
        assertEquals(R.id.rb_text_size_22, ((RadioGroup) again.findViewById(R.id.rg_text_size)).getCheckedRadioButtonId());
        assertEquals(false, ((CompoundButton) again.findViewById(R.id.sw_notification_all)).isChecked());
    }

    static <T extends Activity> T drawerRow(T main, String title) {
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        // Opens the drawer without animation and settles, so the rows are laid out and visible
        // before the title is looked for.
        drawer.openDrawer(GravityCompat.START, false);
        AppHost.settle();
        tap(withText(drawer, title));
        // Returns the same activity so callers can open a drawer entry and use the result in one
        // expression.
        return main;
    }

    /** What a pull on the list ends in: the layout's refresh listener. */
    static void refresh(SwipeRefreshLayout swipe) {
        // Reads SwipeRefreshLayout's private listener field by reflection and calls its onRefresh
        // directly. A missing field or failed access surfaces as an IllegalStateException.
        try {
            Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
            listener.setAccessible(true);
            ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // settle lets the reload's response reach the views before the caller checks them.
        AppHost.settle();
    }
}
