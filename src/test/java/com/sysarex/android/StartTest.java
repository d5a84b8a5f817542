/*
 * Follows a plain launcher start. The splash screen must finish and hand over to MainActivity,
 * whose home feed shows a headline served by the test server. Its navigation drawer, opened
 * without animation, must list the Ekonomi section.
 */
package com.sysarex.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.sysarex.android.ui.splash.SplashActivity;
import com.sysarex.android.view.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherRunsVersionCheckAndOpensMainWithHomeFeedAndDrawer() {
        // The server is obtained before the launch so the splash screen's version check and the
        // feed requests have it to reach.
        AppHost.server();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), SplashActivity.class.getName());
        Activity splash = AppHost.launch(SplashActivity.class, launcher);
        Activity main = AppHost.next(splash);
        assertEquals(MainActivity.class, main.getClass());
        // The splash screen finishes after starting main, so it is no longer in the task when main
        // appears.
        assertTrue(splash.isFinishing());

        List<String> home = AppHost.texts(main.getWindow().getDecorView());
        assertTrue(home.toString(), home.contains("İstanbul'a yeni metro hattı: ilk etap yıl sonunda açılıyor"));

        ((DrawerLayout) main.findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START, false);
        // Opening the drawer with animation off and then settling lets its content lay out before
        // its texts are collected.
        AppHost.settle();
        List<String> drawer = AppHost.texts(main.findViewById(R.id.drawer_layout));
        assertTrue(drawer.toString(), drawer.contains("Ekonomi"));
    }
}
