package com.valnezo.pnp.analytics.event

import androidx.core.os.bundleOf
import com.valnezo.pnp.analytics.AnalyticsEvent
import com.valnezo.pnp.persistence.SelectEcomProductSimpleList

class PremiumProductSelected(private val product: SelectEcomProductSimpleList) : AnalyticsEvent {
    override fun getFirebase(): Data {
        // Reports one premium product view. priceCents 1999 becomes value 19.99, and a null price
        // sends value as null.
        return Data(
            event = "view_item",
            params = mapOf(
                "items" to arrayListOf(bundleOf("item_id" to product.id.value)),
                "currency" to product.currencyCode,
                "value" to product.priceCents?.let { it / 100.0 },
                "item_name" to product.data_.title,
            ),
        )
    }
}
