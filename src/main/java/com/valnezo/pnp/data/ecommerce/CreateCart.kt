/*
 * Declares a suspending, invokable cart creation that takes a selected product and an optional
 * scenario id, and returns a cart id or a UserError.
 */
package com.valnezo.pnp.data.ecommerce

import com.natpryce.Result
import com.valnezo.pnp.CartId
import com.valnezo.pnp.ScenarioId
import com.valnezo.pnp.data.UserError
import com.valnezo.pnp.persistence.SelectEcomProduct

interface CreateCart {
    suspend operator fun invoke(product: SelectEcomProduct, scenarioId: ScenarioId?): Result<CartId, UserError>
}
