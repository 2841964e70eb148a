/*
 * Maps an AuthResponse to a TokensDto by wrapping its bearer and refresh token strings in Token.
 */
package com.valnezo.pnp.network.auth

import com.valnezo.pnp.Token
import com.valnezo.pnp.data.auth.TokensDto
import ugm.sdk.pnp.user.v1.AuthProto.AuthResponse

internal fun AuthResponse.tokensDto(): TokensDto =
    TokensDto(
        token = Token(bearerToken),
        refreshToken = Token(refreshToken)
    )
