/*
 * Sends Facebook's initiated-checkout event for a selected product, passing priceCents divided by
 * 100 as the third Data argument, so 1999 gives 19.99. It stays null when there is no price.
 */
package com.valnezo.pnp.analytics.event

import com.valnezo.pnp.analytics.AnalyticsEvent
import com.valnezo.pnp.persistence.SelectEcomProduct

class InitiateCheckout(private val product: SelectEcomProduct) : AnalyticsEvent {
    override val facebook: AnalyticsEvent.Data?
        get() = AnalyticsEvent.Data(
            "fb_mobile_initiated_checkout",
            product.getFacebookParams(),
            product.priceCents?.let { it.toDouble() / 100 }
        )
}
