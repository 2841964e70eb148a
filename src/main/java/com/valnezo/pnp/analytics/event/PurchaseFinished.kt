/*
 * Wraps a finished purchase's product, order id and user id; it overrides neither firebase nor
 * facebook, so AnalyticsEvent's own members apply.
 */
package com.valnezo.pnp.analytics.event

import com.valnezo.pnp.UserId
import com.valnezo.pnp.analytics.AnalyticsEvent
import com.valnezo.pnp.persistence.SelectEcomProduct

class PurchaseFinished(
    private val product: SelectEcomProduct,
    private val orderId: String,
    private val userId: UserId,
) : AnalyticsEvent
