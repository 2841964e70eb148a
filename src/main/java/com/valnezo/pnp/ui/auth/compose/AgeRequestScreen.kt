/*
 * Shows a card where the user picks an age entry from a dropdown and then confirms or cancels.
 * AgeRequestScreen reads the age limit, turns it into a string-array resource id through
 * getLoginAGeArray, loads that array and passes the list to AgeRequestContent inside PnpTheme.
 * AgeRequestContent keeps the menu's open state, the chosen text and the chosen index as local
 * state. Each pick is reported at once through onAgeSelected, while the OK and Cancel buttons only
 * fire the matching callback, with no value. The chosen index decides both whether the warning
 * text appears and whether OK is enabled.
 */
package com.valnezo.pnp.ui.auth.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.valnezo.pnp.R
import com.valnezo.pnp.data.configuration.ReadLoginAgeLimit
import com.valnezo.pnp.ui.helpers.getLoginAGeArray
import com.valnezo.pnp.ui.themes.PnpTheme
import com.valnezo.pnp.ui.themes.getColorFromAttribute

@Composable
fun AgeRequestScreen(
    readLoginAgeLimit: ReadLoginAgeLimit,
    onAgeSelected: (String) -> Unit,
    callbacks: AgeRequestNavigationCallbacks
) {
    // remember has no keys, so the limit is read once when this composable enters the composition.
    // Later recompositions reuse the stored value, even if a different readLoginAgeLimit is
    // passed.
    val ageEnfant = remember { readLoginAgeLimit.invoke() }
    val ageArrayRes = remember { getLoginAGeArray(ageEnfant) }

    val context = LocalContext.current
    // The array resource is resolved against the current context once and kept as a list. The
    // list's order sets the indexes that AgeRequestContent checks.
    val ageArray = remember { context.resources.getStringArray(ageArrayRes).toList() }

    PnpTheme {
        AgeRequestContent(
            ageArray = ageArray,
            onAgeSelected = onAgeSelected,
            callbacks = callbacks
        )
    }
}

@Composable
private fun AgeRequestContent(
    ageArray: List<String>,
    onAgeSelected: (String) -> Unit,
    callbacks: AgeRequestNavigationCallbacks
) {
    var expanded by remember { mutableStateOf(false) }
    var selectedText by remember { mutableStateOf("") }
    // -1 means nothing has been picked yet, so on first display the warning is hidden and OK is
    // disabled.
    var selectedIndex by remember { mutableIntStateOf(-1) }

    // Index 0 counts as the rejected entry and any index from 1 up as acceptable. With the preview
    // list, picking "Under 13" (index 0) shows the minimum-age message and keeps OK disabled,
    // while picking "13-17" (index 1) hides the message and enables OK. Both flags are recomputed
    // from selectedIndex on every recomposition.
    val isAFault: Boolean = selectedIndex == 0
    val isOkButEnabled: Boolean = selectedIndex > 0

    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.cardElevation(defaultElevation = 4.dp),
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(id = R.string.login_age_lbl),
                modifier = Modifier
                    .fillMaxWidth(),
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )

            ExposedDropdownMenuBox(
                expanded = expanded,
                onExpandedChange = { expanded = it }
            ) {
                // The field is read-only and onValueChange ignores input, so selectedText changes
                // only through a menu click. menuAnchor ties the menu's placement and toggling to
                // this field.
                OutlinedTextField(
                    value = selectedText,
                    onValueChange = {},
                    modifier = Modifier
                        .menuAnchor()
                        .fillMaxWidth(),
                    readOnly = true,
                    label = {
                        Text(text = stringResource(id = R.string.login_age_lbl))
                    },
                    trailingIcon = {
                        ExposedDropdownMenuDefaults.TrailingIcon(expanded = expanded)
                    },
                    colors = OutlinedTextFieldDefaults.colors(
                        focusedContainerColor = Color.White,
                        unfocusedContainerColor = Color.White,
                        focusedBorderColor = getColorFromAttribute(R.attr.colorPrimary)
                    )
                )

                ExposedDropdownMenu(
                    expanded = expanded,
                    onDismissRequest = { expanded = false }
                ) {
                    // Each click stores both the text and the index, closes the menu and reports
                    // the text to onAgeSelected. A pick at index 0 is reported too, so the caller
                    // hears about a rejected choice as well.
                    ageArray.forEachIndexed { index, text ->
                        DropdownMenuItem(
                            text = { Text(text, maxLines = 1) },
                            onClick = {
                                selectedText = text
                                selectedIndex = index
                                expanded = false
                                onAgeSelected(text)
                            }
                        )
                    }
                }
            }

            if (isAFault) {
                Text(
                    text = stringResource(id = R.string.signup_parent_age_minimum_lbl),
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    color = colorResource(id = R.color.pnpRed)
                )
            }

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.Top
            ) {
                TextButton(onClick = callbacks.onCancel) {
                    Text(text = stringResource(id = android.R.string.cancel))
                }
                // onOk receives no value, so a caller that needs the choice must keep what
                // onAgeSelected gave it. The label colour follows the same enabled flag as the
                // button.
                TextButton(onClick = callbacks.onOk, enabled = isOkButEnabled) {
                    Text(
                        text = stringResource(id = R.string.reaction_ok_lbl),
                        color = if (isOkButEnabled) colorResource(id = R.color.pnpRed)
                        else colorResource(id = R.color.middleGray)
                    )
                }
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun AgeRequestScreenPreview() {
    // Renders the content directly, without PnpTheme or any resource lookup, using a fixed
    // three-item list.
    val ageArray = listOf("Under 13", "13-17", "18+")
    AgeRequestContent(
        ageArray = ageArray,
        onAgeSelected = {},
        callbacks = AgeRequestNavigationCallbacks(
            onOk = {},
            onCancel = {}
        )
    )
}
