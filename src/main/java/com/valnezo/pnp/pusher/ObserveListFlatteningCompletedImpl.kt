/*
 * Reports flattening completion for many perso items through one StateFlow shared by every invoke
 * call on the same instance. For each id not yet tracked, it subscribes to the item's Pusher
 * channel, starts a polling coroutine and records that job in a map keyed by id. Whichever source
 * sees completion first emits Unit, stops polling, forgets the id, unsubscribes and resets the
 * flow to null. Tracked ids are skipped, so repeated calls with overlapping lists only start work
 * for new ids.
 */
package com.valnezo.pnp.pusher

import com.google.gson.Gson
import com.natpryce.Success
import com.pusher.client.Pusher
import com.pusher.client.channel.PusherEvent
import com.valnezo.pnp.PersoId
import com.valnezo.pnp.data.perso.GetPersoItem
import com.valnezo.pnp.data.perso.isFlatteningCompleted as isPersoFlatteningCompleted
import com.valnezo.pnp.network.NetworkConfiguration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class ObserveListFlatteningCompletedImpl(private val pusher: Pusher,
                                     private val cfg: NetworkConfiguration,
                                          private val getPersoItem: GetPersoItem
): ObserveListFlatteningCompleted {

    /**
     * Ids currently being watched, mapped to their polling job; an id is removed once completion
     * is seen, so a later call may watch it again.
     */
    private val listOfCompletedFlattening = hashMapOf<PersoId, Job>()
    /**
     * Shared by all ids and calls; null means no pending completion signal.
     */
    private var broadcastChannel = MutableStateFlow<Unit?>(null)

    override operator fun invoke(scope: CoroutineScope, listOfPersoId: List<PersoId>): Flow<Unit?>{
        listOfPersoId.forEach {id ->
            run {
                synchronized(listOfCompletedFlattening) {
                // Skips ids already watched, including duplicates within the same list, since the
                // first occurrence is inserted below while the lock is held.
                if(!listOfCompletedFlattening.containsKey(id)){
                    val channelName = createChannelName(id.value)
                    pusher.unsubscribe(channelName)
                    pusher.subscribe(channelName).bind(STATUS_UPDATE) { channelEvent ->run {
                        if (isFlatteningCompleted(channelEvent)) {
                            broadcastChannel.tryEmit(Unit)
                            // Cancels the id's polling job so the fallback stops once the event
                            // has reported completion.
                            synchronized(listOfCompletedFlattening) {
                                listOfCompletedFlattening[id]?.cancel()
                                listOfCompletedFlattening.remove(id)
                            }
                            pusher.unsubscribe(channelName)
                            // Resetting to null lets a later completion change the state to Unit
                            // again.
                            broadcastChannel.tryEmit(null)

                        }
                    }
                    }
                    val job = checkStatusPeriodically(scope, id) {
                        broadcastChannel.tryEmit(Unit)
                        synchronized(listOfCompletedFlattening) {
                            listOfCompletedFlattening[id]?.cancel()
                            listOfCompletedFlattening.remove(id)
                        }
                        pusher.unsubscribe(channelName)
                        broadcastChannel.tryEmit(null)
                    }
                    // Stored under the same lock as the check above, so concurrent calls cannot
                    // start two watchers for one id.
                    listOfCompletedFlattening[id] = job

                    }
                }
            }
        }

        return broadcastChannel
    }





    private fun checkStatusPeriodically(scope: CoroutineScope, id:PersoId, onFlatteningCompleted: () -> Unit): Job {
        return scope.launch {
            // First check after 5000 ms, then every 5000 ms; failed lookups are ignored and the
            // loop ends only when the job is cancelled.
            delay(5000)
            while (true){
                val getItemResult = getPersoItem(id)

                if (getItemResult is Success && getItemResult.value.isPersoFlatteningCompleted()){
                    onFlatteningCompleted()
                }
                delay(5000)
            }
        }
    }


    private fun isFlatteningCompleted(channelEvent: PusherEvent) = Gson().fromJson(channelEvent.data,EventData::class.java).status == STATUS_COMPLETED

    private fun createChannelName(id: Long) = "${cfg.channelNamePrefix}-persoitem-$id"


    companion object {
        private const val STATUS_UPDATE = "statusUpdate"
        private const val STATUS_COMPLETED = "COMPLETED"
    }
}
