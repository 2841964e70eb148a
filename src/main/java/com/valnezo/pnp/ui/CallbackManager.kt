/*
 * Hands a value from a sender to a fragment that awaits it, matched by a UUID identifier. A
 * Callback gets its id from a fragment-scoped IdentifierHolder, so one input name keeps one id
 * while that ViewModel lives. sendValue and awaitValue share one conflated channel per id, created
 * by whichever side asks first.
 */
package com.valnezo.pnp.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import com.valnezo.pnp.data.perso.form.InputName
import java.io.Serializable
import java.util.UUID
import kotlinx.coroutines.channels.BroadcastChannel
import kotlinx.coroutines.channels.ConflatedBroadcastChannel
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.first

class CallbackManager {
    data class Identifier(val id: UUID) : Serializable

    private val channels = mutableMapOf<Identifier, BroadcastChannel<*>>()

    /**
     * The cast is unchecked, so the sender and the receiver must agree on T for a given
     * identifier.
     */
    private fun <T> channelFor(identifier: Identifier): BroadcastChannel<T> =
        @Suppress("UNCHECKED_CAST")
        (channels.getOrPut(identifier) { ConflatedBroadcastChannel<T>() } as BroadcastChannel<T>)

    class IdentifierHolder : ViewModel() {
        private val identifiers = mutableMapOf<InputName, Identifier>()

        fun getId(inputName: InputName) = identifiers.getOrPut(inputName) {
            Identifier(UUID.randomUUID())
        }
    }

    interface Callback<T> {
        val id: Identifier
        suspend fun awaitValue(): T
    }

    fun <T> getCallback(fragment: Fragment, inputName: InputName): Callback<T> = object : Callback<T> {
        private val idHolder: IdentifierHolder by fragment.viewModels()
        override val id: Identifier = idHolder.getId(inputName)

        override suspend fun awaitValue(): T =
            channelFor<T>(idHolder.getId(inputName)).asFlow().first()
    }

    fun <T> sendValue(identifier: Identifier, value: T) {
        // A conflated channel keeps only the latest value, so a value sent before awaitValue is
        // called is still received.
        channelFor<T>(identifier).offer(value)
    }
}
