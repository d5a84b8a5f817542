/*
 * Hilt entry point that performs member injection into a SporFragment instance.
 */
package com.sysarex.android.view.fragment;

public interface SporFragment_GeneratedInjector {
  void injectSporFragment(SporFragment sporFragment);
}
