package com.valnezo.pnp.ui.forms.compose

import com.valnezo.pnp.PersoDetails
import com.valnezo.pnp.state.EventBus
import com.valnezo.pnp.ui.forms.OnSentAction
import com.valnezo.pnp.ui.forms.hook.AfterSendHook
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * Binds to all [AfterSendHook] instances in the collected list, listening on each
 * hook's [EventBus] and forwarding [OnSentAction.ShowPerso] events to the caller's
 * [onCreated] callback.
 */
internal class AfterSendHooksCollector(
    private val scope: CoroutineScope,
    private val onCreated: (PersoDetails) -> Unit,
) : FlowCollector<List<AfterSendHook>> {
    override suspend fun emit(value: List<AfterSendHook>) {
        // An empty list launches nothing. emit returns without waiting, since each hook listens in
        // its own coroutine in scope.
        value.forEach { hook ->
            scope.launch {
                // This launch resolves to the per-hook coroutine, so event blocks become its
                // children.
                hook.eventBus.onEachEvent({ block -> launch { block() } }) { event ->
                    if (event is OnSentAction.ShowPerso) {
                        onCreated(event.persoDetails)
                    }
                }
            }
        }
    }
}
