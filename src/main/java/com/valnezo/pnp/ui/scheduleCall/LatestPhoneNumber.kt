/*
 * Holds a phone number together with its country calling and country codes.
 */
package com.valnezo.pnp.ui.scheduleCall

class LatestPhoneNumber(
    val number: String?,
    val countryCallingCode: String?,
    val countryCode: String?
)
