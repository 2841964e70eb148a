/*
 * Turns the payment-table row count for the current service type into a signal of removals. The
 * count query re-runs on each table change, consecutive counts are subtracted, and only negative
 * differences pass through as Unit.
 */
package com.valnezo.pnp.data.ecommerce

import com.squareup.sqldelight.runtime.coroutines.asFlow
import com.squareup.sqldelight.runtime.coroutines.mapToOne
import com.valnezo.pnp.Database
import com.valnezo.pnp.GetServiceType
import com.valnezo.pnp.ServiceType
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

/**
 * Observe when a payment is removed from the local database.
 */
class ObserveEcomPaymentDeleted(
    private val database: Database,
    private val getServiceType: GetServiceType,
    private val coroutineContext: CoroutineContext = Dispatchers.IO,
) {
    /**
     * Example: counts 3, 3, 1 give deltas 0 and -2, so one Unit is emitted; rising or unchanged
     * counts emit nothing.
     */
    operator fun invoke(): Flow<Unit> {
        return observePaymentsCount()
            .delta()
            .filter { delta -> delta < 0 }
            .map { }
    }

    private fun observePaymentsCount(): Flow<Long> {
        // The service type is read once, when the flow is built, so later changes to it do not
        // switch tables.
        return when (getServiceType()) {
            ServiceType.GOOGLE -> database.googlePaymentQueries.selectGooglePaymentCount()
            ServiceType.HUAWEI -> database.huaweiPaymentQueries.selectHuaweiPaymentCount()
            ServiceType.AMAZON -> database.amazonPaymentQueries.selectAmazonPaymentCount()
        }.asFlow().mapToOne(coroutineContext)
    }

    // Emits the difference between each value and the one before it; the first value only primes the state.
    private fun Flow<Long>.delta(): Flow<Long> {
        var previousValue: Long? = null
        return flow {
            collect { value ->
                previousValue?.let { emit(value - it) }
                previousValue = value
            }
        }
    }
}
