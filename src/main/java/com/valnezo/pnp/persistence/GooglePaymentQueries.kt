/*
 * Declares the payment table queries. Each select comes twice: once taking a mapper that receives
 * the five column values and builds any type, and once returning GooglePayment rows. The interface
 * also has a count, an insert, and single and full deletes. Extending Transacter lets callers
 * group these in one transaction.
 */
package com.valnezo.pnp.persistence

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter
import com.valnezo.pnp.ExternalOrderId
import com.valnezo.pnp.ExternalSkuId

interface GooglePaymentQueries : Transacter {
    fun <T : Any> selectGooglePayment(id: ExternalOrderId, mapper: (
        id: ExternalOrderId,
        isSubscription: Boolean,
        external_code: ExternalSkuId,
        package_name: String,
        token: String
    ) -> T): Query<T>

    fun selectGooglePayment(id: ExternalOrderId): Query<GooglePayment>

    fun <T : Any> selectGooglePaymentList(mapper: (
        id: ExternalOrderId,
        isSubscription: Boolean,
        external_code: ExternalSkuId,
        package_name: String,
        token: String
    ) -> T): Query<T>

    fun selectGooglePaymentList(): Query<GooglePayment>

    /**
     * Returns a single-row Query whose value is the number of stored payments.
     */
    fun selectGooglePaymentCount(): Query<Long>

    fun insertGooglePayment(googlePayment: GooglePayment)

    fun deleteGooglePayment(id: ExternalOrderId)

    fun deleteAllGooglePayments()
}
