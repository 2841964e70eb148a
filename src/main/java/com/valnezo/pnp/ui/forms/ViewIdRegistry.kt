/*
 * Hands out Android view ids per form input name and keeps the mapping in SavedStateRegistry, so
 * recreated views receive the ids they had before and the platform can restore their state.
 */
package com.valnezo.pnp.ui.forms

import android.os.Build
import android.view.View
import androidx.core.os.bundleOf
import androidx.savedstate.SavedStateRegistry
import com.valnezo.pnp.data.perso.form.InputName
import java.io.Serializable

class ViewIdRegistry(private val savedStateRegistry: SavedStateRegistry) {

    private val providerKey = "ViewIdRegistry"
    private val mapKey = "InputIds"

    /**
     * Declared before the init block, so the restored map is read before the provider that saves
     * it is registered.
     */
    private val idMap = restoreOrCreateMap()

    init {
        savedStateRegistry.registerSavedStateProvider(providerKey) {
            bundleOf(mapKey to idMap)
        }
    }

    private fun restoreOrCreateMap(): MutableMap<InputName, Int> =
        savedStateRegistry.consumeRestoredStateForKey(providerKey)?.let { bundle ->
            if (Build.VERSION.SDK_INT >= 33) {
                // From API 33 the typed overload is used; the stored map is then cast, and a
                // missing bundle or non-map value falls back to an empty map.
                bundle.getSerializable(mapKey, Serializable::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getSerializable(mapKey)
            }
        }.let { it as? Map<InputName, Int> }?.toMutableMap() ?: mutableMapOf()

    operator fun get(name: InputName): Int {
        // The first lookup for a name generates a new id; later lookups, including after restore,
        // return that same id.
        return idMap.getOrPut(name) {
            View.generateViewId()
        }
    }
}
