/*
 * Exposes the stored payments as a live list that is re-queried whenever the payment table for the
 * current service type changes. Each branch maps rows through its own DTO constructor, so all
 * three yield EcomPaymentDto lists.
 */
package com.valnezo.pnp.data.ecommerce

import com.squareup.sqldelight.runtime.coroutines.asFlow
import com.squareup.sqldelight.runtime.coroutines.mapToList
import com.valnezo.pnp.Database
import com.valnezo.pnp.GetServiceType
import com.valnezo.pnp.ServiceType
import kotlinx.coroutines.flow.Flow

/**
 * Observe the payments stored in the local database for the current service type.
 */
class ObserveEcomPayments(
    private val database: Database,
    private val getServiceType: GetServiceType,
) {
    operator fun invoke(): Flow<List<EcomPaymentDto>> {
        // The service type is read once per invoke call, fixing which table the returned flow
        // follows.
        return when (getServiceType()) {
            ServiceType.GOOGLE -> database.googlePaymentQueries.selectGooglePaymentList(::GooglePaymentDto).asFlow()
                .mapToList()
            ServiceType.HUAWEI -> database.huaweiPaymentQueries.selectHuaweiPaymentList(::HuaweiPaymentDto).asFlow()
                .mapToList()
            ServiceType.AMAZON -> database.amazonPaymentQueries.selectAmazonPaymentList(::AmazonPaymentDto).asFlow()
                .mapToList()
        }
    }
}
