/*
 * Runs two lookups in the base view model's scope and publishes each result on its own EventBus
 * for the fragment to collect.
 */
package com.valnezo.pnp.ui.forms

import com.valnezo.pnp.ScenarioId
import com.valnezo.pnp.data.auth.IsUserLoggedIn
import com.valnezo.pnp.data.store.GetProductData
import com.valnezo.pnp.state.EventBus
import com.valnezo.pnp.ui.base.BaseViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PreparePersoFormViewModel(
    private val getProductData: GetProductData,
    private val isUserLoggedIn: IsUserLoggedIn,
    scope: CoroutineScope? = null,
) : BaseViewModel(scope) {

    val willCreatePersoConsumeToken = EventBus<Boolean>()
    val isLoggedIn = EventBus<Boolean>()

    fun getProductData(scenarioId: ScenarioId) {
        scope.launch {
            // A null product-data result is posted as false, so subscribers always receive a
            // Boolean.
            willCreatePersoConsumeToken.postEvent(getProductData.invoke(scenarioId) ?: false)
        }
    }

    fun isUserLoggedIn() {
        scope.launch {
           isLoggedIn.postEvent( isUserLoggedIn.invoke())
        }
    }

}
