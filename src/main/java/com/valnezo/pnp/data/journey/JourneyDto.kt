/*
 * One recipient's journey with optional info, steps and a percentage; the other fields default to
 * false or empty.
 */
package com.valnezo.pnp.data.journey

import com.valnezo.pnp.RecipientId

data class JourneyDto(
    val journeyInfo: JourneyInfoDto?,
    val recipientId: RecipientId,
    val steps: List<JourneyStepDto>,
    val completionPercentage: Int,
    val updating: Boolean = false,
    val pusherChannel: String = "",
    val data: Map<String, String?> = emptyMap()
)
