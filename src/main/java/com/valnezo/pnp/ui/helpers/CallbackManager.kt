/*
 * Passes a value from a sender to a fragment waiting for it, keyed by an Identifier. getCallback
 * gives the fragment a Callback whose id comes from an IdentifierHolder ViewModel, so one
 * InputName keeps the same UUID for as long as that ViewModel lives. The id can be handed to
 * another screen, which later calls sendValue with it. Both sides meet in the channels map, where
 * each Identifier gets a MutableSharedFlow with a replay of 1, so a value sent before awaitValue
 * starts is still delivered.
 */
package com.valnezo.pnp.ui.helpers

import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import com.valnezo.pnp.data.perso.form.InputName
import java.io.Serializable
import java.util.UUID
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first

class CallbackManager {
    class IdentifierHolder : ViewModel(){
        private val identifiers = mutableMapOf<InputName, Identifier>()
        /**
         * The first request for an InputName creates a random UUID, and later requests return that
         * same one.
         */
        fun getId(inputName: InputName)= identifiers.getOrPut(inputName){
            Identifier(UUID.randomUUID())
        }
    }

    data class Identifier(val id: UUID): Serializable

    fun <T> sendValue(
        identifier: Identifier,
        value: T,
    ){
        // tryEmit does not suspend; with no collector, the value waits in the one-slot replay
        // cache and replaces any earlier value.
        channelFor<T>(identifier).tryEmit(value)
    }

    fun <T> getCallback(
        fragment: Fragment,
        inputName: InputName,
    ): Callback<T>{
        return object : Callback<T> {
            private val ownerDelegate = lazy<ViewModelStoreOwner>(LazyThreadSafetyMode.NONE) { fragment }
            private val idHolder: IdentifierHolder by fragment.createViewModelLazy(
                IdentifierHolder::class,
                { ownerDelegate.value.viewModelStore },
                { (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty },
                { (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory }
            )
            /**
             * Resolved when the Callback object is created, which reads the lazy ViewModel, so the
             * fragment's viewModelStore must be reachable at that point.
             */
            override val id: Identifier = idHolder.getId(inputName)

            override suspend fun awaitValue(): T {
                // first() returns the replayed or next value and stops collecting. The replay
                // cache is not cleared, so a later call with the same id gets that value again.
                return channelFor<T>(idHolder.getId(inputName)).first()
            }


        }
    }

    private val channels: MutableMap<Identifier, MutableSharedFlow<*>> = mutableMapOf()

    /**
     * The cast is unchecked, so every caller using a given Identifier must use the same T.
     */
    private fun <T> channelFor(identifier: Identifier) = channels
        .getOrPut(identifier) {MutableSharedFlow<T>(1)} as MutableSharedFlow<T>



    interface Callback<T>{
        val id: Identifier

        suspend fun awaitValue(): T
    }
}
