/*
 * Immutable pending call request with phone and country details, an optional scheduled call and
 * delay time; implements Serializable for Java object serialization.
 */
package com.valnezo.pnp.data.store.call

import com.valnezo.pnp.PersoId
import com.valnezo.pnp.ScheduledCallId
import java.io.Serializable
import java.time.ZonedDateTime

data class PendingCallRequestDto(
    val persoId: PersoId,
    val scheduledCallId: ScheduledCallId?,
    val phoneNumber: String,
    val countryCode: String,
    val countryCallingCode: String,
    val delayedAt: ZonedDateTime?,
) : Serializable
