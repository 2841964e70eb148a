/*
 * A row with one nullable token, which toString prints in a bracketed block.
 */
package com.valnezo.pnp.persistence

import com.valnezo.pnp.Token

data class SelectAuthToken(
    val token: Token?
) {
    override fun toString(): String = """
  |SelectAuthToken [
  |  token: $token
  |]
  """.trimMargin()
}
