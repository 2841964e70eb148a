/*
 * Reports a Firebase "view_item_list" for product ids, named by the caller's source string.
 */
package com.valnezo.pnp.analytics.event

import androidx.core.os.bundleOf
import com.valnezo.pnp.PnpProductId
import com.valnezo.pnp.analytics.AnalyticsEvent
import com.valnezo.pnp.analytics.AnalyticsEvent.Data

class ViewListItemEvent(private val source: String, private val products: Iterable<PnpProductId>) : AnalyticsEvent {
    /**
     * Each id becomes a one-key bundle; map does not deduplicate, so repeated ids are sent
     * repeatedly.
     */
    override val firebase get() = Data(
        name = "view_item_list",
        params = mapOf(
            "item_list_name" to source,
            "items" to products.map { bundleOf("item_id" to it.value) },
        ),
    )
}
