/*
 * Relays the shared error state to the UI as EventBus events, and forwards retry and screen-view
 * logging calls. errorScreenState receives nothing until observeErrorHandling is called.
 */
package com.valnezo.pnp.ui.common

import com.valnezo.pnp.analytics.AnalyticsFacade
import com.valnezo.pnp.error.ErrorScreenState
import com.valnezo.pnp.error.ErrorScreenStateOwner
import com.valnezo.pnp.state.EventBus
import com.valnezo.pnp.ui.base.BaseViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class ErrorViewModel(
    private val errorScreenStateOwner: ErrorScreenStateOwner,
    private val analyticsFacade: AnalyticsFacade,
    scope: CoroutineScope? = null
) : BaseViewModel(scope) {

    val errorScreenState = EventBus<ErrorScreenState>()

    fun errorHandlingRetryAll() {
        scope.launch {
            errorScreenStateOwner.retryAll()
        }
    }

    fun logScreenView(name: String, fragment: Any) {
        analyticsFacade.logScreenView(name = name, fragment = fragment)
    }

    /**
     * Each call starts another collector in scope, so calling this twice posts every state twice.
     */
    fun observeErrorHandling() {
        scope.launch {
            errorScreenStateOwner.observeState()
                .collect(errorScreenState::postEvent)
        }
    }
}
