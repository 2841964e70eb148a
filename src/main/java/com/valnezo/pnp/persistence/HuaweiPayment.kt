/*
 * Holds one stored purchase: its order id plus the purchase data and signature strings, all
 * printed by toString.
 */
package com.valnezo.pnp.persistence

import com.squareup.sqldelight.ColumnAdapter
import com.valnezo.pnp.ExternalOrderId

data class HuaweiPayment(
    val id: ExternalOrderId,
    val inAppPurchaseData: String,
    val inAppDataSignature: String
) {
    override fun toString(): String =
        """
        |HuaweiPayment [
        |  id: $id
        |  inAppPurchaseData: $inAppPurchaseData
        |  inAppDataSignature: $inAppDataSignature
        |]
        """.trimMargin()

    /**
     * Carries the only converter needed, which maps the id to its String column and back.
     */
    class Adapter(
        val idAdapter: ColumnAdapter<ExternalOrderId, String>
    )
}
