/*
 * Declares the method Hilt's generated component calls to inject dependencies into an
 * AuthorDetailFragment.
 */
package com.sysarex.android.ui.authors.detail;

public interface AuthorDetailFragment_GeneratedInjector {
  void injectAuthorDetailFragment(AuthorDetailFragment authorDetailFragment);
}
