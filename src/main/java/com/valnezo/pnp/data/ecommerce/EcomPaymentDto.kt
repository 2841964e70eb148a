/*
 * Sealed base for payment records, so each subtype must expose an external order id.
 */
package com.valnezo.pnp.data.ecommerce

import com.valnezo.pnp.ExternalOrderId

sealed class EcomPaymentDto {
    abstract val orderId: ExternalOrderId
}
