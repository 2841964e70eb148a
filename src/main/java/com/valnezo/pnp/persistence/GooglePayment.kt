/*
 * Holds one stored payment: order id, subscription flag, product code, package name and token.
 * toString prints every field, including the token, one per line.
 */
package com.valnezo.pnp.persistence

import com.squareup.sqldelight.ColumnAdapter
import com.valnezo.pnp.ExternalOrderId
import com.valnezo.pnp.ExternalSkuId

data class GooglePayment(
    val id: ExternalOrderId,
    val isSubscription: Boolean,
    val externalCode: ExternalSkuId,
    val packageName: String,
    val token: String
) {
    override fun toString(): String =
        """
        |GooglePayment [
        |  id: $id
        |  isSubscription: $isSubscription
        |  externalCode: $externalCode
        |  packageName: $packageName
        |  token: $token
        |]
        """.trimMargin()

    /**
     * Bundles the converters for the two value-class columns to and from String. The other three
     * columns are plain Boolean or String and need none.
     */
    class Adapter(
        val idAdapter: ColumnAdapter<ExternalOrderId, String>,
        val externalCodeAdapter: ColumnAdapter<ExternalSkuId, String>
    )
}
