/*
 * Shows two lists, columnist categories and columnists, each fed by its own LiveData stream from
 * AuthorsViewModel. init binds the view model and attaches both adapters, initStartRequest starts
 * the category load, and the observers turn each Resource state into either a service state update
 * or progress bar visibility. Both adapters get this fragment as their AuthorNavigator, so a
 * category selection comes back here. It stops any media the selected columnist row is playing and
 * asks the view model for the columnist list of that filter.
 */
package com.sysarex.android.ui.authors.home

import android.view.View
import com.sysarex.android.R
import com.sysarex.android.base.BaseFragment
import com.sysarex.android.databinding.FragmentAuthorBinding
import com.sysarex.android.ui.authors.AuthorNavigator
import com.sysarex.android.util.CommonNavigate
import com.common.library.data.enums.ApiStateEnum
import com.common.library.data.model.local.sysarex.RebuildColumnistData
import com.common.library.util.Resource
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint

class AuthorsFragment : Hilt_AuthorsFragment(), AuthorNavigator {

    override val layoutResourceId: Int
        get() = R.layout.fragment_author

    override val classTypeOfViewModel: Class<AuthorsViewModel>
        get() = AuthorsViewModel::class.java

    /**
     * Both adapters are created with the fragment itself, so they outlive any single view and keep
     * their selected holder across list reloads.
     */
    private val categoryListAdapter = AuthorCategoryListAdapter(this)
    private val columnistListAdapter = AuthorColumnistListAdapter(this)

    override fun init() {
        binding.vmAuthors = viewModel
        binding.recyclerAuthorCategoryList.adapter = categoryListAdapter
        binding.recyclerAuthorColumnistList.adapter = columnistListAdapter
    }

    override fun initStartRequest() {
        viewModel.startRequest()
    }

    override fun setupObservers() {
        observeCategoryList()
        observeColumnistList()
    }

    private fun observeCategoryList() = viewModel.categoryList.observe(viewLifecycleOwner) {
        when (it) {
            Resource.Loading -> {
                viewModel.updateServiceState(ApiStateEnum.LOADING)
            }
            is Resource.Error -> {
                viewModel.updateServiceState(ApiStateEnum.ERROR)
            }
            is Resource.Success -> {
                categoryListAdapter.submitList(it.data.data)
                viewModel.updateServiceState(ApiStateEnum.SUCCESS)
            }
        }
    }

    private fun observeColumnistList() = viewModel.authorList.observe(viewLifecycleOwner) {
        when (it) {
            Resource.Loading -> {
                binding.columnistProgressBar.visibility = View.VISIBLE
            }
            is Resource.Error -> {
                binding.columnistProgressBar.visibility = View.GONE
            }
            is Resource.Success -> {
                // Flattens sections into one row list in which only the first item of each section
                // has isFirst set; for example section A with items a1 and a2 and section B with
                // b1 gives (a1, A, true), (a2, A, false), (b1, B, true).
                val rowList = ArrayList<RebuildColumnistData>()
                it.data.data?.forEach OUTER@{ sectionData ->
                    sectionData.itemList?.apply {
                        var isFirst = true
                        // return@OUTER ends the lambda only for the current section, so a section
                        // with a null or empty sectionType adds no rows and the loop goes on with
                        // the next section; a null itemList also adds nothing.
                        forEach { item ->
                            if (sectionData.sectionType.isNullOrEmpty()) return@OUTER
                            val sectionType = sectionData.sectionType!!
                            rowList.add(RebuildColumnistData(item, sectionType, isFirst))
                            isFirst = false
                        }
                    }
                }
                // A new list is built and submitted on every success, replacing the previous rows
                // rather than appending to them.
                columnistListAdapter.submitList(rowList)
                binding.columnistProgressBar.visibility = View.GONE
            }
        }
    }

    override fun onCategorySelect(categoryFilter: String) {
        // Stopping playback first keeps audio from the old list running while the list for the new
        // filter loads.
        columnistListAdapter.selectedHolder?.stopMediaPlayer()
        viewModel.startRequestForColumnistList(categoryFilter)
    }

    override fun onReadNewsRequest(columnId: String?) {
        CommonNavigate.navigateToAuthorDetail(this, columnId)
    }

    override fun onAuthorsPage(columnId: String?) {
        CommonNavigate.navigateToAuthorsPage(this, columnId)
    }

    override fun onPause() {
        super.onPause()
        // Only the holder the adapter marked as selected is paused; nothing resumes it here.
        columnistListAdapter.selectedHolder?.pauseMediaPlayer()
    }
}
