/*
 * Records spending a token on a scenario as Firebase "spend_virtual_currency".
 */
package com.valnezo.pnp.analytics.event

import com.valnezo.pnp.ScenarioId
import com.valnezo.pnp.analytics.AnalyticsEvent
import com.valnezo.pnp.analytics.AnalyticsEvent.Data

class TokenConsumed(private val scenario: ScenarioId) : AnalyticsEvent {
    override val firebase: Data
        get() {
        // The scenario id goes in item_name, and value is a fixed integer 0 whatever the scenario.
        return Data(
            name = "spend_virtual_currency",
            params = mapOf(
                "item_name" to scenario.value,
                "virtual_currency_name" to "token",
                "value" to 0,
            ),
        )
    }
}
