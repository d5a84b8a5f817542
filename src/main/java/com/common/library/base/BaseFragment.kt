/*
 * Gives fragments a common setup: the view model is fetched in onCreate, the layout is inflated
 * with data binding, and after each view creation the hooks run in the order init, setupObservers,
 * then the request observer. initStartRequest runs after the first view creation and again
 * whenever the view model posts a non-null requestType.
 */
package com.common.library.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.common.library.data.enums.RequestTypeEnum

abstract class BaseFragment<DB : ViewDataBinding, VM : BaseViewModel> : Fragment() {
    lateinit var binding: DB
    lateinit var viewModel: VM

    /**
     * Stays true until the first onViewCreated ends, so the layout is inflated only once and later
     * view recreations reuse the same binding.
     */
    private var isViewCreatedFirstTime = true

    @get:LayoutRes
    protected abstract val layoutResourceId: Int
    protected abstract val classTypeOfViewModel: Class<VM>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is scoped to the fragment, not its view, so it outlives view recreation.
        viewModel = ViewModelProvider(this)[classTypeOfViewModel]
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        if (isViewCreatedFirstTime
        ) binding = DataBindingUtil.inflate(inflater, layoutResourceId, container, false)
        // This is reassigned on every view creation so bound LiveData follows the current view's
        // lifecycle.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
        setupObservers()
        initLocal()
        if (isViewCreatedFirstTime) {
            initStartRequest()
            isViewCreatedFirstTime = false
        }
    }


    private fun initLocal() {
        viewModel.requestType.observe(viewLifecycleOwner) { requestType ->
            if (requestType != null) {
                initStartRequest()
                // LiveData replays its last value to new observers, so resetting to null keeps a
                // recreated view from repeating an already handled request.
                viewModel.updateRequestType(null)
            }
        }
    }

    open fun init() {}
    open fun setupObservers() {}
    open fun initStartRequest() {}
}
