/*
 * Reports a Firebase "view_item" for a single product id.
 */
package com.valnezo.pnp.analytics.event

import com.valnezo.pnp.PnpProductId
import com.valnezo.pnp.analytics.AnalyticsEvent
import com.valnezo.pnp.analytics.AnalyticsEvent.Data

class ViewItemEvent(private val item: PnpProductId) : AnalyticsEvent {
    /**
     * item_id is sent as a flat param, not as a bundled items entry like PremiumProductSelected.
     */
    override val firebase get() = Data(
        name = "view_item",
        params = mapOf("item_id" to item.value),
    )
}
