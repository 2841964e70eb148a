/*
 * Describes the start of a purchase for both Firebase ("add_to_cart") and Facebook
 * ("fb_mobile_add_to_cart"); only Firebase receives the tapped button's name.
 */
package com.valnezo.pnp.analytics.event

import com.valnezo.pnp.analytics.AnalyticsEvent
import com.valnezo.pnp.persistence.SelectEcomProduct
import java.util.Locale
import com.valnezo.pnp.analytics.AnalyticsEvent.Data

class PurchaseStarted(private val product: SelectEcomProduct, private val buttonName: String) : AnalyticsEvent {
    override val firebase: Data
        get() {
        // button_name is lowercased with the device's default locale, so the sent text can vary by
        // locale; value is priceCents / 100.0, or null when the price is unknown.
        return Data(
            name = "add_to_cart",
            params = mapOf(
                "item_id" to product.id.value,
                "currency" to product.currencyCode,
                "item_name" to product.data_.title,
                "button_name" to buttonName.lowercase(Locale.getDefault()),
                "value" to product.priceCents?.let { it / 100.0 },
            ),
        )
    }

    override val facebook: Data
        get() {
        // Facebook gets the price as valueToSum rather than as a param, in the same whole units as
        // the Firebase value.
        return Data(
            name = "fb_mobile_add_to_cart",
            params = product.getFacebookParams(),
            valueToSum = product.priceCents?.let { it / 100.0 },
        )
    }
}
