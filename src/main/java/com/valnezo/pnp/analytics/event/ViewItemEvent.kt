package com.valnezo.pnp.analytics.event

import com.valnezo.pnp.PnpProductId
import com.valnezo.pnp.analytics.AnalyticsEvent

class ViewItemEvent(private val item: PnpProductId) : AnalyticsEvent {
    /**
     * Only the product id is sent, with no price, currency or title.
     */
    override fun getFirebase() = Data(
        event = "view_item",
        params = mapOf("item_id" to item.value),
    )
}
