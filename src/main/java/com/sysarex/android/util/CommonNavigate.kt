/*
 * Opens author screens by replacing the contentFrame container with a new fragment that carries a
 * "columnId" argument. The change is added to the back stack, so Back returns to the previous
 * screen. The three functions share this flow and differ only in which fragment they open and
 * whether the FragmentManager comes from a fragment's activity or is passed in. A null or empty
 * columnId opens nothing and shows an error toast instead.
 */
package com.sysarex.android.util

import android.content.Context

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.sysarex.android.R
import com.sysarex.android.ui.authors.allArticles.AuthorAllArticlesFragment
import com.sysarex.android.ui.authors.detail.AuthorDetailFragment
import com.common.library.base.extensions.showToast

object CommonNavigate {

    @JvmStatic
    fun navigateToAuthorDetail(fragment: Fragment, columnId: String?) {
        // If the fragment has no activity, nothing happens at all, not even the toast.
        fragment.activity?.let {
            if (columnId.isNullOrEmpty().not()) {
                val authorDetailFragment = AuthorDetailFragment()
                val bundle = bundleOf("columnId" to columnId)
                authorDetailFragment.arguments = bundle
                val transaction = it.supportFragmentManager.beginTransaction()

                // addToBackStack(null) records the replace without a name, and commit only
                // schedules it, so the new fragment appears asynchronously.
                transaction.addToBackStack(null).replace(R.id.contentFrame, authorDetailFragment)
                    .commit()
            } else {
                showToast(fragment.requireContext(), R.string.error_ocurred_open_author_article)
            }
        }
    }

    /**
     * Same as the Fragment overload, for callers that hold a FragmentManager and a Context rather
     * than a fragment.
     */
    @JvmStatic
    fun navigateToAuthorDetail(fragmentManager: FragmentManager, context: Context ,columnId: String?) {
        if (columnId.isNullOrEmpty().not()) {
            val authorDetailFragment = AuthorDetailFragment()
            val bundle = bundleOf("columnId" to columnId)
            authorDetailFragment.arguments = bundle
            val transaction = fragmentManager.beginTransaction()

            transaction.addToBackStack(null).replace(R.id.contentFrame, authorDetailFragment)
                .commit()
        } else {
            showToast(context, R.string.error_ocurred_open_author_article)
        }
    }

    fun navigateToAuthorsPage(fragment: Fragment, columnId: String?){
        fragment.activity?.let {
            if (columnId.isNullOrEmpty().not()) {
                val authorAllArticlesFragment = AuthorAllArticlesFragment()
                val bundle = bundleOf("columnId" to columnId)
                authorAllArticlesFragment.arguments = bundle
                val transaction = it.supportFragmentManager.beginTransaction()

                transaction.addToBackStack(null).replace(R.id.contentFrame, authorAllArticlesFragment)
                    .commit()
            } else {
                showToast(fragment.requireContext(), R.string.error_ocurred_open_author_article)
            }
        }
    }
}
