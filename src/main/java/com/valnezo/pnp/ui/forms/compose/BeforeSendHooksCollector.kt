package com.valnezo.pnp.ui.forms.compose

import androidx.compose.runtime.MutableState

import com.valnezo.pnp.ui.forms.hook.BeforeSendHook

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * For every emitted list of [BeforeSendHook]s, starts collecting the events
 * of each hook in its own coroutine launched in [scope].
 */
internal class BeforeSendHooksCollector<T>(
    private val scope: CoroutineScope,
    private val callbacks: CreatePersoNavigationCallbacks,
    private val consentWarningState: MutableState<ConsumeTokenWarningState?>,
    private val errorState: MutableState<String>,
) : FlowCollector<List<BeforeSendHook>> {

    /**
     * Returns right after launching, without waiting for any hook's events; an empty list launches
     * nothing.
     */
    override suspend fun emit(value: List<BeforeSendHook>) {
        value.forEach {
            // Each hook gets its own coroutine because collecting suspends while its bus runs;
            // collecting inline would never get past the first hook.
            scope.launch {
                collectBeforeSendEventsForHook(
                    it,
                    callbacks,
                    consentWarningState,
                    errorState
                )
            }
        }
    }
}
