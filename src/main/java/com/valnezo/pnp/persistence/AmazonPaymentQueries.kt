/*
 * Declares the operations on stored Amazon purchases: observable list and count, whole-row insert,
 * and deletion of one id or of all rows.
 */
package com.valnezo.pnp.persistence

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter
import com.valnezo.pnp.ExternalOrderId

interface AmazonPaymentQueries : Transacter {
    /**
     * The mapper receives the columns in AmazonPayment's field order.
     */
    fun <T : Any> selectAmazonPaymentList(mapper: (
        id: ExternalOrderId,
        amazonUserId: String,
        isSubscription: Boolean,
        isCanceled: Boolean,
        dateFrom: Long,
        dateTo: Long,
        sku: String
    ) -> T): Query<T>

    fun selectAmazonPaymentList(): Query<AmazonPayment>

    fun selectAmazonPaymentCount(): Query<Long>

    fun insertAmazonPayment(amazonPayment: AmazonPayment)

    fun deleteAmazonPayment(id: ExternalOrderId)

    fun deleteAllAmazonPayments()
}
