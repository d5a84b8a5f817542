package com.sysarex.android;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

/**
 * Gives the JVM the default uncaught-exception handler that a device's runtime has (it logs the
 * crash), before the app starts. Crashlytics hands crashes on to it; without one it exits the JVM.
 */
public class HostCrashListener extends RunListener {
    @Override
    public void testRunStarted(Description description) {
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
            System.err.println("FATAL EXCEPTION: " + thread.getName());
            e.printStackTrace();
        });
    }
}
