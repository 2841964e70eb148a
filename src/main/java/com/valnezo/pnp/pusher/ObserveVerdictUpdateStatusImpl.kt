/*
 * Turns Pusher status events for one perso into a state flow of VerdictUpdateStatus values. Each
 * call drops and re-subscribes the perso's channel, then binds a handler that maps the event's
 * JSON status to the matching enum value. The returned flow unsubscribes on completion only if the
 * channel is still the one this call created.
 */
package com.valnezo.pnp.pusher

import com.google.gson.Gson
import com.pusher.client.Pusher
import com.pusher.client.channel.PusherEvent
import com.valnezo.pnp.PersoId
import com.valnezo.pnp.data.perso.VerdictUpdateStatus
import com.valnezo.pnp.network.NetworkConfiguration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.onCompletion

internal class ObserveVerdictUpdateStatusImpl(
    private val pusher: Pusher, private val cfg: NetworkConfiguration
) : ObserveVerdictUpdateStatus {

    override fun invoke(persoId: PersoId): Flow<VerdictUpdateStatus> {
        // A state flow keeps only the latest status, so a collector that arrives late still sees
        // the most recent one, such as COMPLETED.
        val _flow = MutableStateFlow<VerdictUpdateStatus>(VerdictUpdateStatus.INITIALIZED)

        val channelName = createChannelName(persoId.value)

        // Dropping any earlier subscription first means the channel returned next is fresh, and
        // the identity check below can tell calls apart.
        pusher.unsubscribe(channelName)
        val channel = pusher.subscribe(channelName)
        channel.bind(STATUS_UPDATE) { event ->
            when (getStatus(event)) {
                ANSWERED -> _flow.tryEmit(VerdictUpdateStatus.ANSWERED)
                COMPLETED -> _flow.tryEmit(VerdictUpdateStatus.COMPLETED)
            }
        }

        // Leave the channel once the collector stops, unless a newer flow has subscribed it again
        return _flow.asStateFlow().onCompletion {
            if (pusher.getChannel(channelName) === channel) {
                pusher.unsubscribe(channelName)
            }
        }
    }

    private fun getStatus(event: PusherEvent): String {
        return Gson().fromJson(event.data, EventData::class.java).status
    }

    private fun createChannelName(persoId: Long): String {
        // With a prefix "prod" and id 42, the result is "prod-perso-42".
        return "${cfg.channelNamePrefix}-perso-${persoId}"
    }

    companion object {
        private const val STATUS_UPDATE = "callStatusUpdate"
        private const val ANSWERED = "ANSWERED"
        private const val COMPLETED = "COMPLETED"
    }
}
