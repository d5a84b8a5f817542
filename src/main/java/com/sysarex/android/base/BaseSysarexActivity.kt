/*
 * Adds nothing to the library BaseActivity; it only fixes the same type parameters.
 */
package com.sysarex.android.base

import androidx.databinding.ViewDataBinding
import com.common.library.base.BaseViewModel

abstract class BaseSysarexActivity<DB : ViewDataBinding, VM : BaseViewModel> :
    com.common.library.base.BaseActivity<DB, VM>()
