/*
 * Declares a suspending call that returns a list of product details or a UserError.
 */
package com.valnezo.pnp.data.ecommerce

import com.natpryce.Result
import com.valnezo.pnp.data.UserError
import ugm.sdk.pnp.catalog.v1.ProductDetails

interface ListEcomProducts {
    suspend operator fun invoke(): Result<List<ProductDetails>, UserError>
}
