package com.telbenor.serviceindia.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap

/**
 * Each state event set here runs through handleStateEvent; its result is dataState. The screen's
 * own state is viewState.
 */
abstract class BaseViewModel<StateEvent, ViewState> : ViewModel() {

    val TAG: String = "AppDebug"

    protected val _stateEvent: MutableLiveData<StateEvent> = MutableLiveData()
    protected val _viewState: MutableLiveData<ViewState> = MutableLiveData()

    val viewState: LiveData<ViewState>
        get() = _viewState

    val dataState: LiveData<DataState<ViewState>> = _stateEvent.switchMap { stateEvent ->
        stateEvent?.let { handleStateEvent(it) }
    }

    fun setStateEvent(event: StateEvent) {
        _stateEvent.value = event
    }

    // The same as setStateEvent, for screens that assign the event.
    var stateEvent: StateEvent?
        get() = _stateEvent.value
        @JvmName("assignStateEvent") set(value) { _stateEvent.value = value }

    fun setViewState(viewState: ViewState) {
        _viewState.value = viewState
    }

    fun getCurrentViewStateOrNew(): ViewState {
        return viewState.value ?: initNewViewState()
    }

    abstract fun handleStateEvent(stateEvent: StateEvent): LiveData<DataState<ViewState>>

    abstract fun initNewViewState(): ViewState
}
