/*
 * Builds a Firebase "view_item_list" event for premium products, always under the fixed list name
 * "Premium products".
 */
package com.valnezo.pnp.analytics.event

import androidx.core.os.bundleOf
import com.valnezo.pnp.analytics.AnalyticsEvent
import com.valnezo.pnp.persistence.SelectEcomProductSimpleList
import com.valnezo.pnp.analytics.AnalyticsEvent.Data

class PremiumProductsDisplayed(private val products: Iterable<SelectEcomProductSimpleList>) : AnalyticsEvent {
    override val firebase: Data
        get() {
        // Each product becomes its own bundle holding only item_id, in the iterable's order; an
        // empty iterable still yields the event, with an empty items list.
        return Data(
            name = "view_item_list",
            params = mapOf(
                "items" to products.map { bundleOf("item_id" to it.id.value) },
                "item_list_name" to "Premium products",
            ),
        )
    }
}
