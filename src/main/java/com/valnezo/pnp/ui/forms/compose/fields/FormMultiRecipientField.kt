/*
 * A Compose form field that lets the user pick a recipient count from a dropdown grouped into
 * sections, then shows the recipients already collected as editable chips. The caller owns the
 * data: value, sections and multiRecipientData come in, and every change goes back out through
 * callbacks. Two pieces of local state control the UI: whether the menu is open and whether the
 * erase confirmation is showing. When recipients exist, tapping the field shows the confirmation
 * first; only OK erases them and reopens the menu. Choosing a numeric option may also ask the
 * caller to open the recipient form for that count.
 */
package com.valnezo.pnp.ui.forms.compose.fields

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material.icons.outlined.ModeEdit
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.valnezo.pnp.MergingDto
import com.valnezo.pnp.R
import com.valnezo.pnp.createPerso.ErrorMessage
import com.valnezo.pnp.data.perso.form.ChoiceSection
import com.valnezo.pnp.data.perso.form.Label
import com.valnezo.pnp.data.perso.form.OptionValue

/**
 * Renders the optional label, the optional error text, the clickable selector row with its menu,
 * the recipient chips and the confirmation dialog, in that order.
 */
@Composable
fun FormMultiRecipientField(
    value: OptionValue?,
    onValueChange: (OptionValue) -> Unit,
    label: Label?,
    placeholder: String,
    sections: List<ChoiceSection>,
    multiRecipientData: List<MergingDto>,
    errorMessage: ErrorMessage,
    enabled: Boolean,
    onOpenMultiRecipientForm: (Int) -> Unit,
    onEditRecipient: (recipientIndex: Int, currentData: MergingDto) -> Unit,
    onEraseExistingConfirmed: () -> Unit,
    modifier: Modifier = Modifier
) {
    // True while the dropdown is open. It is set by a direct tap or by OK in the dialog, and
    // cleared by choosing an option or dismissing the menu.
    var expanded by remember { mutableStateOf(false) }
    var showEraseConfirm by remember { mutableStateOf(false) }
    var selectedValue by remember { mutableStateOf<OptionValue?>(null) }

    // The border turns to the error style whenever hasError is true. The error text below appears
    // only if a message is also present.
    val hasError = errorMessage is ErrorMessage.HasError
    val errorText = (errorMessage as? ErrorMessage.HasError)?.message

    // Find the label for the selected value
    val allOptions = sections.flatMap { it.options }
    // Matches across all sections and takes the first option whose value equals value. It is empty
    // when value is null or matches no option, and the row then shows the placeholder in the muted
    // colour.
    val selectedLabel = allOptions.find { it.value == value }?.label.orEmpty()

    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp)
    ) {
        if (label != null) {
            FormFieldLabel(label)
        }
        if (hasError && errorText != null) {
            Text(
                text = errorText,
                color = colorResource(id = R.color.design_default_color_error),
                style = MaterialTheme.typography.bodySmall,
                modifier = Modifier.padding(bottom = 4.dp)
            )
        }

        // The Box anchors the DropdownMenu to the selector row, so the menu opens under the field.
        Box(modifier = Modifier.fillMaxWidth()) {
            // Errors get a 2dp border in the error colour; otherwise the border is 1dp light gray.
            val borderWidth = if (hasError) 2.dp else 1.dp
            val borderColor = if (hasError)
                colorResource(id = R.color.design_default_color_error)
            else
                colorResource(id = R.color.lightGray)

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(8.dp))
                    .border(
                        width = borderWidth,
                        color = borderColor,
                        shape = RoundedCornerShape(8.dp)
                    )
                    .background(Color.White)
                    .clickable(enabled = enabled) {
                        // This check uses the current multiRecipientData on every tap. Once the
                        // caller clears the list, later taps open the menu directly.
                        if (multiRecipientData.isNotEmpty()) {
                            // Existing recipients get erased, once confirmed, before a new choice
                            showEraseConfirm = true
                        } else {
                            expanded = true
                        }
                    }
                    .padding(16.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A non-empty selectedLabel uses the onSurface colour, while the placeholder uses
                // the dimmer onSurfaceVariant.
                Text(
                    text = if (selectedLabel.isNotEmpty()) selectedLabel else placeholder,
                    style = MaterialTheme.typography.bodyLarge,
                    color = if (selectedLabel.isNotEmpty())
                        MaterialTheme.colorScheme.onSurface
                    else
                        MaterialTheme.colorScheme.onSurfaceVariant
                )
                // The icon is decorative, so contentDescription is null.
                Icon(
                    imageVector = Icons.Default.ArrowDropDown,
                    contentDescription = null,
                    tint = MaterialTheme.colorScheme.onSurfaceVariant
                )
            }

            // The menu lists every section in order. Its label is a bold header that cannot be
            // clicked, followed by that section's options.
            DropdownMenu(
                expanded = expanded,
                onDismissRequest = { expanded = false }
            ) {
                sections.forEach { section ->
                    section.label?.let {
                        Text(
                            text = it,
                            fontWeight = FontWeight.Bold,
                            style = MaterialTheme.typography.labelMedium,
                            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp)
                        )
                    }
                    // Each click closes the menu, then reports the chosen value, and only then may
                    // ask for the form. The caller therefore sees the new value before
                    // onOpenMultiRecipientForm runs.
                    section.options.forEach { option ->
                        DropdownMenuItem(
                            text = { Text(option.label) },
                            onClick = {
                                expanded = false
                                onValueChange(option.value)
                                // Open the form for numeric choices other than 5
                                val number = option.value.value.toIntOrNull()
                                if (number != null && number != 5) {
                                    // For example, "3" calls this with 3. "5" and values that are
                                    // not integers, such as "abc" where toIntOrNull returns null,
                                    // only reach onValueChange.
                                    onOpenMultiRecipientForm(number)
                                }
                            }
                        )
                    }
                }
            }
        }

        // Show collected recipients (if any)
        if (multiRecipientData.isNotEmpty()) {
            // One chip is shown per collected recipient, laid out left to right with 8dp gaps.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 12.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.Top
            ) {
                // The index is the recipient's position in multiRecipientData, passed back with
                // that same MergingDto so the caller can replace the right entry.
                multiRecipientData.forEachIndexed { index, mergingDto ->
                    val recipientName = mergingDto.getDisplayName()
                    MultiRecipientItem(
                        name = recipientName,
                        onClick = { onEditRecipient(index, mergingDto) },
                        enabled = enabled
                    )
                }
            }
        }

        // The flag set in the click handler shows this confirmation. Only OK erases the recipients
        // and opens the menu, so choosing again while recipients exist always discards them
        // first; Cancel or dismissing keeps them.
        if (showEraseConfirm) {
            // Dismissing the dialog by tapping outside or pressing back only clears the flag, the
            // same as Cancel.
            AlertDialog(onDismissRequest = { showEraseConfirm = false }, confirmButton = {
                TextButton(onClick = {
                    // Erase existing recipients and reopen the choice menu
                    showEraseConfirm = false
                    onEraseExistingConfirmed()
                    expanded = true
                }) {
                    Text(text = stringResource(id = R.string.ok_txt))
                }
            }, dismissButton = {
                TextButton(onClick = { showEraseConfirm = false }) {
                    Text(text = stringResource(id = R.string.cancel_txt))
                }
            }, text = {
                Text(stringResource(id = R.string.multi_recipient_erase_existing_lbl))
            })
        }
    }
}

