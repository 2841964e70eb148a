/*
 * Forwards each non-null integer as a ScenarioId to the create-perso navigation callback; null
 * emissions are ignored.
 */
package com.valnezo.pnp.ui.main.compose

import com.valnezo.pnp.ScenarioId
import kotlinx.coroutines.flow.FlowCollector

internal class CreatePersoNavigationCollector(
    private val wrapperCallbacks: MainScreenWrapperCallbacks,
) : FlowCollector<Int?> {
    override suspend fun emit(value: Int?) {
        if (value != null) {
            wrapperCallbacks.navigateToCreatePersoFromScenario(ScenarioId(value))
        }
    }
}
