/*
 * Suspending call that turns off auto-renewal for an id, failing with UserError.
 */
package com.valnezo.pnp.billing

import com.natpryce.Result
import com.valnezo.pnp.data.UserError

interface DisableAutoRenewal {
    suspend operator fun invoke(id: Int): Result<Unit, UserError>
}
