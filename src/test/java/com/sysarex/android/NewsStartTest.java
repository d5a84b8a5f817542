/*
 * Checks the splash screen's start-up decisions. It compares the version the server lists under
 * "versions" and shows a non-cancellable update dialog when that version is newer. When the check
 * cannot reach the server, it opens the main screen. It also routes by the front-end choice and
 * login count stored in the prefGeneral preferences. Tests that change the server's versions or
 * address restore them in finally blocks.
 */
package com.sysarex.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sysarex.android.ui.beginchoice.BeginChoiceActivity;
import com.sysarex.android.ui.splash.SplashActivity;
import com.sysarex.android.view.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Splash: the update check and the choice of front end. */
@RunWith(RobolectricTestRunner.class)
public class NewsStartTest {

    /**
     * The same preferences file the app updates, so tests can seed loginCount and selectedApp
     * before launching and read them back afterwards.
     */
    private final SharedPreferences prefGeneral = RuntimeEnvironment.getApplication().getSharedPreferences("prefGeneral", 0);

    private static Activity splash() {
        return AppHost.launch(SplashActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), SplashActivity.class.getName()));
    }

    private static String started(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        // The component's class name is used for explicit intents, and the data string for link
        // intents such as the store page; null means nothing was started.
        return next == null ? null : next.getComponent() != null ? next.getComponent().getClassName() : next.getDataString();
    }

    @Test
    public void newerServerVersionShowsUpdateDialogWhoseButtonsBothFinish() {
        // put returns the previous value, which is kept and put back in the finally block so other
        // tests see the server's usual versions.
        JsonElement versions = AppHost.server().put("versions",
                JsonParser.parseString("[{\"id\":\"1\",\"name\":\"Sysarex Android\",\"version\":\"1.7.0\"}]"));
        try {
            RuntimeEnvironment.getApplication().getPackageManager()
                    .setInstallerPackageName(RuntimeEnvironment.getApplication().getPackageName(), "com.android.vending");
            Activity later = splash();
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            assertFalse(shadowOf(dialog).isCancelable());
            // The negative button finishes the splash without starting any activity.
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            AppHost.settle();
            assertTrue(later.isFinishing());
            assertNull(started(later));

            Activity update = splash();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            AppHost.settle();
            assertTrue(update.isFinishing());
            // The positive button finishes the splash and opens the store page for this package.
            assertEquals("https://play.google.com/store/apps/details?id=com.sysarex.android", started(update));
        } finally {
            AppHost.server().put("versions", versions);
        }
    }

    @Test
    public void twoDigitNewerVersionAsksForTheUpdateAndAFailedCheckOpensMain() {
        JsonElement versions = AppHost.server().put("versions",
                JsonParser.parseString("[{\"id\":\"1\",\"name\":\"Sysarex Android\",\"version\":\"1.10.0\"}]"));
        try {
            Activity outdated = splash();
            assertTrue(ShadowDialog.getLatestDialog().isShowing());
            assertNull(started(outdated));
        } finally {
            AppHost.server().put("versions", versions);
        }

        String url = AppHost.server().url();
        System.setProperty("server.url", "http://127.0.0.1:1");
        try {
            // With the server unreachable, the failed check falls through to the main screen
            // instead of showing a dialog.
            assertEquals(MainActivity.class.getName(), started(splash()));
        } finally {
            System.setProperty("server.url", url);
        }
    }

    @Test
    public void choiceLaunchAsksForFrontEndAndLaterLaunchesOpenTheStoredOne() {
        // With loginCount at 10, the splash opens the choice screen. Showing that screen leaves
        // the count unchanged; it only rises once a card is picked.
        prefGeneral.edit().putInt("loginCount", 10).commit();
        Activity choice = AppHost.next(splash());
        assertEquals(BeginChoiceActivity.class, choice.getClass());
        assertEquals(10, prefGeneral.getInt("loginCount", 0));

        choice.findViewById(R.id.begin_card_cyvevo).performClick();
        String tv = com.cyvevo.android.activity.MainActivity.class.getName();
        assertEquals(tv, started(choice));
        assertEquals(tv, prefGeneral.getString("selectedApp", null));
        // Picking a card raises loginCount from 10 to 11 and stores the chosen activity's class
        // name, which the next splash then opens directly.
        assertEquals(11, prefGeneral.getInt("loginCount", 0));
        assertEquals(tv, started(splash()));

        // At a count of 17 the choice screen appears again, even though a choice is already
        // stored.
        prefGeneral.edit().putInt("loginCount", 17).commit();
        choice = AppHost.next(splash());
        choice.findViewById(R.id.begin_card_sysarex).performClick();
        assertEquals(MainActivity.class.getName(), started(choice));
        assertEquals(MainActivity.class.getName(), prefGeneral.getString("selectedApp", null));

        // At a count of 1 the stored choice is ignored and the main screen opens, with the count
        // raised to 2.
        prefGeneral.edit().putInt("loginCount", 1).putString("selectedApp", tv).commit();
        assertEquals(MainActivity.class.getName(), started(splash()));
        assertEquals(2, prefGeneral.getInt("loginCount", 0));
    }
}
