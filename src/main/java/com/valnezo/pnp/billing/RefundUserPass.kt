/*
 * Suspending contract: takes an Int id, returns Unit or a UserError.
 */
package com.valnezo.pnp.billing

import com.natpryce.Result
import com.valnezo.pnp.data.UserError

interface RefundUserPass {
    suspend operator fun invoke(id: Int): Result<Unit, UserError>
}
