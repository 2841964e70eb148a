/*
 * Backs the video option modal with purchase and analytics calls, reporting billing failures
 * through an event bus that the dialog watches.
 */
package com.valnezo.pnp.ui.store

import android.app.Activity
import androidx.lifecycle.ViewModel
import com.natpryce.Failure
import com.natpryce.Success
import com.valnezo.pnp.PnpProductId
import com.valnezo.pnp.ScenarioId
import com.valnezo.pnp.StoreProductType
import com.valnezo.pnp.analytics.AnalyticsFacade
import com.valnezo.pnp.billing.BillingRepository
import com.valnezo.pnp.state.EventBus
import com.valnezo.pnp.state.postEvent

class VideoOptionModalViewModel(
    private val billingRepository: BillingRepository,
    private val analytics: AnalyticsFacade
) : ViewModel() {

    /**
     * Receives one Unit event per failed purchase attempt.
     */
    val billingError = EventBus<Unit>()

    fun purchase(activity: Activity, pnpProductId: PnpProductId, flow: String?, scenarioId: ScenarioId? = null) {
        // A null flow becomes "button_name_undefined"; success is silent and only a Failure result
        // posts to billingError.
        when (val result = billingRepository.buy(activity, pnpProductId, flow ?: "button_name_undefined", scenarioId)) {
            is Success -> Unit // success
            is Failure -> billingError.postEvent()
        }
    }

    /**
     * Forwards the store type and scenario to analytics unchanged.
     */
    fun logScenarioClicked(type: StoreProductType, scenario: ScenarioId) =
        analytics.logScenarioClicked(type, scenario)

}
