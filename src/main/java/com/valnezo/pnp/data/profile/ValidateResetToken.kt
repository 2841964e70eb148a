/*
 * Contract for checking a reset token; an invalid token comes back as a Success value, not as an
 * error.
 */
package com.valnezo.pnp.data.profile

import com.natpryce.Result
import com.valnezo.pnp.Token
import com.valnezo.pnp.data.UserError

interface ValidateResetToken {
    suspend operator fun invoke(currentToken: Token): Result<ValidateResetTokenResponse, UserError>
}
