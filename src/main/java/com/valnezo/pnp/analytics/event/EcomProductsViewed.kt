/*
 * Reports a Firebase select_item event when store products are viewed, sending the scenario id as
 * item_list_id, the product type as item_list_name, and the button name. BUTTON_NAME is also used
 * by LinkClicked.
 */
package com.valnezo.pnp.analytics.event

import com.valnezo.pnp.ScenarioId
import com.valnezo.pnp.StoreProductType
import com.valnezo.pnp.analytics.AnalyticsEvent

const val BUTTON_NAME = "button_name"

class EcomProductsViewed(
    private val scenarioId: ScenarioId,
    private val storeType: StoreProductType?,
    private val buttonName: String,
) : AnalyticsEvent {
    override val firebase: AnalyticsEvent.Data?
        get() = AnalyticsEvent.Data(
            "select_item",
            mapOf(
                "item_list_id" to scenarioId.value.toString(),
                "item_list_name" to when (storeType) {
                    // A null storeType, or any type not listed here, falls through to "unknown".
                    StoreProductType.VIDEO -> "video"
                    StoreProductType.CALL -> "call"
                    StoreProductType.VIDEO_CALL -> "videocall"
                    else -> "unknown"
                },
                BUTTON_NAME to buttonName
            )
        )
}
