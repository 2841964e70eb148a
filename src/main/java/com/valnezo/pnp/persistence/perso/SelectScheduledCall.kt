/*
 * Holds a scheduled call's country code, call code, phone number and time, all nullable; toString
 * prints one per line.
 */
package com.valnezo.pnp.persistence.perso

import java.time.Instant

data class SelectScheduledCall(
    val countryCode: String?,
    val scheduledCallCode: String?,
    val phoneNumber: String?,
    val time: Instant?,
) {
    override fun toString(): String = """
  |SelectScheduledCall [
  |  countryCode: $countryCode
  |  scheduledCallCode: $scheduledCallCode
  |  phoneNumber: $phoneNumber
  |  time: $time
  |]
  """.trimMargin()
}
