/*
 * Wraps a nullable ParentalCode; toString prints its string form, or null when absent.
 */
package com.valnezo.pnp.persistence

import com.valnezo.pnp.ParentalCode

data class SelectParentalCode(
    val parental_code: ParentalCode?,
) {
    override fun toString(): String = """
  |SelectParentalCode [
  |  parental_code: $parental_code
  |]
  """.trimMargin()
}
