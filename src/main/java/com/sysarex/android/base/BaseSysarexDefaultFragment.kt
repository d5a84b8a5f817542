/*
 * Base for plain fragments that, once their view exists, tell the MainViewModel shared with the
 * host activity to show the menu icon state, before any subclass work in onViewCreated.
 */
package com.sysarex.android.base

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.sysarex.android.data.enums.MenuIconStateEnum
import com.sysarex.android.viewmodel.mainViewModel.MainViewModel

abstract class BaseSysarexDefaultFragment : Fragment() {
    private val mainViewModel by activityViewModels<MainViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        mainViewModel.updateMenuIconState(MenuIconStateEnum.MENU)
        super.onViewCreated(view, savedInstanceState)
    }
}
