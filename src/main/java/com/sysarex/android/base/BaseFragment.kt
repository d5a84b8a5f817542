package com.sysarex.android.base

typealias BaseFragment<DB, VM> = BaseSysarexFragment<DB, VM>
