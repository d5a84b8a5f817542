/*
 * Shows all articles of one column. It passes the column id to the view model, observes the
 * resulting resource, maps each state onto the view model's service state and feeds successful
 * item lists to AllArticlesAdapter. It also serves as the adapter's navigator for opening an
 * article, and ties the podcast player to the view lifecycle by pausing on pause and stopping when
 * the view is destroyed.
 */
package com.sysarex.android.ui.authors.allArticles

import android.util.Log
import com.sysarex.android.R
import com.sysarex.android.databinding.FragmentAuthorAllArticlesBinding
import com.sysarex.android.ui.authors.AuthorNavigator
import com.sysarex.android.util.CommonNavigate
import com.common.library.data.enums.ApiStateEnum
import com.common.library.util.Resource
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AuthorAllArticlesFragment : Hilt_AuthorAllArticlesFragment(), AuthorNavigator {

    override val layoutResourceId: Int
        get() = R.layout.fragment_author_all_articles

    override val classTypeOfViewModel: Class<AuthorAllArticlesViewModel>
        get() = AuthorAllArticlesViewModel::class.java

    /**
     * Read once on first use. The fragment must be created with a columnId string argument, or
     * this throws.
     */
    private val columnId by lazy {
        arguments?.getString("columnId")!!
    }

    /**
     * Created with the fragment, not the view, so the adapter and its player state outlive a view
     * recreation until onDestroyView stops playback.
     */
    private val authorsPageAdapter: AllArticlesAdapter = AllArticlesAdapter(this)

    override fun init() {
        binding.vmAuthorsPage = viewModel
        binding.recArticles.adapter = authorsPageAdapter
    }

    override fun initStartRequest() {
        viewModel.startRequest(columnId)
    }

    override fun setupObservers() {
        viewModel.allArticles.observe(viewLifecycleOwner) {
            when (it) {
                is Resource.Error -> {
                    viewModel.updateServiceState(ApiStateEnum.ERROR)
                }
                Resource.Loading -> {
                    viewModel.updateServiceState(ApiStateEnum.LOADING)
                }
                is Resource.Success -> {
                    binding.allArticlesData = it.data.data
                    it.data.data?.itemList?.forEach { itemList ->
                        Log.d("tumyazartest", "${itemList.itemId} ${itemList.title} ${itemList.podcastsound}")
                    }
                    // submitList diffs against the previous list using the adapter's equality
                    // callback, and a null list clears the rows.
                    authorsPageAdapter.submitList(it.data.data?.itemList)
                    viewModel.updateServiceState(ApiStateEnum.SUCCESS)
                }
            }
        }
    }

    override fun onReadNewsRequest(newsId: String?) {
        CommonNavigate.navigateToAuthorDetail(this, newsId)
    }

    override fun onPause() {
        super.onPause()
        // Only pauses, keeping the player and the selection so playback can resume on the same
        // row.
        authorsPageAdapter.selectedHolder?.pauseMediaPlayer()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the player and clears the selected position before the views it writes to are
        // gone.
        authorsPageAdapter.selectedHolder?.stopMediaPlayer()
    }
}
