/*
 * Loads every EcomProduct row from the local database and returns them as a list.
 */
package com.valnezo.pnp.data.ecommerce

import com.valnezo.pnp.Database
import com.valnezo.pnp.persistence.EcomProduct

class ReadEcomProducts(
    private val database: Database
) {
    operator fun invoke(): List<EcomProduct> {
        // executeAsList runs the query on the calling thread.
        return database.ecomProductQueries.selectEcomProductList()
            .executeAsList()
    }
}
