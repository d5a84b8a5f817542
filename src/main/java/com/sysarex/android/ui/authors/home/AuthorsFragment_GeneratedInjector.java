/*
 * Declares the method Hilt's generated component calls to inject dependencies into an
 * AuthorsFragment.
 */
package com.sysarex.android.ui.authors.home;

public interface AuthorsFragment_GeneratedInjector {
  void injectAuthorsFragment(AuthorsFragment authorsFragment);
}
