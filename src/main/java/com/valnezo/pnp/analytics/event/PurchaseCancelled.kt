/*
 * Reports a cancelled purchase as Firebase "remove_from_cart", reusing the shared product
 * parameter map from getParams.
 */
package com.valnezo.pnp.analytics.event

import com.valnezo.pnp.analytics.AnalyticsEvent
import com.valnezo.pnp.persistence.SelectEcomProduct
import com.valnezo.pnp.analytics.AnalyticsEvent.Data

class PurchaseCancelled(private val product: SelectEcomProduct) : AnalyticsEvent {
    /**
     * As a getter, the Data is rebuilt from the product's fields on every read.
     */
    override val firebase get() = Data(
        name = "remove_from_cart",
        params = product.getParams(),
    )
}
