/*
 * Holds two request triggers, each feeding a switchMap. Setting a trigger calls the repository,
 * and the public LiveData then follows the newly returned source and drops the previous one. So
 * only the latest category filter's result reaches observers.
 */
package com.sysarex.android.ui.authors.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.common.library.base.BaseViewModel
import com.common.library.data.model.sysarex.AuthorCategoryListModel
import com.common.library.data.model.sysarex.AuthorListModel
import com.common.library.data.repository.SysarexServiceRepository
import com.common.library.util.Resource
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class AuthorsViewModel @Inject constructor(
    private val repository: SysarexServiceRepository
) : BaseViewModel() {

    private val _shouldRequest = MutableLiveData<Boolean>()
    private val _getCategoryList = Transformations.switchMap(_shouldRequest) {
        repository.getColumnistCategoryList()
    }
    val categoryList: LiveData<Resource<AuthorCategoryListModel>> = _getCategoryList
    fun startRequest() {
        // setValue notifies even when the value is already true, so each call makes switchMap
        // request the category list again.
        _shouldRequest.value = true
    }

    private val _categoryFilter = MutableLiveData<String>()
    private val _authorList = Transformations.switchMap(_categoryFilter) {
        repository.getColumnistList(it)
    }
    val authorList: LiveData<Resource<AuthorListModel>> = _authorList

    fun startRequestForColumnistList(categoryFilter: String) {
        // Each new filter switches authorList to a fresh repository call.
        _categoryFilter.value = categoryFilter
    }

}
