/*
 * Keeps the requested column id in LiveData and switches it to the repository's column-detail
 * LiveData, which it exposes as authorDetail.
 */
package com.sysarex.android.ui.authors.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import com.common.library.base.BaseViewModel
import com.common.library.data.model.sysarex.AuthorDetailModel
import com.common.library.data.repository.SysarexServiceRepository
import com.common.library.util.Resource
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class AuthorDetailViewModel @Inject constructor(
    repository: SysarexServiceRepository
) : BaseViewModel() {

    private val _columnId = MutableLiveData<String>()
    /**
     * Every new id replaces the observed source with a fresh repository call, and results from the
     * previous id are dropped.
     */
    private val _authorDetail = _columnId.switchMap {
        repository.getColumnDetail(it)
    }
    val authorDetail: LiveData<Resource<AuthorDetailModel>> = _authorDetail

    fun startRequest(columnId: String) {
        // Assigning value must happen on the main thread.
        _columnId.value = columnId
    }
}
