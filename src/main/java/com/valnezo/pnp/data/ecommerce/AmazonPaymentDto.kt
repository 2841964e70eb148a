/*
 * Holds one Amazon payment record as an EcomPaymentDto, with user id, subscription and
 * cancellation flags, a date range and SKU.
 */
package com.valnezo.pnp.data.ecommerce

import com.valnezo.pnp.ExternalOrderId

data class AmazonPaymentDto(
    override val orderId: ExternalOrderId,
    val amazonUserId: String,
    val isSubscription: Boolean,
    val isCanceled: Boolean,
    val dateFrom: Long,
    val dateTo: Long,
    val sku: String
) : EcomPaymentDto()
