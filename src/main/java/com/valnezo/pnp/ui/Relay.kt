/*
 * Collects a flow in the given scope into a conflated broadcast channel, so each observer gets the
 * latest value first and then later ones; collection stops when the scope is cancelled.
 */
package com.valnezo.pnp.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.channels.ConflatedBroadcastChannel
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class Relay<T : Any>(private val scope: CoroutineScope, private val flow: Flow<T>) {
    private val channel = ConflatedBroadcastChannel<T>()

    init {
        scope.launch {
            flow.collect {
                channel.offer(it)
            }
        }
    }

    fun observe(): Flow<T> = channel.asFlow()
}
