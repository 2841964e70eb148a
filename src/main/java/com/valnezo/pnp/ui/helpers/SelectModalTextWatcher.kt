/*
 * Re-filters a select dialog's items on each text change, then replaces the shown list with the
 * matches and with a click handler built from that same filtered list, so a clicked index always
 * points at the item shown there.
 */
package com.valnezo.pnp.ui.helpers

import android.text.Editable
import android.text.TextWatcher
import com.valnezo.pnp.material.dialog.MaterialDialog
import com.valnezo.pnp.material.dialog.list.updateListItems

class SelectModalTextWatcher(
    private val items: List<com.valnezo.pnp.ui.helpers.Item>,
    private val dialog: MaterialDialog,
    private val callback: (Item) -> Unit
) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
    }
    override fun beforeTextChanged(s: kotlin.CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: kotlin.CharSequence?, start: Int, before: Int, count: Int) {
        // A null text is matched as an empty string.
        val searchResults = items.filter {
            it.matches(s ?: "")
        }
        dialog.updateListItems(
            items = searchResults.map { it.text.styled },
            selection = SelectModalItemClick(
                searchResults,
                callback
            )
        )
    }
}
