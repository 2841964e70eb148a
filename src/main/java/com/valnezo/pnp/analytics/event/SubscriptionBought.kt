/*
 * Reports a bought subscription to Facebook as the "Subscribe" event, with the product's id, title
 * and currency.
 */
package com.valnezo.pnp.analytics.event

import com.valnezo.pnp.UserId
import com.valnezo.pnp.analytics.AnalyticsEvent
import com.valnezo.pnp.persistence.SelectEcomProduct
import com.valnezo.pnp.analytics.AnalyticsEvent.Data

class SubscriptionBought(
    private val product: SelectEcomProduct,
    private val orderId: String,
    private val userId: UserId,
) : AnalyticsEvent {
    /**
     * Only facebook is overridden here, so firebase comes from AnalyticsEvent; no price is sent,
     * unlike the add-to-cart event's valueToSum.
     */
    override val facebook get() = Data(
        name = "Subscribe",
        params = mapOf(
            "fb_content_id" to product.id.value,
            "fb_content" to product.data_.title,
            "fb_currency" to product.currencyCode,
        ),
    )
}
