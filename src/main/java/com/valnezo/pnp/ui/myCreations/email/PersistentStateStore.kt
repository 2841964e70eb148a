/*
 * Extends StateStore so its state is restored from a SavedStateHandle, or from default if none was
 * saved, and saved again after each update.
 */
package com.valnezo.pnp.ui.myCreations.email

import androidx.lifecycle.SavedStateHandle

import com.valnezo.pnp.state.StateStore

class PersistentStateStore<STATE: Persistable>(private val handle: SavedStateHandle,
                                               default: STATE)
    : StateStore<STATE>(handle.get<STATE>(key) ?: default) {

    companion object {
        private const val key = "State"
    }

    override fun setStateAndReturn(setter: STATE.(STATE) -> STATE): STATE {
        val new = super.setStateAndReturn(setter)
        // Stores the toPersist form under the key read at construction.
        handle[key] = new.toPersist
        return new
    }
}
