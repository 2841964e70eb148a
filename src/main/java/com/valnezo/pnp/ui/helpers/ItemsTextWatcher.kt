/*
 * Filters a dialog's list as the search text changes and shows only the matching items.
 */
package com.valnezo.pnp.ui.helpers

import android.text.Editable
import android.text.TextWatcher

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.list.updateListItems

class ItemsTextWatcher(
    private val items: List<Item<*>>,
    private val dialog: MaterialDialog,
    private val callback: (Item<*>) -> Unit
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Null text is treated as an empty search string.
        val searchText = (s ?: "")
        val searchResults = items.filter { it.matches(searchText) }
        // The shown texts and the new SearchResultsClickListener come from the same filtered list,
        // so a tapped position indexes the right item; keeping the full-list listener would select
        // the wrong entry.
        dialog.updateListItems(items = searchResults.map { it.text.styled }, selection = (SearchResultsClickListener(searchResults, callback)))
    }

    override fun afterTextChanged(s: Editable?) = Unit
}
