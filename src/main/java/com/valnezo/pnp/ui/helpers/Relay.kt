/*
 * Collects the given flow in the given scope from construction on and re-emits every value into a
 * shared flow that replays the latest value to each new observer.
 */
package com.valnezo.pnp.ui.helpers

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class Relay<T>(private val scope: CoroutineScope, private val flow: Flow<T>) {

    private val channel = MutableSharedFlow<T>(replay = 1)

    init {
        scope.launch {
            flow.collect {
                channel.emit(it)
            }
        }
    }


    fun observe(): MutableSharedFlow<T> = channel

}
