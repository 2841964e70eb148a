/*
 * Emits whether any product is stored as owned, and runs the query again on IO each time its
 * tables change.
 */
package com.valnezo.pnp

import com.squareup.sqldelight.runtime.coroutines.asFlow
import com.squareup.sqldelight.runtime.coroutines.mapToOne
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import ugm.sdk.pnp.catalog.v1.ProductDetails

class ObserveIsPremiumUser(
    private val database: Database,
) {
    operator fun invoke(): Flow<Boolean> {
        // mapToOne expects this query to return exactly one row on each run.
        return database.ecomProductQueries
            .hasOwnedProducts(ProductDetails.Status.OWNED)
            .asFlow()
            .mapToOne(Dispatchers.IO)
    }
}
