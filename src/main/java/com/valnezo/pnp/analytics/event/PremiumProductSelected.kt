/*
 * Builds a Firebase "view_item" event for one premium product, sending its id as a single bundled
 * entry in items, plus its currency, title and price.
 */
package com.valnezo.pnp.analytics.event

import androidx.core.os.bundleOf
import com.valnezo.pnp.analytics.AnalyticsEvent
import com.valnezo.pnp.persistence.SelectEcomProductSimpleList
import com.valnezo.pnp.analytics.AnalyticsEvent.Data

class PremiumProductSelected(private val product: SelectEcomProductSimpleList) : AnalyticsEvent {
    override val firebase: Data
        get() {
        // The price is stored in cents and divided by 100.0, so 1999 becomes 19.99; a null
        // priceCents leaves value null rather than zero.
        return Data(
            name = "view_item",
            params = mapOf(
                "items" to arrayListOf(bundleOf("item_id" to product.id.value)),
                "currency" to product.currencyCode,
                "value" to product.priceCents?.let { it / 100.0 },
                "item_name" to product.data_.title,
            ),
        )
    }
}
