package com.valnezo.pnp.analytics.event

import com.valnezo.pnp.ScenarioId
import com.valnezo.pnp.StoreProductType
import com.valnezo.pnp.analytics.AnalyticsEvent
import java.util.Locale
import com.valnezo.pnp.analytics.AnalyticsEvent.Data

class ScenarioClicked(private val type: StoreProductType, private val id: ScenarioId) : AnalyticsEvent {
    /**
     * content_type is the enum constant's name lowercased with the root locale. The scenario id
     * is sent as a string.
     */
    override val firebase: Data
        get() {
        return Data(
            name = "select_content",
            params = mapOf(
                "content_type" to type.name.lowercase(Locale.ROOT),
                "item_id" to id.value.toString(),
            ),
        )
    }
}
