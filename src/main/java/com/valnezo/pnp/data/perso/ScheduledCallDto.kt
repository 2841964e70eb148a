/*
 * A scheduled call: its id, its instant, two country-code strings and the phone number.
 */
package com.valnezo.pnp.data.perso

import com.valnezo.pnp.ScheduledCallId

import java.time.Instant

data class ScheduledCallDto(
    val id: ScheduledCallId,
    val time: Instant,
    val countryCodeNumber: String,
    val countryCode: String,
    val phoneNumber: String
)
