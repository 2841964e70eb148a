/*
 * Turns each event from a hook's event bus into navigation or UI state: authentication requests
 * call the navigation callback, token-use warnings set the warning state, and errors set the error
 * message, while suspend blocks the bus hands over are launched as child coroutines of the
 * receiver scope.
 */
package com.valnezo.pnp.ui.forms.compose

import androidx.compose.runtime.MutableState

import com.valnezo.pnp.exhaustive
import com.valnezo.pnp.data.UserError
import com.valnezo.pnp.ui.forms.hook.BeforeSendHook

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Reacts to the events of [hook]. Suspend blocks requested by its event bus
 * are launched in this scope.
 */
suspend fun CoroutineScope.collectBeforeSendEvents(
    hook: BeforeSendHook,
    callbacks: CreatePersoNavigationCallbacks,
    consentWarningState: MutableState<ConsumeTokenWarningState?>,
    errorMessageState: MutableState<String>,
) = hook.eventBus
    .onEachEvent({ block -> launch { block() } }) {
        when (it) {
            BeforeSendHook.Event.NavigateToAuthentication -> callbacks.onNavigateToAuth()
            is BeforeSendHook.Event.WarnWillConsumeToken -> {
                // Stores the hook together with the product name, so the warning state records
                // which hook raised it.
                consentWarningState.value = ConsumeTokenWarningState(hook, it.productName)
            }
            is BeforeSendHook.Event.ShowError -> {
                // Only request errors carry a message through; any other error type, or a null
                // message, writes an empty message.
                val message = (it.error as? UserError.RequestError)?.message ?: ""
                errorMessageState.value = message
            }
        }.exhaustive
    }
