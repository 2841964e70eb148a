package com.valnezo.pnp.pusher

import com.valnezo.pnp.data.journey.ObserveJourneyUpdate
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Push-based implementation of [ObserveJourneyUpdate].
 *
 * Emits [Unit] each time a journey-updated event arrives on the given channel,
 * using the shared [PusherChannelHub].
 */
class ObserveJourneyUpdateImpl(private val hub: PusherChannelHub) : ObserveJourneyUpdate {

    /**
     * The event payload is dropped, so collectors learn only that an update happened, not what
     * changed.
     */
    override fun invoke(channel: String): Flow<Unit> = hub.events(channel, EVENT_JOURNEY_UPDATED)
        .map { Unit }

    private companion object {
        const val EVENT_JOURNEY_UPDATED = "journeyUpdated"
    }
}
