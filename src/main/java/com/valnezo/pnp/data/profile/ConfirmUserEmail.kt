/*
 * Suspendable contract that confirms a user's email from a token.
 */
package com.valnezo.pnp.data.profile

import com.natpryce.Result
import com.valnezo.pnp.data.UserError

interface ConfirmUserEmail {
    suspend operator fun invoke(token: String): Result<Unit, UserError>
}
