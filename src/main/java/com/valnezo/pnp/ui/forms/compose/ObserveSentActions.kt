/*
 * Subscribes to the after-send hook's event bus and turns each OnSentAction into a sendAfterAction
 * call carrying the screen's model, navigation callbacks, flow flags and locale. Plain events run
 * in the receiver scope, while action handling runs in the separately passed coroutineScope.
 */
package com.valnezo.pnp.ui.forms.compose

import android.content.Context
import androidx.compose.runtime.MutableState
import com.valnezo.pnp.ui.forms.CreatePersoViewModel
import com.valnezo.pnp.ui.forms.OnSentAction
import com.valnezo.pnp.ui.forms.hook.AfterSendHook
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private suspend fun CoroutineScope.observeSentActions(
    hook: AfterSendHook,
    coroutineScope: CoroutineScope,
    model: CreatePersoViewModel,
    context: Context,
    callbacks: CreatePersoNavigationCallbacks,
    fromWalkup: Boolean,
    isInCrmFlow: Boolean,
    countryCode: String,
    appLanguage: String,
    errorMessage: MutableState<String>,
) {
    // The first lambda launches each given block in the receiver scope; the second launches action
    // handling in coroutineScope, so that work lives as long as coroutineScope rather than the
    // receiver.
    hook.eventBus.onEachEvent(
        { onEach -> launch { onEach.invoke() } },
        { onAction: OnSentAction ->
            coroutineScope.launch {
                // Every screen parameter is forwarded unchanged, including the shared errorMessage
                // state.
                sendAfterAction(
                    model = model,
                    context = context,
                    action = onAction,
                    callbacks = callbacks,
                    coroutineScope = coroutineScope,
                    fromWalkup = fromWalkup,
                    isInCrmFlow = isInCrmFlow,
                    countryCode = countryCode,
                    appLanguage = appLanguage,
                    errorMessage = errorMessage,
                )
            }
        })
}
