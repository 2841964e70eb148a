/*
 * Handles a tap in a filtered list, so the position indexes searchResults, which must be the same
 * list the dialog currently shows.
 */
package com.valnezo.pnp.ui.helpers

import com.afollestad.materialdialogs.MaterialDialog

class SearchResultsClickListener(
    private val searchResults: List<Item<*>>,
    private val callback: (Item<*>) -> Unit
) : (MaterialDialog, Int, CharSequence) -> Unit {
    override fun invoke(
        dialog: MaterialDialog,
        position: Int,
        text: CharSequence
    ) = showSelectModalOnClick(callback, searchResults, position)
}
