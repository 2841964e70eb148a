package com.valnezo.pnp.ui.parent.perso.email

import androidx.lifecycle.SavedStateHandle
import com.valnezo.pnp.state.StateStore

// Restores the state from the saved state handle and saves it back on every change
class PersistentStateStore<STATE : Persistable>(private val handle: SavedStateHandle, default: STATE) : StateStore<STATE>(
    handle[key] ?: default
) {

    /**
     * Saves after the setter is applied, so the handle holds the newest state.
     */
    override fun setStateAndReturn(setter: (STATE) -> STATE): STATE =
        super.setStateAndReturn(setter)
            .also { handle[key] = it.getToPersist() }

    companion object {
        /**
         * A single fixed key allows one such store per SavedStateHandle.
         */
        private const val key = "State"
    }
}
