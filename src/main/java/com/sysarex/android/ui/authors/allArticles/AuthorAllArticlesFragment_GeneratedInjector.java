/*
 * Declares the one method that injects dependencies into an AuthorAllArticlesFragment.
 */
package com.sysarex.android.ui.authors.allArticles;

public interface AuthorAllArticlesFragment_GeneratedInjector {
  void injectAuthorAllArticlesFragment(
      AuthorAllArticlesFragment fragment);
}
