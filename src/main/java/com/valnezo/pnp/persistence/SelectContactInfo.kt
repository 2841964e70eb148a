/*
 * Holds an optional first name and an optional email; toString prints an absent value as the text
 * null.
 */
package com.valnezo.pnp.persistence

import com.valnezo.pnp.Email
import com.valnezo.pnp.UserName

public data class SelectContactInfo(
  public val first_name: UserName?,
  public val email: Email?,
) {
  override fun toString(): String = """
  |SelectContactInfo [
  |  first_name: $first_name
  |  email: $email
  |]
  """.trimMargin()
}
