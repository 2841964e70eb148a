/*
 * Collects the ids of stored ecommerce products whose feature access passes a caller-supplied
 * predicate, running the query on the injected coroutine context.
 */
package com.valnezo.pnp.data.ecommerce

import com.valnezo.pnp.Database
import com.valnezo.pnp.PnpProductId
import com.valnezo.pnp.persistence.EcomProduct

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import ugm.sdk.pnp.catalog.v1.FeatureAccess

import kotlin.coroutines.CoroutineContext

class GetUpSellCodes(
    private val database: Database,
    private val context: CoroutineContext = Dispatchers.IO,
) {
    suspend operator fun invoke(filter: (FeatureAccess) -> Boolean): List<PnpProductId> =
        withContext(context) {
            // Loads every product row and filters in memory, keeping table order; for rows A
            // (access passes), B (no access) and C (access fails), the result is A's id only.
            database.ecomProductQueries.selectEcomProductList().executeAsList()
                .filter { product: EcomProduct ->
                    // Products without feature access never match
                    product.data_.feature_access?.let { filter(it) } ?: false
                }
                .map { it.id }
        }
}
