/*
 * Draws one lazy-list row, chosen by index, from an Item. Label items become bold full-width
 * headings with no click handling. Selectable items become full-width rows that pass their
 * original string, not the displayed text, to onItemSelected.
 */
package com.valnezo.pnp.ui.helpers.composeHelpers

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.valnezo.pnp.ui.helpers.Item

class ItemsIndexedItemContent(
    private val items: List<Item>,
    private val onItemSelected: (String) -> Unit
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The index must lie inside items, or this lookup throws.
        val item = items[index]
        when(item) {
            is Item.Label -> {
                Text(
                    text = ( item as Item.Label ).text.raw,
                    modifier = Modifier.fillMaxWidth()
                        .padding(horizontal = 16.dp, vertical = 12.dp),
                    style = MaterialTheme.typography.titleSmall,
                    fontWeight = FontWeight.Bold
                )
            }
            is Item.Selectable -> {
                // clickable sits before padding, so taps on the padded area and across the full
                // width also select the item.
                Text(
                    text = ( item as Item.Selectable ).text.raw,
                    modifier = Modifier.fillMaxWidth()
                        .clickable { onItemSelected(( item as Item.Selectable ).original) }
                        .padding(horizontal = 16.dp, vertical = 12.dp),
                    style = MaterialTheme.typography.bodyLarge
                )
            }
        }
    }
}
