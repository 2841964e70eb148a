/*
 * Holds a Huawei payment record: order id, in-app purchase data and its signature.
 */
package com.valnezo.pnp.data.ecommerce

import com.valnezo.pnp.ExternalOrderId

data class HuaweiPaymentDto(
    override val orderId: ExternalOrderId,
    val inAppPurchaseData: String,
    val inAppDataSignature: String
) : EcomPaymentDto()
