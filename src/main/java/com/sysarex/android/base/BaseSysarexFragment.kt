/*
 * Base for library binding fragments that report a menu icon state to the activity-scoped
 * MainViewModel whenever their view is created.
 */
package com.sysarex.android.base

import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.activityViewModels
import com.sysarex.android.util.Utiliy
import com.sysarex.android.viewmodel.mainViewModel.MainViewModel
import com.common.library.base.BaseFragment
import com.common.library.base.BaseViewModel

abstract class BaseSysarexFragment<DB : ViewDataBinding, VM : BaseViewModel> :
    BaseFragment<DB, VM>() {

    private val mainViewModel by activityViewModels<MainViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The state comes from Utiliy.destinationMenuIconState applied to this fragment's
        // layoutResourceId, so fragments sharing a layout get the same state; it is set before the
        // superclass runs.
        mainViewModel.updateMenuIconState(Utiliy.destinationMenuIconState(layoutResourceId))
        super.onViewCreated(view, savedInstanceState)
    }

}
