/*
 * Holds a nullable country code, calling code and phone number, and toString prints each on its
 * own line.
 */
package com.valnezo.pnp.persistence.perso

data class SelectLatestPhoneNumber(
    val countryCode: String?,
    val latestPhoneNumberCountryCallingCode: String?,
    val phoneNumber: String?,
) {
    override fun toString(): String = """
  |SelectLatestPhoneNumber [
  |  countryCode: $countryCode
  |  latestPhoneNumberCountryCallingCode: $latestPhoneNumberCountryCallingCode
  |  phoneNumber: $phoneNumber
  |]
  """.trimMargin()
}
