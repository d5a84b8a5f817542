/*
 * Base screen that ties a layout binding to a view model. onCreate gets the view model, inflates
 * the binding, then calls init, setupObservers and initStartRequest in that order, so subclasses
 * can use both fields from init onward.
 */
package com.common.library.base

import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider

abstract class BaseActivity<DB : ViewDataBinding, VM : BaseViewModel> : AppCompatActivity() {
    lateinit var binding: DB
    lateinit var viewModel: VM

    @get:LayoutRes
    protected abstract val layoutResourceId: Int
    protected abstract val classTypeOfViewModel: Class<VM>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this)[classTypeOfViewModel]
        binding = DataBindingUtil.setContentView(this, layoutResourceId)
        // Lets LiveData read inside the layout keep the views up to date.
        binding.lifecycleOwner = this
        init()
        setupObservers()
        viewModel.requestType.observe(this) { requestType ->
            if (requestType != null) {
                initStartRequest()
                // Clearing the value makes each posted request run once; the null that follows is
                // skipped by the check above.
                viewModel.updateRequestType(null)
            }
        }
        initStartRequest()
    }

    open fun init() {}
    open fun setupObservers() {}
    open fun initStartRequest() {}
}
