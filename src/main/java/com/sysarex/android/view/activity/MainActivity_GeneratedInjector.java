/*
 * Declares one method for injecting dependencies into a MainActivity.
 */
package com.sysarex.android.view.activity;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
