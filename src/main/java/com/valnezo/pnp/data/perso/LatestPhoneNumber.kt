/*
 * Holds a phone number with its calling and country codes, each nullable.
 */
package com.valnezo.pnp.data.perso

data class LatestPhoneNumber(
    val number: String?,
    val countryCallingCode: String?,
    val countryCode: String?,
)
