/*
 * Pairs token with refreshToken; userId is optional and defaults to null.
 */
package com.valnezo.pnp.data.auth

import com.valnezo.pnp.Token
import com.valnezo.pnp.UserId

data class TokensDto(val token: Token, val refreshToken: Token, val userId: UserId? = null)
