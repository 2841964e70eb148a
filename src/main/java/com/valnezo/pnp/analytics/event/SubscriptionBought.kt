package com.valnezo.pnp.analytics.event

import com.valnezo.pnp.UserId
import com.valnezo.pnp.analytics.AnalyticsEvent
import com.valnezo.pnp.persistence.SelectEcomProduct

class SubscriptionBought(
    private val product: SelectEcomProduct,
    private val orderId: String,
    private val userId: UserId,
) : AnalyticsEvent {
    /**
     * Only Facebook gets this event, with id, title and currency but no price value.
     */
    override fun getFacebook() = Data(
        event = "Subscribe",
        params = mapOf(
            "fb_content_id" to product.id.value,
            "fb_content" to product.data_.title,
            "fb_currency" to product.currencyCode,
        ),
    )
}
