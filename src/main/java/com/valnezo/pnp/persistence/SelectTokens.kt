/*
 * Holds a token, a refresh token and a user id, each of which may be null, and prints all three as
 * labelled lines.
 */
package com.valnezo.pnp.persistence

import com.valnezo.pnp.Token
import com.valnezo.pnp.UserId

data class SelectTokens(
    val token: Token?,
    val refresh_token: Token?,
    val user_id: UserId?
) {
    override fun toString(): String = """
  |SelectTokens [
  |  token: $token
  |  refresh_token: $refresh_token
  |  user_id: $user_id
  |]
  """.trimMargin()
}
