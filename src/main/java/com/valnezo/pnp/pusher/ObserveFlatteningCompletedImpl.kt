/*
 * Reports when one perso item finishes flattening, using both a Pusher channel event and a polling
 * fallback. invoke subscribes to the item's channel and launches a polling coroutine in the
 * caller's scope, and either source emits Unit into a StateFlow that starts at null. When
 * collection of the returned flow ends, the subscription is dropped, polling is cancelled and the
 * state is reset.
 */
package com.valnezo.pnp.pusher

import com.google.gson.Gson
import com.natpryce.Success
import com.pusher.client.Pusher
import com.pusher.client.channel.PusherEvent
import com.valnezo.pnp.PersoId
import com.valnezo.pnp.data.perso.GetPersoItem
import com.valnezo.pnp.data.perso.isReadyForDownload
import com.valnezo.pnp.network.NetworkConfiguration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch

class ObserveFlatteningCompletedImpl(private val pusher: Pusher,
                                     private val cfg: NetworkConfiguration,
                                     private val getPersoItem: GetPersoItem
): ObserveFlatteningCompleted {
    override operator fun invoke(scope: CoroutineScope,persoId: PersoId):Flow<Unit?>{
        val broadcastChannel = MutableStateFlow<Unit?>(null)
        val channelName = createChannelName(persoId.value)

        // Drops any earlier subscription on this channel name so only the binding below receives
        // events.
        pusher.unsubscribe(channelName)
        val channel = pusher.subscribe(channelName)
        channel.bind(STATUS_UPDATE) { channelEvent ->run {
                if (isFlatteningCompleted(channelEvent)) broadcastChannel.tryEmit(Unit)
            }
        }
        val job = checkStatusPeriodically(scope, persoId) {
            broadcastChannel.tryEmit(Unit)
        }

        return broadcastChannel
            .onCompletion {
                // A later invoke for the same id replaces the channel, so this only unsubscribes
                // if the channel is still the one created here; a StateFlow never completes by
                // itself, so this runs when the collector is cancelled.
                if (pusher.getChannel(channelName) === channel) {
                    pusher.unsubscribe(channelName)
                }
                job.cancel()
                // null resets the state so a later completion is emitted again
                broadcastChannel.tryEmit(null)
            }
    }

    private fun checkStatusPeriodically(scope: CoroutineScope, id:PersoId, onFlatteningCompleted: () -> Unit): Job {
        return scope.launch {
            // Waits 5000 ms before the first check, then polls every 5000 ms until the job is
            // cancelled; failed lookups are ignored.
            delay(5000)
            while (true){
                val getItemResult = getPersoItem(id)

                if (getItemResult is Success && getItemResult.value.isReadyForDownload()){
                    onFlatteningCompleted()
                }
                delay(5000)
            }
        }
    }






    /**
     * Parses the event JSON into EventData; for example {"id":7,"status":"COMPLETED"} gives true,
     * and any other status gives false.
     */
    private fun isFlatteningCompleted(channelEvent: PusherEvent) = Gson().fromJson(channelEvent.data,EventData::class.java).status == STATUS_COMPLETED

    /**
     * For example, prefix dev and id 42 give dev-persoitem-42.
     */
    private fun createChannelName(id: Long) = "${cfg.channelNamePrefix}-persoitem-$id"


    companion object {
        private const val STATUS_UPDATE = "statusUpdate"
        private const val STATUS_COMPLETED = "COMPLETED"
    }
}
