/*
 * Contract for turning a Token into TokensDto, or failing with a UserError.
 */
package com.valnezo.pnp.data.auth

import com.natpryce.Result
import com.valnezo.pnp.Token
import com.valnezo.pnp.data.UserError

interface RefreshTokenRequest {

    suspend operator fun invoke(token: Token): Result<TokensDto, out UserError>
}