/**
 * A preview with no value and no recipients. The row shows the placeholder, and a tap would open
 * the menu directly.
 */
@Composable
@Preview(showBackground = true)
private fun FormMultiRecipientFieldEmptyPreview() {
    Box(modifier = Modifier.background(Color.White)) {
        FormMultiRecipientField(
            value = null,
            onValueChange = {},
            label = null,
            placeholder = "How many recipients?",
            sections = listOf(
                ChoiceSection(
                    label = null,
                    options = listOf(
                        ChoiceSection.Option("1 recipient", OptionValue("1")),
                        ChoiceSection.Option("2 recipients", OptionValue("2")),
                        ChoiceSection.Option("3 recipients", OptionValue("3"))
                    )
                )
            ),
            multiRecipientData = emptyList(),
            errorMessage = ErrorMessage.NoError,
            enabled = true,
            onOpenMultiRecipientForm = {},
            onEditRecipient = { _, _ -> },
            onEraseExistingConfirmed = {}
        )
    }
}

/**
 * A preview with value "2" and two recipients. The row reads "2 recipients", and the chips show
 * Alice and Bob from their toFirstName entries.
 */
@Composable
@Preview(showBackground = true)
private fun FormMultiRecipientFieldWithRecipientsPreview() {
    Box(modifier = Modifier.background(Color.White)) {
        FormMultiRecipientField(
            value = OptionValue("2"),
            onValueChange = {},
            label = null,
            placeholder = "How many recipients?",
            sections = listOf(
                ChoiceSection(
                    label = null,
                    options = listOf(
                        ChoiceSection.Option("1 recipient", OptionValue("1")),
                        ChoiceSection.Option("2 recipients", OptionValue("2")),
                        ChoiceSection.Option("3 recipients", OptionValue("3"))
                    )
                )
            ),
            multiRecipientData = listOf(
                MergingDto(mapOf("toFirstName" to "Alice"), emptyMap(), null),
                MergingDto(mapOf("toFirstName" to "Bob"), emptyMap(), null)
            ),
            errorMessage = ErrorMessage.NoError,
            enabled = true,
            onOpenMultiRecipientForm = {},
            onEditRecipient = { _, _ -> },
            onEraseExistingConfirmed = {}
        )
    }
}

