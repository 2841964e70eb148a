package com.valnezo.pnp.ui.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope

/**
 * A [scope] can be injected as arguments of the constructor.
 * When none is given, the view model's own scope is used.
 */
abstract class BaseViewModel(scope: CoroutineScope?) : ViewModel() {

  /**
   * Null falls back to viewModelScope, which is cancelled when the view model is cleared. An
   * injected scope is not cancelled here.
   */
  val scope = scope ?: viewModelScope
}
