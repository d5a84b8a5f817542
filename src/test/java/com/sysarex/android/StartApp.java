/*
 * Walks the app from the launcher intent through each screen that follows. For every activity it
 * prints the class name and the visible texts, draws the window's decor view into an ARGB_8888
 * bitmap and saves it as target/start/screen-N.png. It then moves to the activity returned by
 * AppHost.next and stops when that is null. The native graphics mode lets draw produce real pixels
 * for the screenshots.
 */
package com.sysarex.android;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.sysarex.android.ui.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start (README): launches the app from the launcher against the replacement server, follows
 * each screen it opens, prints what the screen shows and writes a screenshot to target/start/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), SplashActivity.class.getName());
        Activity activity = AppHost.launch(SplashActivity.class, launcher);
        // The screen number starts at 1 and names both the printed heading and the PNG file; the
        // loop ends when no further activity is started.
        for (int screen = 1; activity != null; screen++) {
            View root = activity.getWindow().getDecorView();
            System.out.println("== Screen " + screen + ": " + activity.getClass().getName());
            for (String text : AppHost.texts(root)) System.out.println("   " + text);
            File png = new File("target/start/screen-" + screen + ".png");
            png.getParentFile().mkdirs();
            // The bitmap takes the decor view's laid-out size; a width or height of zero would
            // make createBitmap throw IllegalArgumentException.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream(png)) {
                // PNG is lossless, so the quality value of 100 has no effect on the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("   screenshot: " + png.getAbsolutePath());
            activity = AppHost.next(activity);
        }
    }
}
