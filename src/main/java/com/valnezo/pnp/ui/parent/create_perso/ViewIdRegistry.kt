/*
 * Hands out Android view IDs per form input and keeps them across recreation, so dynamically built
 * views get back the same IDs. The name-to-ID map is read back from the SavedStateRegistry at
 * construction and saved again through a provider registered under the same key.
 */
package com.valnezo.pnp.ui.parent.create_perso

import android.view.View

import androidx.core.os.bundleOf
import androidx.savedstate.SavedStateRegistry

import com.valnezo.pnp.data.perso.form.InputName

class ViewIdRegistry(private val savedStateRegistry: SavedStateRegistry) {
    private val providerKey = "ViewIdRegistry"
    private val mapKey = "InputIds"

    /**
     * This initialiser runs before the init block, so the restored state is consumed before the
     * provider is registered under the same key.
     */
    private val idMap: MutableMap<InputName, Int> = restoreOrCreateMap()

    init {
        savedStateRegistry.registerSavedStateProvider(providerKey) {
            bundleOf(mapKey to idMap)
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun restoreOrCreateMap(): MutableMap<InputName, Int> {
        val restoredMap = savedStateRegistry.consumeRestoredStateForKey(providerKey)
            ?.getSerializable(mapKey)
            ?.takeIf { it is Map<*, *> }
            ?.let { it as Map<InputName, Int> }
            ?.toMutableMap()
        return restoredMap ?: mutableMapOf()
    }

    fun get(name: InputName): Int =
        idMap.getOrPut(name) {
            View.generateViewId()
        }
}
