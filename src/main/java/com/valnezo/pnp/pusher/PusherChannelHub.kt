package com.valnezo.pnp.pusher

import com.pusher.client.Pusher
import com.pusher.client.channel.Channel
import com.pusher.client.channel.PusherEvent
import com.pusher.client.channel.SubscriptionEventListener
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * Multiplexes Pusher bindings onto ONE subscription per channel name.
 *
 * Bindings are reference-counted: the channel is subscribed on the first
 * registration and unsubscribed once the last flow cancels. Listeners are
 * removed from the hub in `awaitClose`.
 */
class PusherChannelHub(private val pusher: Pusher) {

    private val lock = Any()
    private val listeners = HashMap<Key, MutableSet<(PusherEvent) -> Unit>>()
    private val channelRefs = HashMap<String, Int>()
    private val channels = HashMap<String, Channel>()
    private val bindings = HashMap<Key, SubscriptionEventListener>()

    fun events(channel: String, event: String): Flow<PusherEvent> = callbackFlow {
        // trySend never suspends the Pusher callback; if the flow's buffer is full, the event is
        // dropped.
        val listener: (PusherEvent) -> Unit = { pusherEvent -> trySend(pusherEvent) }
        add(channel, event, listener)
        awaitClose { remove(channel, event, listener) }
    }

    private fun add(channelName: String, eventName: String, listener: (PusherEvent) -> Unit) {
        synchronized(lock) {
            val key = Key(channelName, eventName)
            val set = listeners.getOrPut(key) { mutableSetOf() }
            // Only the first listener for a channel/event pair binds, so each event is bound once
            // and fanned out to every listener in the set.
            val firstListener = set.isEmpty()
            set.add(listener)
            // Counts listeners across all events on the channel. For example, two flows on "a"/"x"
            // and one on "a"/"y" give 3.
            channelRefs[channelName] = (channelRefs[channelName] ?: 0) + 1

            // Subscribed once per channel; reuses the existing Channel instance
            // if another event on the same channel is already being observed.
            val channel = channels.getOrPut(channelName) { pusher.subscribe(channelName) }
            if (firstListener) {
                val binding = SubscriptionEventListener { event ->
                    // Snapshot taken under lock; delivered outside.
                    val snapshot = synchronized(lock) { listeners[key]?.toList() }
                    snapshot.orEmpty().forEach { it.invoke(event) }
                }
                bindings[key] = binding
                channel.bind(eventName, binding)
            }
        }
    }

    private fun remove(channelName: String, eventName: String, listener: (PusherEvent) -> Unit) {
        synchronized(lock) {
            val key = Key(channelName, eventName)
            listeners[key]?.let { set ->
                set.remove(listener)
                if (set.isEmpty()) {
                    listeners.remove(key)
                    bindings.remove(key)?.let { channels[channelName]?.unbind(eventName, it) }
                }
            }
            // A missing count is treated as 1, so the channel is unsubscribed.
            val refs = (channelRefs[channelName] ?: 1) - 1
            if (refs <= 0) {
                channelRefs.remove(channelName)
                channels.remove(channelName)
                pusher.unsubscribe(channelName)
            } else {
                channelRefs[channelName] = refs
            }
        }
    }

    private data class Key(val channel: String, val event: String)
}
