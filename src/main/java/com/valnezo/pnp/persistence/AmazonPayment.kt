/*
 * One stored Amazon purchase: buyer id, subscription and cancel flags, a dateFrom to dateTo window
 * as Longs, and the sku.
 */
package com.valnezo.pnp.persistence

import com.squareup.sqldelight.ColumnAdapter
import com.valnezo.pnp.ExternalOrderId

data class AmazonPayment(
    val id: ExternalOrderId,
    val amazonUserId: String,
    val isSubscription: Boolean,
    val isCanceled: Boolean,
    val dateFrom: Long,
    val dateTo: Long,
    val sku: String
) {
    /**
     * Prints one field per line inside a bracketed block, so a logged purchase shows every value.
     */
    override fun toString(): String =
        """
        |AmazonPayment [
        |  id: $id
        |  amazonUserId: $amazonUserId
        |  isSubscription: $isSubscription
        |  isCanceled: $isCanceled
        |  dateFrom: $dateFrom
        |  dateTo: $dateTo
        |  sku: $sku
        |]
        """.trimMargin()

    /**
     * Only id needs an adapter; the other columns are stored as they are.
     */
    class Adapter(
        val idAdapter: ColumnAdapter<ExternalOrderId, String>
    )
}
