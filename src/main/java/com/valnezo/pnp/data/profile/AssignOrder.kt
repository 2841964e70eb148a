/*
 * Contract for a suspending call that takes an order id and yields Unit or a UserError.
 */
package com.valnezo.pnp.data.profile

import com.natpryce.Result
import com.valnezo.pnp.data.UserError

interface AssignOrder {
    suspend operator fun invoke(orderId: String): Result<Unit, out UserError>
}
