/*
 * Pairs two non-null Booleans, loggedIn and hasParentalCode, and toString prints both, one per
 * line.
 */
package com.valnezo.pnp.persistence

data class SelectIsLoggedInAndHasParentalCode(
    val loggedIn: Boolean,
    val hasParentalCode: Boolean,
) {
    override fun toString(): String = """
  |SelectIsLoggedInAndHasParentalCode [
  |  loggedIn: $loggedIn
  |  hasParentalCode: $hasParentalCode
  |]
  """.trimMargin()
}
