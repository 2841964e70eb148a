/*
 * Routes a click in the select dialog's list to showSelectModalOnClick, together with the
 * selection callback.
 */
package com.valnezo.pnp.ui.helpers

import com.valnezo.pnp.material.dialog.MaterialDialog

class SelectModalItemClick(
    private val searchResults: List<com.valnezo.pnp.ui.helpers.Item>,
    private val callback: (Item) -> Unit
) : (com.valnezo.pnp.material.dialog.MaterialDialog, Int, kotlin.CharSequence) -> Unit {
    /**
     * The dialog and text are ignored; index counts into searchResults, the filtered list on
     * screen, not into the full item list.
     */
    override fun invoke(dialog: MaterialDialog, index: Int, text: kotlin.CharSequence) {
        showSelectModalOnClick(callback, searchResults, index)
    }
}
