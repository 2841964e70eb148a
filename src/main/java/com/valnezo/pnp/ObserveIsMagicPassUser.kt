/*
 * Checks once, without suspending, whether the product SUB03 is stored with status OWNED.
 */
package com.valnezo.pnp

import ugm.sdk.pnp.catalog.v1.ProductDetails

class ObserveIsMagicPassUser(
    private val database: Database,
) {
    operator fun invoke(): Boolean {
        return database.ecomProductQueries
            .hasOwnedMagicPass(ProductDetails.Status.OWNED, PnpProductId("SUB03")).executeAsOne()
    }
}
