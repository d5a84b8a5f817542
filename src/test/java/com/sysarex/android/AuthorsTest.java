package com.sysarex.android;

import static com.sysarex.android.NewsScreensTest.tap;
import static com.sysarex.android.NewsScreensTest.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.sysarex.android.ui.authors.allArticles.AuthorAllArticlesFragment;
import com.sysarex.android.ui.authors.detail.AuthorDetailFragment;
import com.sysarex.android.ui.authors.home.AuthorsFragment;
import com.sysarex.android.view.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/** Issue 5: the authors' pages, reached from the drawer or from a launch for one column. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp-normal")
public class AuthorsTest {

    @Test
    public void drawerAuthorsShowsChipsFirstChosenAndEachChipsSections() {
        FragmentActivity main = authors();
        assertEquals(AuthorsFragment.class, shown(main).getClass());
        assertEquals(List.of("Bugün Yazanlar", "Tüm Yazarlar", "Podcastler"), AppHost.texts(main.findViewById(R.id.recyclerAuthorCategoryList)));
        List<String> today = AppHost.texts(list(main));
        assertTrue(today.toString(), today.containsAll(List.of("Günün Yazarları", "Ayşe Kaya", "Şehirlerin hafızası",
                "Mehmet Demir", "Sysarex Yazarları", "Zeynep Arslan", "Sysarex Web Yazarları")));

        tap(withText(main.findViewById(R.id.recyclerAuthorCategoryList), "Tüm Yazarlar"));
        List<String> all = AppHost.texts(list(main));
        assertTrue(all.toString(), all.containsAll(List.of("Tüm Yazarlar", "Ayşe Kaya", "Zeynep Arslan")));
        assertTrue(all.toString(), !all.contains("Şehirlerin hafızası"));

        tap(withText(main.findViewById(R.id.recyclerAuthorCategoryList), "Podcastler"));
        List<String> podcasts = AppHost.texts(list(main));
        assertTrue(podcasts.toString(), podcasts.containsAll(List.of("Şehirlerin hafızası", "Ekonomide yeni dönemin ipuçları", "Dijital çağda okumak")));
        assertTrue(podcasts.toString(), !podcasts.contains("Mahalle kültürü geri döner mi?"));

        tap(withText(list(main), "Ekonomide yeni dönemin ipuçları"));
        assertEquals(AuthorDetailFragment.class, shown(main).getClass());
        assertEquals("9003", shown(main).getArguments().getString("columnId"));
    }

    private static FragmentActivity authors() {
        FragmentActivity main = AppHost.launch(MainActivity.class, new Intent());
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        drawer.openDrawer(GravityCompat.START, false);
        AppHost.settle();
        tap(withText(drawer, "Yazarlar"));
        return main;
    }

    private static View list(Activity main) {
        return main.findViewById(R.id.recyclerAuthorColumnistList);
    }

    private static Fragment shown(FragmentActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.contentFrame);
    }
}
