/*
 * Pairs one journey's info with the recipient ids listed under it.
 */
package com.valnezo.pnp.data.journey

import com.valnezo.pnp.RecipientId

data class JourneyEntry(val info: JourneyInfoDto, val recipientIds: List<RecipientId>)
