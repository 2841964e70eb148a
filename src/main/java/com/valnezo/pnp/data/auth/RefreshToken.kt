package com.valnezo.pnp.data.auth

import com.natpryce.Result
import kotlin.Unit

interface RefreshToken {
    /**
     * @see com.valnezo.pnp.data.auth.RefreshTokenRequest
     *      that calls the RefreshToken api
     * @see com.valnezo.pnp.data.auth.ReadTokens
     *      as source of the refresh token
     *
     * The auth state (logged in or not) is stored in the [com.valnezo.pnp.Database]
     */
    suspend operator fun invoke(): Result<TokensDto, Unit>
}
