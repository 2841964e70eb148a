/*
 * Configures a MaterialDialog as a list picker. It sets the title, can add a search field that
 * filters the list as the user types, and shows each item's styled text with the given rows
 * disabled. A click passes the list being shown and the clicked position to SelectModalClick.
 */
package com.valnezo.pnp.ui

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.list.listItems
import com.afollestad.materialdialogs.list.updateListItems
import com.valnezo.pnp.databinding.ViewSearchCountryBinding

internal class SelectModalBuilder(
    val titleText: String,
    val titleRes: Int?,
    val searchable: Boolean,
    val items: List<Item<*>>,
    val onClick: SelectModalClick,
    val disabledIndices: IntArray
) : (MaterialDialog)->Unit {

    override fun invoke(modal: MaterialDialog) {
        modal.title(res = titleRes, text = titleText)

        if(searchable) {
            val binding = ViewSearchCountryBinding
                .inflate(LayoutInflater.from(modal.context))
            modal.customView(
                view = binding.root,
                scrollable = true,
                horizontalPadding = true
            )
            binding.input
                .addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) { }

                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {
                        // Null text is treated as empty; matches decides which items an empty term
                        // keeps.
                        val term = s ?: ""
                        // kept holds indices into the full list, so disabled rows can be mapped to
                        // their new positions. For example, with disabled [3] and kept [1, 3], the
                        // filtered disabled array is [1].
                        val kept = items.indices.filter {
                            items[it].matches(term)
                        }
                        val filtered = kept.map { items[it] }
                        modal.updateListItems(items = filtered.map {
                            it.text.styled
                        }, disabledIndices = kept.indices.filter {
                            kept[it] in disabledIndices
                        }.toIntArray()) { _, i, _ -> onClick(filtered, i) }
                    }

                    override fun afterTextChanged(s: Editable?) { }

                })
        }

        // Shows the full list at first; the search field, when present, replaces it on each text
        // change.
        modal.listItems(items = items.map { it.text.styled },
            disabledIndices = disabledIndices
        ) { _, i, _ -> onClick(items, i) }
    }
}
