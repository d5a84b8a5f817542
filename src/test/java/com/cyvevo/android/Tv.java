package com.cyvevo.android;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvevo.android.activity.MainActivity;
import com.sysarex.android.AppHost;

import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;

/** What a user does on the TV screens: tap a text, scroll a list, let the drawer slide. */
final class Tv {

    private Tv() {
    }

    /** Starts the TV main screen as the system would. */
    static MainActivity launchMain() {
        return AppHost.launch(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
    }

    /** The fragment on top of the TV main screen's page area. */
    static Fragment top(FragmentActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.main_framelayout);
    }

    /** The home section whose first text is the title. */
    static View section(MainActivity main, String title) {
        ViewGroup home = main.findViewById(R.id.ll_home_sections);
        for (int i = 0; i < home.getChildCount(); i++) {
            List<String> texts = AppHost.texts(home.getChildAt(i));
            if (!texts.isEmpty() && texts.get(0).equals(title)) return home.getChildAt(i);
        }
        throw new AssertionError("no section " + title);
    }

    /** Opens the TV drawer and taps its row with this text. */
    static void drawerRow(MainActivity main, String text) {
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout_cyvevo);
        drawer.openDrawer(GravityCompat.START, false);
        AppHost.settle();
        row(main.findViewById(R.id.rec_nav_list), text).performClick();
        slide(drawer);
    }

    /** The shown text view under root with exactly this text, or null. */
    static TextView text(View root, String text) {
        if (!root.isShown()) return null;
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = text(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the text: the click goes to the nearest view that listens for clicks. */
    static void tap(View root, String text) {
        View view = text(root, text);
        if (view == null) throw new AssertionError("no \"" + text + "\" in " + AppHost.texts(root));
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        view.performClick();
        AppHost.settle();
    }

    /** Scrolls the list row by row until a row shows the text, and returns that row. */
    static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            if (holder != null && AppHost.texts(holder.itemView).contains(text)) return holder.itemView;
        }
        throw new AssertionError("no row \"" + text + "\"");
    }

    /** Flings the list with a finger, again and again until it can go no further down. */
    static void scrollToEnd(RecyclerView list) {
        float x = list.getWidth() / 2f, from = list.getHeight() * 0.8f, to = list.getHeight() * 0.2f;
        for (int fling = 0; fling < 20 && list.canScrollVertically(1); fling++) {
            long down = SystemClock.uptimeMillis();
            list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, from, 0));
            for (int i = 1; i <= 5; i++) {
                list.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 10, MotionEvent.ACTION_MOVE, x, from + (to - from) * i / 5, 0));
            }
            list.dispatchTouchEvent(MotionEvent.obtain(down, down + 60, MotionEvent.ACTION_UP, x, to, 0));
            for (int i = 0; i < 30; i++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            AppHost.settle();
        }
    }

    /** Runs the frames of a drawer's slide (a device draws them; the host draws nothing). */
    static void slide(DrawerLayout drawer) {
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            drawer.computeScroll();
        }
        AppHost.settle();
    }
}
