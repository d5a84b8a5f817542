/*
 * Robolectric tests for the TV programme list, archive, programme detail, video category pages and
 * video detail screen. They navigate through the Tv helpers and AppHost, and read screens as text
 * lists. Paging is checked by flinging lists to their end and comparing item counts. Video taps
 * are checked by the intent that starts CyveVoDetailVideoActivity for result.
 */
package com.cyvevo.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvevo.android.activity.CyveVoDetailVideoActivity;
import com.cyvevo.android.activity.MainActivity;
import com.cyvevo.android.fragment.CyveVoCategoryDetailPageFragment;
import com.cyvevo.android.fragment.CyveVoProgramDetailFragment;
import com.cyvevo.android.helper.ExoPlayerVideoHandler;
import com.sysarex.android.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** Programmes, archive, programme detail, video category lists and the video detail. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class TvProgramsTest {

    /** The video detail that the activity started last: for result 15, with the video's id. */
    private static void assertOpensVideo(Activity from, int id) {
        // Robolectric queues started activities, and this call takes the next one, so repeated
        // checks see successive starts.
        ShadowActivity.IntentForResult started = shadowOf(from).getNextStartedActivityForResult();
        assertEquals(CyveVoDetailVideoActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(15, started.requestCode);
        assertEquals(id, started.intent.getIntExtra("id", 0));
    }

    @Test
    public void programmesShowTheirCardsAndOpenTheDetail() {
        MainActivity main = Tv.launchMain();
        Tv.drawerRow(main, "Programlar");
        View page = Tv.top(main).getView();
        // The page title comes first, followed by the two programmes in server order.
        assertEquals(List.of("Programlar", "Ana Haber", "Gündem Masası"), AppHost.texts(page).subList(0, 3));
        // The first programme card's image has been loaded into its view.
        assertNotNull(((ImageView) page.findViewById(R.id.iv_program_item)).getDrawable());
        // Tapping a programme card replaces the page with that programme's detail.
        Tv.tap(page, "Gündem Masası");
        assertTrue(Tv.top(main) instanceof CyveVoProgramDetailFragment);
        assertTrue(AppHost.texts(Tv.top(main).getView()).contains("Uzman konuklarla haftanın tartışmalı başlıkları."));
    }

    @Test
    public void archiveShowsArchivedProgrammesAndOpensTheDetail() {
        MainActivity main = Tv.launchMain();
        Tv.drawerRow(main, "Arşiv");
        List<String> archive = AppHost.texts(Tv.top(main).getView());
        // Archived programmes appear, and the running programme "Ana Haber" does not.
        assertTrue(archive.containsAll(List.of("Kültür Yolculuğu", "Geçmişin İzinde")));
        assertFalse(archive.contains("Ana Haber"));
        // The last archived programme has no image: its reused card shows none.
        RecyclerView archived = main.findViewById(R.id.recycler_program);
        assertNull(((ImageView) Tv.row(archived, "Radyo Günleri").findViewById(R.id.iv_program_item)).getDrawable());
        // The list is scrolled back to the top because Tv.tap only searches shown views, and
        // "Geçmişin İzinde" is near the top.
        archived.scrollToPosition(0);
        AppHost.settle();
        Tv.tap(Tv.top(main).getView(), "Geçmişin İzinde");
        assertTrue(AppHost.texts(Tv.top(main).getView()).contains("Arşiv görüntüleriyle yakın tarih."));
        // Without recommendations the detail has three sections; its episode still shows under its header.
        RecyclerView list = main.findViewById(R.id.rec_programlist);
        // The last adapter position holds the episode row. It is scrolled into view so its holder
        // exists.
        int last = list.getAdapter().getItemCount() - 1;
        list.scrollToPosition(last);
        AppHost.settle();
        View episode = list.findViewHolderForAdapterPosition(last).itemView;
        assertTrue(AppHost.texts(episode).contains("Geçmişin İzinde: İlk televizyon yayını"));
        // Tapping the episode opens its video for result, with id 1010.
        episode.performClick();
        assertOpensVideo(main, 1010);
    }

    @Test
    public void programmeDetailShowsItsPartsAndLoadsMoreEpisodesAsItScrolls() {
        MainActivity main = Tv.launchMain();
        // Opens the programme from the home programme strip rather than from the drawer.
        Tv.tap(main.findViewById(R.id.rec_home_programs), "Ana Haber");
        RecyclerView list = main.findViewById(R.id.rec_programlist);
        // The list opens with the programme title, its description, the latest episode's title and
        // date, then the recommendations header.
        assertEquals(List.of("Ana Haber", "Günün öne çıkan gelişmeleri her akşam saat 19.00'da.", "Ana Haber - 14 Mayıs 2024", "14.05.2024", "Önerilen Videolar"),
                AppHost.texts(list).subList(0, 5));
        // Tv.row scrolls until the episodes header is found further down the list.
        assertNotNull(Tv.row(list, "Tüm Bölümler"));
        int firstPage = list.getAdapter().getItemCount();
        Tv.scrollToEnd(list);
        // Reaching the end of the list loads one more page that adds 4 rows.
        assertEquals(firstPage + 4, list.getAdapter().getItemCount());
        // An episode from the loaded page opens its video, id 1130.
        Tv.tap(list, "Ana Haber - 12 Nisan 2024");
        assertOpensVideo(main, 1130);
        // The page that marks the end adds no section, and the episodes keep their own header.
        assertNotNull(Tv.row(list, "Tüm Bölümler"));
    }

    @Test
    public void videoCategoryPagesFromTheTvHomeAndTheNewsDrawer() {
        MainActivity main = Tv.launchMain();
        Tv.tap(Tv.section(main, "Gündem"), "Tüm videolar");
        // The category page's first text is the category name.
        assertEquals("Gündem", AppHost.texts(Tv.top(main).getView()).get(0));
        RecyclerView list = main.findViewById(R.id.rec_category_detail);
        // As with search, 30 items on the first page plus 3 after the last fling gives 33.
        assertEquals(30, list.getAdapter().getItemCount());
        Tv.scrollToEnd(list);
        assertEquals(33, list.getAdapter().getItemCount());
        // Rows open their video for result with the same request code as elsewhere.
        Tv.row(list, "Ana Haber - 14 Mayıs 2024").performClick();
        assertOpensVideo(main, 1001);

        // The news drawer's row shows the same page in the news screen.
        FragmentActivity news = AppHost.launch(com.sysarex.android.view.activity.MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), com.sysarex.android.view.activity.MainActivity.class));
        ((DrawerLayout) news.findViewById(com.sysarex.android.R.id.drawer_layout)).openDrawer(GravityCompat.START, false);
        AppHost.settle();
        // Tv.row finds the row, and Tv.tap then clicks the nearest listening view inside it.
        Tv.tap(Tv.row(news.findViewById(com.sysarex.android.R.id.rec_navg_list), "Video Galeri"), "Video Galeri");
        Fragment page = news.getSupportFragmentManager().findFragmentById(com.sysarex.android.R.id.contentFrame);
        assertTrue(page instanceof CyveVoCategoryDetailPageFragment);
        // Here the page is titled "Video Galeri" and lists a different first video than the
        // "Gündem" page.
        assertEquals(List.of("Video Galeri", "Ana Haber - 12 Mayıs 2024"), AppHost.texts(page.getView()).subList(0, 2));
        Tv.tap(page.getView(), "Ana Haber - 12 Mayıs 2024");
        assertOpensVideo(news, 1003);
    }

    @Test
    public void videoDetailPlaysWithItsInfoShareLinkMoreVideosAndFullScreen() {
        MainActivity main = Tv.launchMain();
        Tv.tap(Tv.section(main, "Ana Haber"), "İzle");
        // Peeking leaves the start queued for AppHost.next, which opens the detail screen.
        assertEquals(15, shadowOf(main).peekNextStartedActivityForResult().requestCode);
        Activity detail = AppHost.next(main);
        View screen = detail.getWindow().getDecorView();
        List<String> texts = AppHost.texts(screen);
        // The slice starts at "Geri" because the decor view can hold other texts before the
        // screen's own header.
        int back = texts.indexOf("Geri");
        assertEquals(List.of("Geri", "Cyvevo TV", "Paylaş", "Ana Haber - 14 Mayıs 2024", "Metro hattında test sürüşleri, faiz kararı ve hava durumu.", "Diğer Bölümler"),
                texts.subList(back, back + 6));
        String server = AppHost.server().url();
        // The player switches to this video's file and starts playing.
        assertEquals(server + "/media/video/tv-1001.mp4", ExoPlayerVideoHandler.mPlayer.getCurrentMediaItem().playbackProperties.uri.toString());
        assertTrue(ExoPlayerVideoHandler.mPlayer.getPlayWhenReady());
        Tv.tap(screen, "Paylaş");
        Intent chooser = shadowOf(detail).getNextStartedActivity();
        // The share chooser wraps a send intent whose text is the video's web address.
        assertEquals(server + "/tv/ana-haber-14-mayis-1001", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));

        RecyclerView more = detail.findViewById(R.id.rec_more_videos);
        // The more-videos list starts with 10 rows and holds 32 after flinging to its end.
        assertEquals(10, more.getAdapter().getItemCount());
        Tv.scrollToEnd(more);
        assertEquals(32, more.getAdapter().getItemCount());
        // Picking another episode refreshes the description and reloads the player with that
        // video's file.
        Tv.row(more, "Ana Haber - 13 Mayıs 2024").performClick();
        AppHost.settle();
        assertTrue(AppHost.texts(screen).contains("İhracat rekoru ve yaz tatili takvimi."));
        assertEquals(server + "/media/video/tv-1002.mp4", ExoPlayerVideoHandler.mPlayer.getCurrentMediaItem().playbackProperties.uri.toString());

        View frame = detail.findViewById(R.id.frame_detail_video);
        // The controls hide a few seconds after the player starts; a user taps the video for them.
        ExoPlayerVideoHandler.mPlayerView.showController();
        // Full screen moves the player view into a dialog, and back returns it to the detail
        // frame.
        Tv.tap(frame, "Tam ekran");
        Dialog fullScreen = ShadowDialog.getLatestDialog();
        assertTrue(fullScreen.isShowing());
        fullScreen.onBackPressed();
        assertSame(frame, ExoPlayerVideoHandler.mPlayerView.getParent());
        // "Geri" finishes the detail screen.
        Tv.tap(screen, "Geri");
        assertTrue(detail.isFinishing());
        // Back on the main screen, the live stream's player takes the handler back.
        shadowOf(main).receiveResult(detail.getIntent(), Activity.RESULT_CANCELED, null);
        // The shared handler's player view must again be the live frame's view, not the detail
        // screen's.
        assertSame(main.findViewById(R.id.player_view_live), ExoPlayerVideoHandler.mPlayerView);
    }
}
