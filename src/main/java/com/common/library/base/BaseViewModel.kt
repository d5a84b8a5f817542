/*
 * Holds service state and request type as LiveData that only this class writes, exposing read-only
 * views for screens to observe.
 */
package com.common.library.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.common.library.data.enums.ApiStateEnum
import com.common.library.data.enums.RequestTypeEnum

abstract class BaseViewModel : ViewModel() {

    private val _serviceState = MutableLiveData<ApiStateEnum>()
    private val _requestType = MutableLiveData<RequestTypeEnum>()

    fun updateServiceState(situation: ApiStateEnum?) {
        _serviceState.value = situation
    }
    /**
     * Passing null clears a pending request, which BaseFragment does right after handling one.
     */
    fun updateRequestType(requestRefreshTypeEnum: RequestTypeEnum?) {
        _requestType.value = requestRefreshTypeEnum
    }

    val serviceState: LiveData<ApiStateEnum> = _serviceState

    val requestType: LiveData<RequestTypeEnum> = _requestType


}
