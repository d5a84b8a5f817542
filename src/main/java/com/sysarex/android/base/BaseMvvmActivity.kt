/*
 * Base for data-binding activities that receive their view model class through the constructor. In
 * onCreate the view model is created and handed to the subclass's initBindingVariables, and then
 * the binding gets its lifecycle owner.
 */
package com.sysarex.android.base

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

abstract class BaseMvvmActivity<VM : ViewModel, DB : ViewDataBinding>(private val mViewModelClass: Class<VM>) :
    BaseActivity() {

    abstract fun getLayoutRes(): Int

    abstract fun initBindingVariables(viewModel: VM)

    /**
     * Inflates and sets the content view on first access, which onCreate triggers at the latest
     * when setting lifecycleOwner.
     */
    val binding by lazy {
        DataBindingUtil.setContentView<DB>(this, getLayoutRes())
    }

    private val viewModel by lazy {
        ViewModelProvider(this).get(mViewModelClass)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initBindingVariables(viewModel)
        binding.lifecycleOwner = this
    }

}
