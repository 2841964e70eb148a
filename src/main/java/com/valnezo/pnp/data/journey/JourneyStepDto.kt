/*
 * Holds one journey step and, optionally, the recipient's progress on it.
 */
package com.valnezo.pnp.data.journey

import java.time.Instant

data class JourneyStepDto(
    val id: Int,
    val recommendedDate: Instant?,
    val scenarioId: Int,
    val title: String,
    val description: String,
    val requiredInfo: List<String> = emptyList(),
    val recipientInfo: RecipientStepInfoDto? = null,
    val mediaType: JourneyMediaType = JourneyMediaType.VIDEO
) {
    fun isCompleted(): Boolean {
        // A step is completed only when recipient info exists and its item id is not 0, so null
        // info counts as not completed.
        return (recipientInfo?.personalizableItemId ?: 0) != 0
    }

    fun isMissingInfo(): Boolean {
        // True only when recipient info exists and lists at least one missing entry.
        return !recipientInfo?.missingInfo.isNullOrEmpty()
    }
}
