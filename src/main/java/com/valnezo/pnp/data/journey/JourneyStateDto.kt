/*
 * Holds access flags, recipient counts and journey entries; the derived lookups are recomputed
 * from the entries on every read.
 */
package com.valnezo.pnp.data.journey

import com.valnezo.pnp.RecipientId

data class JourneyStateDto(
    val hasAccess: Boolean,
    val hasRecipient: Boolean,
    val hasVideo: Boolean,
    val journeyRecipientCount: Int,
    val maxJourneyRecipients: Int,
    val journeys: List<JourneyEntry>
) {
    val registeredRecipientIds: List<RecipientId>
        get() = journeys.flatMap { it.recipientIds }

    /**
     * Duplicate ids count once, e.g. a count of 2 with ids a, b, a, c gives max(2, 3) = 3.
     */
    val enrolledRecipientCount: Int
        get() = maxOf(journeyRecipientCount, registeredRecipientIds.distinct().size)

    /**
     * The first entry listing the id wins; returns null when no entry lists it.
     */
    fun journeyFor(recipientId: RecipientId): JourneyInfoDto? =
        journeys.firstOrNull { recipientId in it.recipientIds }?.info
}
