/*
 * Renders a labelled, read-only dropdown whose options are grouped into sections, for use inside a
 * form. The caller owns the selected value and the error state: the field shows the label of
 * whichever option matches the value, and it reports a new pick only through onValueChange.
 * Whether the menu is open is kept locally. The error text fades in and out above the field, and
 * an error also turns the field's border to the error colour.
 */
package com.valnezo.pnp.ui.forms.compose.fields

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuAnchorType
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.valnezo.pnp.R
import com.valnezo.pnp.createPerso.ErrorMessage
import com.valnezo.pnp.data.perso.form.ChoiceSection
import com.valnezo.pnp.data.perso.form.Label
import com.valnezo.pnp.data.perso.form.OptionValue

/**
 * Stateless with respect to the selection: the displayed text follows the value passed in, so a
 * click has no visible effect until the caller passes the new value back.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FormDropdownField(
    value: OptionValue?,
    onValueChange: (OptionValue) -> Unit,
    label: Label?,
    placeholder: String,
    sections: List<ChoiceSection>,
    errorMessage: ErrorMessage,
    enabled: Boolean,
    modifier: Modifier = Modifier
) {
    // Kept with remember and no key, so the menu stays open or closed across recompositions but is
    // lost when the composable leaves the composition.
    var expanded by remember { mutableStateOf(false) }
    val hasError = errorMessage is ErrorMessage.HasError
    // Null whenever errorMessage is not a HasError, so hasError and errorMsg are always derived
    // from the same check.
    val errorMsg = (errorMessage as? ErrorMessage.HasError)?.message

    // Find the label for the selected value
    val selectedLabel = sections.flatMap { it.options }.find { it.value == value }?.label ?: ""

    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp)
    ) {
        // Title
        if (label != null) {
            FormFieldLabel(label = label)
        }

        // Error message
        AnimatedVisibility(
            visible = hasError,
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            // The empty-string fallback is drawn during the fade-out, because by then errorMsg is
            // already null.
            Text(
                text = errorMsg ?: "",
                color = colorResource(id = R.color.design_default_color_error),
                style = MaterialTheme.typography.bodySmall,
                modifier = Modifier.padding(bottom = 4.dp)
            )
        }

        // Exposed dropdown
        ExposedDropdownMenuBox(
            expanded = expanded,
            onExpandedChange = { if (enabled) expanded = it }
        ) {
            // The field is read only and its onValueChange does nothing, so the only way to change
            // the selection is a menu item. If no option matches the value (for example a null
            // value), selectedLabel is empty and the placeholder is shown instead.
            OutlinedTextField(
                value = selectedLabel,
                onValueChange = { },
                readOnly = true,
                enabled = enabled,
                placeholder = { Text(placeholder) },
                trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = expanded) },
                isError = hasError,
                modifier = Modifier
                    .fillMaxWidth()
                    .menuAnchor(ExposedDropdownMenuAnchorType.PrimaryNotEditable, enabled),
                colors = OutlinedTextFieldDefaults.colors(
                    focusedBorderColor = colorResource(id = R.color.pnpRed),
                    unfocusedBorderColor = colorResource(id = R.color.lightGray),
                    errorBorderColor = colorResource(id = R.color.design_default_color_error)
                )
            )

            // Only the open path is gated on enabled; dismissing the menu always closes it.
            ExposedDropdownMenu(
                expanded = expanded,
                onDismissRequest = { expanded = false }
            ) {
                // The index is used only to decide where the dividers go. An empty sections list
                // renders an empty menu.
                sections.forEachIndexed { sectionIndex, section ->
                    // Section label
                    section.label?.let { sectionLabel ->
                        Text(
                            text = sectionLabel,
                            style = MaterialTheme.typography.bodySmall.copy(
                                fontWeight = FontWeight.Bold
                            ),
                            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp)
                        )
                    }

                    // Options
                    section.options.forEach { option ->
                        DropdownMenuItem(
                            onClick = {
                                onValueChange(option.value)
                                expanded = false
                            },
                            text = {
                                Text(
                                    text = option.label,
                                    color = if (option.value == value) {
                                        // Options are compared to value with equals, so if several
                                        // options share a value, all of them are tinted.
                                        colorResource(id = R.color.pnpRed)
                                    } else {
                                        MaterialTheme.colorScheme.onSurface
                                    }
                                )
                            }
                        )
                    }

                    // Divider between sections
                    if (sectionIndex < sections.size - 1) {
                        // With three sections, only indices 0 and 1 pass the check, giving two
                        // dividers and none after the last section.
                        HorizontalDivider()
                    }
                }
            }
        }
    }
}
