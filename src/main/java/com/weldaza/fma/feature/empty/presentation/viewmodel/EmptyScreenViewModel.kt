/*
 * Holds the content of an empty-state screen. setState posts one EmptyState, and each public
 * LiveData maps a single field of it, so the bound views update together. requestRefresh emits on
 * a separate refresh stream.
 */
package com.weldaza.fma.feature.empty.presentation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import com.weldaza.fma.core.functional.ActionLiveData
import com.weldaza.invoke.R
import emptyscreen.EmptyState

class EmptyScreenViewModel : ViewModel() {
    private val state = MutableLiveData<EmptyState>()
    val icon = state.map { it.icon }
    val header = state.map { it.header }
    val subHeader = state.map { it.subHeader }
    /**
     * R.string.empty_message serves as the "no text" value. The sub-header is shown only when it
     * differs from that value, and showActionLabel applies the same rule.
     */
    val showSubHeader = state.map { it.subHeader != R.string.empty_message }
    val actionLabel = state.map { it.actionLabel }
    val showActionLabel = state.map { it.actionLabel != R.string.empty_message }
    val showRefreshButton = state.map { it.showRefreshButton }

    private val refreshRequest = ActionLiveData<Boolean>()
    val refresh: LiveData<Boolean> = refreshRequest

    fun requestRefresh() {
        refreshRequest.postValue(true)
    }

    private val retryRequest = ActionLiveData<Boolean>()
    private val retry: LiveData<Boolean> = retryRequest

    fun requestRetry() {
        refreshRequest.postValue(true)
    }

    fun setState(args: EmptyState) {
        // postValue delivers on the main thread later, so this can be called from any thread. If
        // several posts arrive before delivery, only the last one is kept.
        state.postValue(args)
    }

    fun showNetworkError() {
        setState(
            EmptyState(
                header = R.string.generic_error_message_network_unavailable,
                showRefreshButton = true
            )
        )
    }
}
