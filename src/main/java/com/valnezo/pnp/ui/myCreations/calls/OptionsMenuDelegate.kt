/*
 * Mirrors the rendered player state into the edit-audio menu item. onRender caches canEdit and
 * invalidates the menu, and onPrepareOptionsMenu applies the cached flag.
 */
package com.valnezo.pnp.ui.myCreations.calls

import android.view.Menu
import com.valnezo.pnp.R

class OptionsMenuDelegate(private val fragment: AudioPlayerFragment) {

    private var editVisible = false

    fun onPrepareOptionsMenu(menu: Menu) {
        menu.findItem(R.id.menu_item_edit_audio)?.isVisible = editVisible
    }

    fun onRender(state: AudioPlayerViewState) {
        // Without persoDto the previous visibility is kept, and a null canEdit hides the item.
        val persoDtoValue = state.persoDto ?: return
        editVisible = persoDtoValue.canEdit ?: false
        fragment.activity?.invalidateOptionsMenu()
    }

}
