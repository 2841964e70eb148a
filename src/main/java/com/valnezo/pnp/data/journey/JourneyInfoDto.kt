/*
 * Identifies a journey by numeric id, recipient type and form id.
 */
package com.valnezo.pnp.data.journey

import com.valnezo.pnp.FormId

data class JourneyInfoDto(
    val journeyId: Int,
    val type: JourneyRecipientType,
    val formId: FormId
)
