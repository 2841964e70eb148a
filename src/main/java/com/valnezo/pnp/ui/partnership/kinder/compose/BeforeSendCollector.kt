/*
 * Turns pre-submission hook events into UI effects. An authentication request goes to the
 * navigation callbacks, while token-consumption warnings and errors are written into the two
 * MutableState holders the caller supplies.
 */
package com.valnezo.pnp.ui.partnership.kinder.compose

import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner
import com.valnezo.pnp.exhaustive
import com.valnezo.pnp.data.UserError
import com.valnezo.pnp.ui.forms.hook.BeforeSendHook
import com.valnezo.pnp.ui.helpers.onEachEvent
import kotlinx.coroutines.flow.FlowCollector

/**
 * A FlowCollector that processes BeforeSendHook events and updates UI state accordingly:
 * - Navigation to authentication
 * - Display errors
 * - Show token consumption warnings
 */
internal class BeforeSendCollector(
    private val lifecycleOwner: LifecycleOwner,
    private val navigationCallbacks: KinderLandingPageNavigationCallbacks,
    private val consumeTokenWarning: MutableState<ConsumeTokenWarningState?>,
    private val errorMessage: MutableState<String>,
) : FlowCollector<List<BeforeSendHook>> {

    override suspend fun emit(value: List<BeforeSendHook>) {
        value.forEach { hook ->
            hook.eventBus.onEachEvent(lifecycleOwner) { event ->
                when (event) {
                    BeforeSendHook.Event.NavigateToAuthentication -> {
                        navigationCallbacks.onNavigateToAuth()
                    }

                    is BeforeSendHook.Event.WarnWillConsumeToken -> {
                        // The warning keeps the hook that raised it together with the product
                        // name, so a reader of the state knows which hook it belongs to, and a new
                        // warning replaces any earlier one.
                        consumeTokenWarning.value = ConsumeTokenWarningState(
                            beforeSendHook = hook,
                            productName = event.productName,
                        )
                    }

                    is BeforeSendHook.Event.ShowError -> {
                        // Only a UserError.RequestError supplies text; any other error, or a
                        // RequestError with a null message, sets an empty string.
                        val message = (event.error as? UserError.RequestError)?.message ?: ""
                        errorMessage.value = message
                    }
                }.exhaustive
            }
        }
    }
}
