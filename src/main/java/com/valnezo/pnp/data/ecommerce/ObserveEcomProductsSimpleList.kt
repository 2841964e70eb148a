/*
 * Streams the simple product list for one display context as a Flow that re-runs the query on
 * every database change and filters each list before collectors see it.
 */
package com.valnezo.pnp.data.ecommerce

import com.squareup.sqldelight.runtime.coroutines.asFlow
import com.squareup.sqldelight.runtime.coroutines.mapToList
import com.valnezo.pnp.Database
import com.valnezo.pnp.persistence.SelectEcomProductSimpleList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import ugm.sdk.pnp.catalog.v1.ProductDetails

class ObserveEcomProductsSimpleList(
    private val database: Database,
) {
    operator fun invoke(type: ProductDetails.DisplayContext): Flow<List<SelectEcomProductSimpleList>> {
        return database.ecomProductQueries
            .selectEcomProductSimpleList(type)
            .asFlow()
            .mapToList()
            .map { data ->
                // Hide upgrade products that are currently unavailable
                data.filter { !(it.data_.upgrade && it.status == ProductDetails.Status.UNAVAILABLE) }
            }
    }
}
