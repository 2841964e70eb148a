/*
 * Holds one billing history entry: title, price text, timestamp and order id.
 */
package com.valnezo.pnp.data.ecommerce

import com.valnezo.pnp.PnpOrderId

import java.time.Instant

data class BillingHistoryDto(
    val title: String,
    val price: String,
    val date: Instant,
    val orderId: PnpOrderId
)
