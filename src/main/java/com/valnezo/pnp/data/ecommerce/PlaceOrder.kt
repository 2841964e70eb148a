/*
 * Places an order for a cart with payment data, returning Unit or a UserError.
 */
package com.valnezo.pnp.data.ecommerce

import com.natpryce.Result
import com.valnezo.pnp.CartId
import com.valnezo.pnp.data.UserError

interface PlaceOrder {
    suspend operator fun invoke(dto: EcomPaymentDto, productId: CartId): Result<Unit, UserError>
}
