/*
 * Collects lists of before-send hooks and starts one coroutine per hook in the given scope. That
 * coroutine turns the hook's events into navigation or error callbacks.
 */
package com.valnezo.pnp.ui.forms.compose

import com.valnezo.pnp.data.UserError
import com.valnezo.pnp.getExhaustive
import com.valnezo.pnp.ui.forms.hook.BeforeSendHook
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.FlowCollector

internal class BeforeSendHookCollector(
    val scope: CoroutineScope,
    val onNavigateToAuth: () -> Unit,
    val onError: (String) -> Unit
) : FlowCollector<List<BeforeSendHook>> {
    override suspend fun emit(value: List<BeforeSendHook>) {
        // Each hook gets its own coroutine, so its event handling runs apart from the other hooks.
        // Emit returns right after launching them.
        value.forEach { beforeSendHook ->
            scope.launch {
                // requests coming from the hook's event bus run in this coroutine's scope
                beforeSendHook.eventBus.onEachEvent({ block ->
                    launch { block() }
                }) { event ->
                    when (event) {
                        BeforeSendHook.Event.NavigateToAuthentication -> {
                            onNavigateToAuth()
                        }

                        is BeforeSendHook.Event.ShowError -> {
                            // Only a RequestError's message is shown; any other error, or a null
                            // message, passes an empty string.
                            onError((event.error as? UserError.RequestError)?.message ?: "")
                        }

                        is BeforeSendHook.Event.WarnWillConsumeToken -> {
                            // nothing to do
                        }
                    }.getExhaustive()
                }
            }
        }
    }
}
