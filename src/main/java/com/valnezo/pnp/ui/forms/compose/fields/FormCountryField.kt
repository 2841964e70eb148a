/*
 * Shows a read-only country field that opens a searchable dialog listing one row per country and
 * area code. FormCountryField finds the shown name by matching countryId against countries, and
 * draws an optional label and a fading error line above the field. A see-through clickable box
 * over the field opens CountrySelectionDialog. The dialog expands each CountryDto into CountryItem
 * rows, filters them by the typed query and draws each with CountryListItem. A tapped row sends
 * its country id and area code up through FormCountryField's callback, which also closes the
 * dialog by clearing the remembered open flag.
 */
package com.valnezo.pnp.ui.forms.compose.fields

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import com.valnezo.pnp.CountryId
import com.valnezo.pnp.R
import com.valnezo.pnp.createPerso.ErrorMessage
import com.valnezo.pnp.data.perso.call.CountryDto
import com.valnezo.pnp.data.perso.form.Label

@Composable
internal fun FormCountryField(
    countryId: CountryId?,
    onCountrySelected: (CountryId, String) -> Unit,
    label: Label?,
    placeholder: String,
    countries: List<CountryDto>,
    errorMessage: ErrorMessage,
    enabled: Boolean,
    modifier: Modifier = Modifier,
) {
    // remember keeps this flag across recompositions only, so the dialog starts closed whenever
    // the field re-enters composition.
    val selectOpen = remember { mutableStateOf(false) }
    val hasError = errorMessage is ErrorMessage.HasError
    val errorText = (errorMessage as? ErrorMessage.HasError)?.message
    val selected = countries.firstOrNull { it.countryCode == countryId }
    // The shown name falls back from the matched country's name, to the raw id value when
    // countries has no match, to an empty string when no id is set, which lets the placeholder
    // show.
    val selectedName = selected?.name ?: countryId?.value ?: ""

    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        label?.let { FormFieldLabel(it) }

        AnimatedVisibility(
            visible = hasError,
            enter = fadeIn(),
            exit = fadeOut(),
        ) {
            // orEmpty keeps the Text valid when errorText is null, for example while the fade-out
            // is still running.
            Text(
                text = errorText.orEmpty(),
                color = colorResource(id = R.color.design_default_color_error),
                style = MaterialTheme.typography.bodySmall,
                modifier = Modifier.padding(bottom = 4.dp)
            )
        }

        // The Box stacks the overlay on top of the text field, and matchParentSize gives the
        // overlay the field's size. Taps therefore reach the overlay instead of the read-only
        // field.
        Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
            OutlinedTextField(
                value = selectedName,
                onValueChange = {}, // read-only
                modifier = Modifier.fillMaxWidth(),
                placeholder = { Text(placeholder) },
                trailingIcon = { Icon(imageVector = Icons.Filled.ArrowDropDown, contentDescription = null) },
                readOnly = true,
                enabled = enabled,
                isError = hasError,
                singleLine = false,
                colors = OutlinedTextFieldDefaults.colors(
                    focusedBorderColor = colorResource(id = R.color.pnpRed),
                    unfocusedBorderColor = colorResource(id = R.color.lightGray),
                    errorBorderColor = colorResource(id = R.color.design_default_color_error)
                )
            )
            // Invisible clickable overlay that opens the selection dialog.
            val overlayClickable = Modifier
                .matchParentSize()
                .clickable(enabled = enabled) { selectOpen.value = true }

            Box(modifier = overlayClickable)
        }
    }

    // The dialog is only composed while the flag is set, so closing it drops its search text and
    // the next opening starts with an empty query.
    if (selectOpen.value) {
        // Forward the selection and close the dialog.
        CountrySelectionDialog(
            countries = countries,
            selectedCountryId = countryId,
            onCountrySelected = { iso, area ->
                onCountrySelected(iso, area)
                selectOpen.value = false
            },
            onDismiss = { selectOpen.value = false }
        )
    }
}

/**
 * Draws one row as the name followed by a dimmed "(+code)" suffix, and colours the whole text red
 * when the row belongs to the selected country.
 */
@Composable
private fun CountryListItem(
    item: CountryItem,
    isSelected: Boolean,
    onClick: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(
                horizontal = 8.dp,
                vertical = 12.dp
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = buildAnnotatedString {
                append(item.name)
                append(" ")
                withStyle(
                    style = SpanStyle(
                        color = colorResource(id = R.color.blackSemiTransparent)
                    )
                ) {
                    append("(+" + item.areaCode + ")")
                }
            },
            style = MaterialTheme.typography.bodyMedium,
            color = if (isSelected) {
                colorResource(R.color.pnpRed)
            } else {
                MaterialTheme.colorScheme.onSurface
            }
        )
    }
}

@Composable
private fun CountrySelectionDialog(
    countries: List<CountryDto>,
    selectedCountryId: CountryId?,
    onCountrySelected: (CountryId, String) -> Unit,
    onDismiss: () -> Unit
) {
    val query = remember { mutableStateOf("") }
    // Each area code becomes its own row, so a country with two codes appears twice and a country
    // with an empty areaCodes list cannot be picked. The list is rebuilt only when the countries
    // argument changes.
    val items = remember(countries) {
        countries.flatMap { dto ->
            dto.areaCodes.map { code ->
                CountryItem(countryId = dto.countryCode, name = dto.name, areaCode = code)
            }
        }
    }

    // A blank or whitespace-only query shows every row. Otherwise the name match ignores case and
    // the area code match is a plain substring test, so a query of "4" keeps rows with codes "44"
    // and "49".
    val filtered = remember(query.value, items) {
        if (query.value.isBlank()) items
        else items.filter {
            it.name.contains(query.value, ignoreCase = true) || it.areaCode.contains(query.value)
        }
    }

    AlertDialog(
        onDismissRequest = onDismiss,
        title = { },
        text = {
            Column {
                OutlinedTextField(
                    value = query.value,
                    onValueChange = { query.value = it },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = 8.dp),
                    placeholder = { },
                    leadingIcon = { Icon(imageVector = Icons.Filled.Search, contentDescription = null) },
                    singleLine = true
                )
                HorizontalDivider()

                LazyColumn(modifier = Modifier.fillMaxWidth()) {
                    items(items = filtered) { item ->
                        val isSelected = item.countryId == selectedCountryId
                        CountryListItem(
                            item = item,
                            isSelected = isSelected,
                            onClick = {
                                onCountrySelected(item.countryId, item.areaCode)
                            }
                        )
                    }
                }
            }
        },

        confirmButton = {
            TextButton(onClick = onDismiss) {
            }
        }
    )
}
