/*
 * Handles a tap in the unfiltered list by passing the callback, the full item list and the tapped
 * position to showSelectModalOnClick.
 */
package com.valnezo.pnp.ui.helpers

import com.afollestad.materialdialogs.MaterialDialog

class ItemsClickListener(
    private val items: List<Item<*>>,
    private val callback: (Item<*>) -> Unit
) : (MaterialDialog, Int, CharSequence) -> Unit {
    /**
     * The dialog and text arguments are not used; only the position picks the item.
     */
    override fun invoke(
        dialog: MaterialDialog,
        position: Int,
        text: CharSequence
    ) = showSelectModalOnClick(callback, items, position)
}
