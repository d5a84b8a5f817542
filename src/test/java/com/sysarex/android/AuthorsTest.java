/*
 * Drives MainActivity through AppHost against the stub server to check the authors' screens: the
 * category chips and their sections, a column's detail page with its share intents, an author's
 * list of all articles, and the podcast players inside rows. Each test either launches
 * MainActivity with an extra or opens the drawer's "Yazarlar" row through
 * GalleryScreensTest.drawerRow, then finds views by their shown text and taps them with
 * NewsScreensTest.withText and tap. Tests that change the stub's data or the system property
 * server.url put them back in a finally block, because AppHost keeps one stub server for every
 * test in the run.
 */
package com.sysarex.android;

import static com.sysarex.android.GalleryScreensTest.drawerRow;
import static com.sysarex.android.NewsScreensTest.tap;
import static com.sysarex.android.NewsScreensTest.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;
import com.sysarex.android.ui.authors.allArticles.AuthorAllArticlesFragment;
import com.sysarex.android.ui.authors.detail.AuthorDetailFragment;
import com.sysarex.android.ui.authors.home.AuthorsFragment;
import com.sysarex.android.view.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.net.InetSocketAddress;
import java.util.List;

/** The authors' pages, reached from the drawer or from a launch for one column. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp-normal")
public class AuthorsTest {

    @Test
    public void drawerAuthorsShowsChipsFirstChosenAndEachChipsSections() {
        // The first chip is the chosen one on arrival, so the list already holds the sections of
        // "Bugün Yazanlar".
        FragmentActivity main = authors();
        assertEquals(AuthorsFragment.class, shown(main).getClass());
        // AppHost.texts keeps layout order, so comparing with equals also checks the order of the
        // chips, not only that they are there.
        assertEquals(List.of("Bugün Yazanlar", "Tüm Yazarlar", "Podcastler"), AppHost.texts(main.findViewById(R.id.recyclerAuthorCategoryList)));
        List<String> today = AppHost.texts(list(main));
        // containsAll is used because the list also holds other texts, such as buttons; passing
        // the whole list as the message shows what was there when the check fails.
        assertTrue(today.toString(), today.containsAll(List.of("Günün Yazarları", "Ayşe Kaya", "Şehirlerin hafızası",
                "Mehmet Demir", "Sysarex Yazarları", "Zeynep Arslan", "Sysarex Web Yazarları")));

        // Tapping another chip replaces the list's contents, so the column title from the first
        // chip must no longer appear.
        tap(withText(main.findViewById(R.id.recyclerAuthorCategoryList), "Tüm Yazarlar"));
        List<String> all = AppHost.texts(list(main));
        assertTrue(all.toString(), all.containsAll(List.of("Tüm Yazarlar", "Ayşe Kaya", "Zeynep Arslan")));
        assertTrue(all.toString(), !all.contains("Şehirlerin hafızası"));

        tap(withText(main.findViewById(R.id.recyclerAuthorCategoryList), "Podcastler"));
        List<String> podcasts = AppHost.texts(list(main));
        assertTrue(podcasts.toString(), podcasts.containsAll(List.of("Şehirlerin hafızası", "Ekonomide yeni dönemin ipuçları", "Dijital çağda okumak")));
        // The podcast chip lists only some columns; "Tasarruf neden zor?" is a column by the same
        // author that has no place here.
        assertTrue(podcasts.toString(), !podcasts.contains("Tasarruf neden zor?"));

        // Tapping a podcast row's title opens that column's detail page in contentFrame, with the
        // column's id passed as the "columnId" argument.
        tap(withText(list(main), "Ekonomide yeni dönemin ipuçları"));
        assertEquals(AuthorDetailFragment.class, shown(main).getClass());
        assertEquals("9003", shown(main).getArguments().getString("columnId"));
    }

    @Test
    public void sectionOfATypeTheAppDoesNotKnowIsLeftOutOfTheList() {
        // put returns the data it replaces, which is kept here so the finally block can restore it
        // for the other tests. The single category lists "Röportajlar" between the two known
        // section types.
        JsonElement categories = AppHost.server().put("authorCategories", JsonParser.parseString(
                "[{\"cId\":\"1\",\"title\":\"Bugün Yazanlar\",\"slug\":\"bugun\",\"sections\":[\"AuthorOfDay\",\"Röportajlar\",\"AuthorOfInternetDay\"]}]"));
        try {
            List<String> today = AppHost.texts(list(authors()));
            assertTrue(today.toString(), today.containsAll(List.of("Ayşe Kaya", "Mehmet Demir", "Zeynep Arslan")));
            // The column that the unknown section would have shown must be absent, while the rows
            // of both known sections are still present.
            assertTrue(today.toString(), !today.contains("Mahalle kültürü geri döner mi?"));
        } finally {
            AppHost.server().put("authorCategories", categories);
        }
    }

    /**
     * A second local server stands between the app and the stub, so one flag can switch the
     * category request between working and failing.
     */
    @Test
    public void categoryErrorShowsErrorPageWhoseRetryLoadsTheChips() throws Exception {
        String url = AppHost.server().url();
        // The flag is a one-element array so the handler lambda, which needs an effectively final
        // variable, still sees later changes.
        boolean[] down = {false};
        HttpServer gate = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // While up, every request gets a 307 to the same path on the stub, which keeps the method
        // and query. While down, it gets a 503 with no body (length -1).
        gate.createContext("/", ex -> {
            if (down[0]) {
                ex.sendResponseHeaders(503, -1);
            } else {
                ex.getResponseHeaders().add("Location", url + ex.getRequestURI());
                ex.sendResponseHeaders(307, -1);
            }
            ex.close();
        });
        gate.start();
        // Port 0 at create lets the system pick a free port, read back here. AppHost.server() sets
        // server.url only when it first starts the stub, so launch leaves this address in place.
        System.setProperty("server.url", "http://127.0.0.1:" + gate.getAddress().getPort());
        try {
            // The gate is up while MainActivity starts, so only the later authors request fails.
            FragmentActivity main = AppHost.launch(MainActivity.class, new Intent());
            down[0] = true;
            drawerRow(main, "Yazarlar");
            View page = shown(main).getView();
            assertTrue(AppHost.texts(page).toString(), AppHost.texts(page).containsAll(List.of("Bir hata oluştu.", "Tekrar dene")));
            // On an error the chip list stays empty rather than showing stale or partial chips.
            assertEquals(List.of(), AppHost.texts(main.findViewById(R.id.recyclerAuthorCategoryList)));

            // With the gate passing requests again, "Tekrar dene" must both clear the error text
            // and load the chips and the first chip's rows.
            down[0] = false;
            tap(withText(page, "Tekrar dene"));
            assertTrue(!AppHost.texts(page).contains("Bir hata oluştu."));
            assertEquals(List.of("Bugün Yazanlar", "Tüm Yazarlar", "Podcastler"), AppHost.texts(main.findViewById(R.id.recyclerAuthorCategoryList)));
            assertTrue(AppHost.texts(list(main)).contains("Mehmet Demir"));
        } finally {
            // Restores the stub's address and stops the gate even if an assertion failed, so later
            // tests reach the stub directly.
            System.setProperty("server.url", url);
            gate.stop(0);
        }
    }

    @Test
    public void launchForAColumnShowsItsDetailShareBarOtherArticlesAndAllArticles() {
        String url = AppHost.server().url();
        // The "authorDetailColumnId" extra makes MainActivity open that column's detail page
        // directly instead of the home page.
        FragmentActivity main = AppHost.launch(MainActivity.class, new Intent().putExtra("authorDetailColumnId", "9001"));
        assertEquals(AuthorDetailFragment.class, shown(main).getClass());
        View page = shown(main).getView();
        List<String> texts = AppHost.texts(page);
        assertTrue(texts.toString(), texts.containsAll(List.of("Ayşe Kaya", "Şehirlerin hafızası", "14.05.2024", "Mahalle kültürü geri döner mi?")));

        // The shared link is the stub's url followed by the column's path. Each share button must
        // place this exact text in its intent.
        String fullPath = url + "/yazarlar/ayse-kaya/sehirlerin-hafizasi-9001";
        page.findViewById(R.id.share_common).performClick();
        // The share buttons start a chooser, so the intent with the text is read from its
        // EXTRA_INTENT. getNextStartedActivity removes what it returns, so each click's check sees
        // only its own intent.
        Intent share = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(fullPath, share.getStringExtra(Intent.EXTRA_TEXT));
        page.findViewById(R.id.share_whatsapp).performClick();
        share = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("com.whatsapp", share.getPackage());
        assertEquals(fullPath, share.getStringExtra(Intent.EXTRA_TEXT));
        page.findViewById(R.id.share_twitter).performClick();
        // The Twitter button starts no chooser; it opens a tweet address whose text parameter is
        // the link encoded with Uri.encode.
        assertEquals("https://twitter.com/intent/tweet?text=" + Uri.encode(fullPath), shadowOf(main).getNextStartedActivity().getDataString());

        // "Oku" in a row of other articles replaces the page with that column's detail, here 9002,
        // whose own list of other articles then includes 9001.
        tap(withText(row(page.findViewById(R.id.recycler_news_others), "Mahalle kültürü geri döner mi?"), "Oku"));
        assertEquals("9002", shown(main).getArguments().getString("columnId"));
        texts = AppHost.texts(shown(main).getView());
        assertTrue(texts.toString(), texts.containsAll(List.of("Ayşe Kaya", "Mahalle kültürü geri döner mi?", "07.05.2024", "Şehirlerin hafızası")));

        tap(withText(shown(main).getView(), "Tüm yazıları"));
        assertEquals(AuthorAllArticlesFragment.class, shown(main).getClass());
        // The all-articles page gets "301" as its "columnId", not the 9002 of the page it was
        // opened from.
        assertEquals("301", shown(main).getArguments().getString("columnId"));
    }

    @Test
    public void authorRowOpensAllArticlesWhoseReadOpensTheColumn() {
        FragmentActivity main = authors();
        // "Tüm yazıları" on an author's row opens the all-articles page for that author only, so
        // another author's column title must be absent.
        tap(withText(row(list(main), "Mehmet Demir"), "Tüm yazıları"));
        assertEquals(AuthorAllArticlesFragment.class, shown(main).getClass());
        View page = shown(main).getView();
        List<String> texts = AppHost.texts(page);
        assertTrue(texts.toString(), texts.containsAll(List.of("Mehmet Demir", "Ekonomide yeni dönemin ipuçları", "14.05.2024", "Tasarruf neden zor?", "30.04.2024")));
        assertTrue(texts.toString(), !texts.contains("Şehirlerin hafızası"));

        // "Oku" on an article row opens that column's detail page.
        tap(withText(row(page.findViewById(R.id.recArticles), "Tasarruf neden zor?"), "Oku"));
        assertEquals(AuthorDetailFragment.class, shown(main).getClass());
        assertTrue(AppHost.texts(shown(main).getView()).containsAll(List.of("Mehmet Demir", "Tasarruf neden zor?")));
    }

    @Test
    public void podcastRowsPlayOneAtATimeWithTheirTimeAndPauseOnLeavingAndKeepThePlayerOnReturn() {
        FragmentActivity main = authors();
        tap(withText(main.findViewById(R.id.recyclerAuthorCategoryList), "Podcastler"));
        View first = row(list(main), "Şehirlerin hafızası");
        // "Dinle" shows the row's player. The remaining time 03:05 is 185 seconds, the same value
        // the media URL carries as time=185.
        withText(first, "Dinle").performClick();
        PlayerView firstView = first.findViewById(R.id.playerView);
        assertEquals(View.VISIBLE, firstView.getVisibility());
        assertEquals("03:05", ((TextView) firstView.findViewById(R.id.exo_tv_remaining_time)).getText().toString());
        Player firstPlayer = firstView.getPlayer();
        assertEquals(AppHost.server().url() + "/media/podcast/9001.mp3?time=185",
                firstPlayer.getCurrentMediaItem().playbackProperties.uri.toString());
        assertTrue(firstPlayer.getPlayWhenReady());
        // settle lets the player's preparation and any posted work finish before the second row is
        // started.
        AppHost.settle();

        View second = row(list(main), "Ekonomide yeni dönemin ipuçları");
        withText(second, "Dinle").performClick();
        PlayerView secondView = second.findViewById(R.id.playerView);
        // The second column's 04:00 is 240 seconds. Starting it must, after settle, stop the first
        // player (STATE_IDLE), hide its view and bring back its "Dinle" button.
        assertEquals("04:00", ((TextView) secondView.findViewById(R.id.exo_tv_remaining_time)).getText().toString());
        AppHost.settle();
        Player secondPlayer = secondView.getPlayer();
        assertEquals(Player.STATE_IDLE, firstPlayer.getPlaybackState());
        assertEquals(View.GONE, row(list(main), "Şehirlerin hafızası").findViewById(R.id.playerView).getVisibility());
        assertTrue(withText(row(list(main), "Şehirlerin hafızası"), "Dinle") != null);
        assertTrue(secondPlayer.getPlayWhenReady());

        // Leaving a row for a detail page only pauses the player: playWhenReady turns false, and
        // the remaining time is read so it can be compared on return.
        tap(withText(row(list(main), "Ekonomide yeni dönemin ipuçları"), "Oku"));
        assertEquals(AuthorDetailFragment.class, shown(main).getClass());
        assertTrue(!secondPlayer.getPlayWhenReady());
        String left = ((TextView) secondView.findViewById(R.id.exo_tv_remaining_time)).getText().toString();

        // The drawer's closing animation does not run under the host.
        ((DrawerLayout) main.findViewById(R.id.drawer_layout)).closeDrawer(GravityCompat.START, false);
        // Back pops the detail page. After settle the row must show the same Player instance with
        // the same remaining time, so the paused player is kept across the visit.
        main.onBackPressed();
        AppHost.settle();
        PlayerView back = row(list(main), "Ekonomide yeni dönemin ipuçları").findViewById(R.id.playerView);
        assertEquals(View.VISIBLE, back.getVisibility());
        assertEquals(secondPlayer, back.getPlayer());
        assertEquals(left, ((TextView) back.findViewById(R.id.exo_tv_remaining_time)).getText().toString());
    }

    @Test
    public void columnAndOtherArticlePodcastsPlayOneAtATimeAndStopOnLeaving() {
        // The column's own player on the detail page and the players in its other-article rows
        // follow the same one-at-a-time rule.
        FragmentActivity main = AppHost.launch(MainActivity.class, new Intent().putExtra("authorDetailColumnId", "9001"));
        View page = shown(main).getView();
        page.findViewById(R.id.btn_listen).performClick();
        PlayerView own = page.findViewById(R.id.playerView);
        assertEquals(View.VISIBLE, own.getVisibility());
        assertEquals("03:05", ((TextView) own.findViewById(R.id.exo_tv_remaining_time)).getText().toString());
        Player ownPlayer = own.getPlayer();
        assertTrue(ownPlayer.getPlayWhenReady());
        AppHost.settle();

        View other = row(page.findViewById(R.id.recycler_news_others), "Mahalle kültürü geri döner mi?");
        withText(other, "Dinle").performClick();
        PlayerView otherView = other.findViewById(R.id.playerView);
        // The other article's 01:35 is 95 seconds; starting it must stop the column's own player
        // after settle.
        assertEquals("01:35", ((TextView) otherView.findViewById(R.id.exo_tv_remaining_time)).getText().toString());
        Player otherPlayer = otherView.getPlayer();
        AppHost.settle();
        assertEquals(Player.STATE_IDLE, ownPlayer.getPlaybackState());
        assertTrue(otherPlayer.getPlayWhenReady());

        // Pressing the column's own listen button again stops the row's player and hides that
        // row's player view.
        page.findViewById(R.id.btn_listen).performClick();
        AppHost.settle();
        assertEquals(Player.STATE_IDLE, otherPlayer.getPlaybackState());
        assertEquals(View.GONE, row(page.findViewById(R.id.recycler_news_others), "Mahalle kültürü geri döner mi?").findViewById(R.id.playerView).getVisibility());
        // The player is read again from the view, so the check after leaving looks at the one
        // attached after this second press.
        ownPlayer = own.getPlayer();

        tap(withText(page, "Tüm yazıları"));
        assertEquals(AuthorAllArticlesFragment.class, shown(main).getClass());
        // Leaving the detail page for the all-articles page stops the player (STATE_IDLE), unlike
        // the podcast list, which only pauses.
        assertEquals(Player.STATE_IDLE, ownPlayer.getPlaybackState());
    }

    private static FragmentActivity authors() {
        // Launches MainActivity and opens the drawer's authors row, so tests start on the authors
        // page with its first chip chosen.
        return drawerRow(AppHost.launch(MainActivity.class, new Intent()), "Yazarlar");
    }

    /** The row of the list that shows this text. */
    private static View row(View list, String text) {
        // Fails with the missing text as its message when no visible TextView under the list shows
        // it.
        View view = withText(list, text);
        assertTrue(text, view != null);
        while (view.getParent() != list) view = (View) view.getParent();
        return view;
    }

    private static View list(Activity main) {
        return main.findViewById(R.id.recyclerAuthorColumnistList);
    }

    private static Fragment shown(FragmentActivity main) {
        // The fragment currently in contentFrame is the page on screen, as each navigation
        // replaces it.
        return main.getSupportFragmentManager().findFragmentById(R.id.contentFrame);
    }
}