/**
 * A preview of a single chip on its own.
 */
@Composable
@Preview(showBackground = true)
private fun MultiRecipientItemPreview() {
    Box(modifier = Modifier.background(Color.White).padding(16.dp)) {
        MultiRecipientItem(
            name = "Alice",
            onClick = {},
            enabled = true
        )
    }
}

/**
 * A bordered chip showing a recipient name and an edit icon. The whole row is clickable when
 * enabled. Clipping comes before border, background and clickable, so the ripple stays inside the
 * rounded corners.
 */
@Composable
private fun MultiRecipientItem(
    name: String,
    onClick: () -> Unit,
    enabled: Boolean,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(8.dp))
            .border(
                width = 1.dp,
                color = colorResource(id = R.color.darkGray),
                shape = RoundedCornerShape(8.dp)
            )
            .background(Color.White)
            .clickable(
                enabled = enabled,
                onClick = onClick
            )
            .padding(
                start = dimensionResource(id = R.dimen.margin_small),
                top = dimensionResource(id = R.dimen.padding_small),
                end = dimensionResource(id = R.dimen.padding_medium),
                bottom = dimensionResource(id = R.dimen.padding_small)
            ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The end padding keeps the name from touching the edit icon.
        Text(
            text = name,
            modifier = Modifier.padding(end = dimensionResource(id = R.dimen.padding_medium)),
            style = MaterialTheme.typography.bodyMedium
        )
        // The icon is decorative; the clickable row carries the action.
        Icon(
            imageVector = Icons.Outlined.ModeEdit,
            tint = colorResource(id = R.color.darkGray),
            contentDescription = null
        )
    }
}

// Generate recipient name dynamically from collected data
private fun MergingDto.getDisplayName(): String {
    // Try common name fields in order of preference, skipping blank values
    val firstName = listOf("toFirstName", "firstName", "name", "groupName")
        .firstNotNullOfOrNull { key -> recipientData[key]?.takeIf { it.isNotBlank() } }

    // The preferred keys are checked in a fixed order, and blank values are skipped. For example,
    // {"firstName": " ", "name": "Ana"} returns "Ana".
    if (firstName != null) {
        return firstName
    }

    // If no standard first name field, look for any field containing "Name"
    val nameField = recipientData.entries.firstOrNull { (key, value) ->
        key.contains("Name", ignoreCase = true) && value.isNotBlank()
    }

    // This match ignores case, so a key such as "lastName" counts. For {"city": "Rome",
    // "lastName": "Rossi"} it returns "Rossi". When several keys match, the map's iteration order
    // picks the winner.
    if (nameField != null) {
        return nameField.value
    }

    // Fallback: use first non-empty value
    return recipientData.values.firstOrNull { it.isNotBlank() } ?: ""
}
