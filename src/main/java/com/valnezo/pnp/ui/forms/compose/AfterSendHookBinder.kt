/*
 * Subscribes to one hook's event bus from whichever coroutine scope the caller calls bind in,
 * hands only ShowPerso details to the callback and ignores every other event.
 */
package com.valnezo.pnp.ui.forms.compose

import com.valnezo.pnp.PersoDetails
import com.valnezo.pnp.state.EventBus
import com.valnezo.pnp.ui.forms.OnSentAction
import com.valnezo.pnp.ui.forms.hook.AfterSendHook
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Binds to an [AfterSendHook]'s [EventBus] and forwards
 * [OnSentAction.ShowPerso] events to the caller's [onCreated] callback.
 */
internal class AfterSendHookBinder(
    private val hook: AfterSendHook,
    private val onCreated: (PersoDetails) -> Unit,
) {
    suspend fun CoroutineScope.bind() {
        // Each block passed to the first lambda runs in its own child coroutine of this scope.
        hook.eventBus.onEachEvent({ block -> launch { block() } }) { event ->
            if (event is OnSentAction.ShowPerso) {
                onCreated(event.persoDetails)
            }
        }
    }
}
