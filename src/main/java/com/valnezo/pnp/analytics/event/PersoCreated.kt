/*
 * Reports a created perso as a Firebase perso_created event, mapping the product type to a short
 * perso_type and sending the scenario id as a string.
 */
package com.valnezo.pnp.analytics.event

import com.valnezo.pnp.ScenarioId
import com.valnezo.pnp.StoreProductType
import com.valnezo.pnp.analytics.AnalyticsEvent

class PersoCreated(
    private val id: ScenarioId,
    private val storeProductType: StoreProductType
) : AnalyticsEvent {
    override val firebase: AnalyticsEvent.Data?
        get() = AnalyticsEvent.Data(
            "perso_created",
            mapOf(
                "perso_type" to when (storeProductType) {
                    // Types outside these three map to "unknown". The same strings are used in
                    // EcomProductsViewed.
                    StoreProductType.VIDEO -> "video"
                    StoreProductType.CALL -> "call"
                    StoreProductType.VIDEO_CALL -> "videocall"
                    else -> "unknown"
                },
                "perso_id" to id.value.toString()
            )
        )
}
