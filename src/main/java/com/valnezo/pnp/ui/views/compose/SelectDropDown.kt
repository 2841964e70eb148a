/*
 * Shows the current choice as highlighted clickable text that opens a dropdown of the given
 * options. Picking an option replaces the shown text, reports it through onSelect and sets hasText
 * to true. Whether the menu is open and which text is shown are remembered locally, while hasText
 * is state shared with the caller.
 */
package com.valnezo.pnp.ui.views.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.valnezo.pnp.R
import com.valnezo.pnp.ui.themes.getColorFromAttribute

@Composable
fun SelectDropDown(options: List<String>, selectedTextList : List<String>, defaultValue: String, hasText: MutableState<Boolean>,  onSelect: (String) -> Unit = {}) {

    var expanded by remember { mutableStateOf(false) }
    // Seeded once from defaultValue; because remember has no key, a later change to defaultValue
    // does not reset the shown text.
    var selectedText by remember { mutableStateOf(defaultValue) }

    Box(
        modifier = Modifier
            .wrapContentSize(),
        contentAlignment = Alignment.TopStart
    ) {

        Text(text = selectedText,
            modifier = Modifier
                .clickable { expanded = true },
            style = MaterialTheme.typography.bodyLarge.copy(
                color = getColorFromAttribute(R.attr.highlight)
            )
        )

        DropdownMenu(
            expanded = expanded,
            onDismissRequest = { expanded = false }
        ) {
            // Each string becomes one item, so duplicate options appear twice and an empty list
            // opens an empty menu.
            options.forEach {
            // Choosing an item stores the choice, notifies the caller, closes the menu, then sets
            // hasText; nothing here sets hasText back to false.
            DropdownMenuItem(text = { Text(it) },
            onClick = {
                selectedText = it
                onSelect(selectedText)
                expanded = false
                hasText.value = true
            })
            }
        }
    }
}
