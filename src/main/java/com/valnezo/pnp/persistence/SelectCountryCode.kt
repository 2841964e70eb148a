/*
 * Wraps one nullable country code string and prints it as a one-field multi-line block.
 */
package com.valnezo.pnp.persistence

public data class SelectCountryCode(
  public val countryCode: String?,
) {
  override fun toString(): String = """
  |SelectCountryCode [
  |  countryCode: $countryCode
  |]
  """.trimMargin()
}
