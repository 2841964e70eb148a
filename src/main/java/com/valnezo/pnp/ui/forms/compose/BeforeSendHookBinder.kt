/*
 * Subscribes to one hook's event bus from the caller's coroutine scope and maps each event to at
 * most one callback: navigation to authentication, an error message, or nothing for the
 * token-consumption warning.
 */
package com.valnezo.pnp.ui.forms.compose

import com.valnezo.pnp.exhaustive
import com.valnezo.pnp.data.UserError
import com.valnezo.pnp.state.EventBus
import com.valnezo.pnp.ui.forms.hook.BeforeSendHook
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Binds to a [BeforeSendHook]'s [EventBus] and translates events into
 * navigation / error-display callbacks.
 */
internal class BeforeSendHookBinder(
    private val hook: BeforeSendHook,
    private val onNavigateToAuth: () -> Unit,
    private val onError: (String) -> Unit,
) {
    suspend fun CoroutineScope.bind() {
        hook.eventBus.onEachEvent({ block -> launch { block() } }) { event ->
            when (event) {
                BeforeSendHook.Event.NavigateToAuthentication -> onNavigateToAuth()
                is BeforeSendHook.Event.ShowError -> {
                    // An error that is not a RequestError, or one with a null message, still calls
                    // onError, but with an empty string.
                    onError((event.error as? UserError.RequestError)?.message ?: "")
                }
                is BeforeSendHook.Event.WarnWillConsumeToken -> Unit
            }.exhaustive
        }
    }
}
