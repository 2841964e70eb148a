package com.valnezo.pnp.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope

/**
 * Generally used to handle the scope of a coroutine.
 * Falls back to the viewModelScope when no scope is given.
 */
abstract class BaseViewModel(scope: CoroutineScope?) : ViewModel() {
    /**
     * A passed scope replaces viewModelScope, so this ViewModel does not cancel it when cleared.
     */
    val scope: CoroutineScope = scope ?: viewModelScope
}
