/*
 * Exposes the ecommerce product list query as a Flow that emits a new list each time the query's
 * underlying tables change.
 */
package com.valnezo.pnp.data.ecommerce

import com.squareup.sqldelight.runtime.coroutines.asFlow
import com.squareup.sqldelight.runtime.coroutines.mapToList
import com.valnezo.pnp.Database
import com.valnezo.pnp.persistence.EcomProduct
import kotlinx.coroutines.flow.Flow

class ObserveEcomProducts(
    private val database: Database,
) {
    operator fun invoke(): Flow<List<EcomProduct>> =
        database.ecomProductQueries
            .selectEcomProductList()
            .asFlow()
            .mapToList()
}
