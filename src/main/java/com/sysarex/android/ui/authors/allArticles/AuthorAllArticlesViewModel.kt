/*
 * Holds the column id as LiveData and switches to a new repository query for all articles whenever
 * the id is set, exposing the result read-only.
 */
package com.sysarex.android.ui.authors.allArticles

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import com.common.library.base.BaseViewModel
import com.common.library.data.model.sysarex.AuthorAllArticlesModel
import com.common.library.data.repository.SysarexServiceRepository
import com.common.library.util.Resource
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class AuthorAllArticlesViewModel @Inject constructor(
    repository: SysarexServiceRepository
) : BaseViewModel() {

    private val _columnId = MutableLiveData<String>()
    /**
     * switchMap drops the previous query's LiveData each time an id arrives, and it only runs
     * while allArticles has an active observer.
     */
    private val _allArticles = _columnId.switchMap { repository.getAuthorAllArticles(it) }
    val allArticles: LiveData<Resource<AuthorAllArticlesModel>> = _allArticles

    fun startRequest(columnId: String) {
        // Uses setValue, so this must be called on the main thread. Each call emits, even with an
        // unchanged id, and switchMap calls the repository again.
        this._columnId.value = columnId
    }
}
