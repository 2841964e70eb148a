/*
 * Holds a Google payment record as an EcomPaymentDto: order id, subscription flag, external SKU,
 * package name and token.
 */
package com.valnezo.pnp.data.ecommerce

import com.valnezo.pnp.ExternalOrderId
import com.valnezo.pnp.ExternalSkuId

data class GooglePaymentDto(
    override val orderId: ExternalOrderId,
    val isSubscription: Boolean,
    val externalCode: ExternalSkuId,
    val packageName: String,
    val token: String
) : EcomPaymentDto()
