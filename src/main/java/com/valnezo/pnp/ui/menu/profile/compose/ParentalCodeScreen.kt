/*
 * Shows a modal dialog for entering a parental code of up to four digits, with a title, a label, a
 * numeric text field and Cancel, optional Remove and Save buttons. The composable keeps no state
 * of its own. The caller passes the current code and error text, gets each filtered edit through
 * onCodeChanged, and must pass the new value back as code for the field to change. Save, Remove
 * and Cancel only call their callbacks, so any check of the code and its error text come from the
 * caller.
 */
package com.valnezo.pnp.ui.menu.profile.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

import com.valnezo.pnp.R
import com.valnezo.pnp.ui.themes.PnpTheme

/**
 * A non-null error turns the field red and shows that text under it. showRemove adds a Remove
 * button between Cancel and Save.
 */
@Composable
fun ParentalCodeScreen(
    code: String,
    error: String?,
    showRemove: Boolean,
    onCodeChanged: (String) -> Unit,
    onSaveClick: () -> Unit,
    onRemoveClick: () -> Unit,
    onCancelClick: () -> Unit,
) {
    PnpTheme {
        // Tapping outside does not close the dialog, but a back press still calls
        // onDismissRequest, which is onCancelClick, so back acts like Cancel.
        Dialog(
            properties = DialogProperties(dismissOnClickOutside = false),
            onDismissRequest = onCancelClick,
        ) {
            Card {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                ) {
                    // The same parent_code_tle string serves as the dialog title and as the field
                    // label below.
                    Text(
                        stringResource(id = R.string.parent_code_tle),
                        style = MaterialTheme.typography.titleMedium,
                        modifier = Modifier
                            .padding(16.dp)
                    )
                    Text(
                        stringResource(id = R.string.parent_code_lbl),
                        modifier = Modifier
                            .padding(horizontal = 16.dp)
                    )
                    OutlinedTextField(
                        value = code,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp)
                            .padding(top = 16.dp),
                        label = { Text(stringResource(id = R.string.parent_code_tle)) },
                        isError = error != null,
                        supportingText = error?.let {{ Text(error) }},
                        keyboardOptions = KeyboardOptions.Default.copy(keyboardType = KeyboardType.NumberPassword, ),
                        onValueChange = { value ->
                            val filteredValue =  value.filter { it.isDigit() }
                            if(filteredValue.length <= 4) {
                                // Non-digits are stripped first, and the edit is passed on only if
                                // at most four digits remain. Otherwise it is dropped and the
                                // field keeps its old value. For example, typing "1a2" sends "12",
                                // while pasting "12a345" gives "12345", five digits, and is
                                // ignored.
                                onCodeChanged(filteredValue)
                            }
                        },
                        singleLine = true,
                    )
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(16.dp)
                    ) {
                        TextButton(
                            onClick = {
                                onCancelClick()
                            }) {
                            Text(
                                text = stringResource(id = R.string.cancel),
                            )
                        }
                        if (showRemove) {
                            // With Remove shown, the two weighted spacers split the free width
                            // equally, which centres Remove between Cancel and Save.
                            Spacer(modifier = Modifier.weight(1f))
                            TextButton(
                                onClick = {
                                    onRemoveClick()
                                }) {
                                Text(
                                    text = stringResource(id = R.string.parent_code_remove),
                                )
                            }
                        }
                        // Without Remove, this single spacer takes all the free width and pushes
                        // Save to the right edge.
                        Spacer(modifier = Modifier.weight(1f))
                        TextButton(
                            onClick = {
                                onSaveClick()
                            }) {
                            Text(
                                text = stringResource(id = R.string.save),
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Previews an existing code, with Remove available.
 */
@Preview(showBackground = true)
@Composable
private fun ParentalCodeScreenPreview() {
    ParentalCodeScreen(
        code = "1234",
        error = null,
        showRemove = true,
        onCodeChanged = {},
        onSaveClick = {},
        onRemoveClick = {},
        onCancelClick = {},
    )
}

/**
 * Previews setting a new code: the field is empty and Remove is hidden.
 */
@Preview(showBackground = true)
@Composable
private fun ParentalCodeScreenNewCodePreview() {
    ParentalCodeScreen(
        code = "",
        error = null,
        showRemove = false,
        onCodeChanged = {},
        onSaveClick = {},
        onRemoveClick = {},
        onCancelClick = {},
    )
}

/**
 * Previews the error state with a partial code. The error text is a literal here, not a string
 * resource.
 */
@Preview(showBackground = true)
@Composable
private fun ParentalCodeScreenErrorPreview() {
    ParentalCodeScreen(
        code = "12",
        error = "Invalid code",
        showRemove = false,
        onCodeChanged = {},
        onSaveClick = {},
        onRemoveClick = {},
        onCancelClick = {},
    )
}
