/*
 * Exposes the spor category list from the repository as a Resource stream. Nothing loads until
 * startRequest sets the trigger LiveData.
 */
package com.sysarex.android.ui.spor

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap

import com.common.library.base.BaseViewModel
import com.common.library.data.model.sysarex.SporCategoryModel
import com.common.library.data.repository.SysarexServiceRepository
import com.common.library.util.Resource

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class SporViewModel @Inject constructor(
    repository: SysarexServiceRepository
) : BaseViewModel() {

    private val _shouldRequest = MutableLiveData<Boolean>()
    /**
     * switchMap calls getSporCategoryList again for each value set on the trigger and moves
     * observers to the LiveData it returns. It only does so while categoryList has an active
     * observer.
     */
    private val _getCategoryList = _shouldRequest.switchMap {
        repository.getSporCategoryList()
    }
    val categoryList: LiveData<Resource<SporCategoryModel>> = _getCategoryList

    fun startRequest() {
        _shouldRequest.value = true
    }
}
