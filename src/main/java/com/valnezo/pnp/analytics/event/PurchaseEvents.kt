/*
 * Extension properties map an EcomProduct to analytics event parameter maps.
 */
package com.valnezo.pnp.analytics.event

import com.valnezo.pnp.repositories.EcomProduct

internal val EcomProduct.facebookParams: Map<String, String>
    get() = mapOf(
        "fb_content_id" to id.value,
        "fb_content" to data.title,
        "fb_currency" to currencyCode,
        "fb_description" to id.value,
        "fb_num_items" to "1"
    )

/**
 * Cents become units via division by 100.0: 1999 gives 19.99, and a null priceCents leaves "value"
 * null.
 */
internal val EcomProduct.params: Map<String, Any?>
    get() = mapOf(
        "item_id" to id.value,
        "currency" to currencyCode,
        "item_name" to data.title,
        "value" to priceCents?.let { it.toInt() / 100.0 }
    )
