/*
 * Checks, on the IO dispatcher, whether the stored status of a product is AVAILABLE.
 */
package com.valnezo.pnp.data.ecommerce

import com.valnezo.pnp.Database
import com.valnezo.pnp.PnpProductId
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ugm.sdk.pnp.catalog.v1.ProductDetails

class IsProductAvailable(private val database: Database) {
    suspend operator fun invoke(
        id: PnpProductId
    ): Boolean = withContext(Dispatchers.IO) {
        // A missing row, or a row whose data_ is null, compares null to AVAILABLE and so yields
        // false rather than throwing.
        database.ecomProductQueries.selectProductStatus(id)
            .executeAsOneOrNull()
            ?.data_
            ?.status == ProductDetails.Status.AVAILABLE
    }
}
