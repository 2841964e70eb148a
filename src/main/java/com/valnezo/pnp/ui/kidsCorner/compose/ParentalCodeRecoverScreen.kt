/*
 * Shows a modal dialog that asks for the parental code and offers submit, cancel and recover
 * actions, without holding any state of its own. The caller owns both the entered code and the
 * error text: each edit is reported through onCodeChanged and appears only once the caller passes
 * the new value back as code. A non-null errorMessage turns the field into its error state and
 * shows that message beneath it. The dialog closes only when the caller stops showing it, since
 * every action is forwarded as a callback.
 */
package com.valnezo.pnp.ui.kidsCorner.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.valnezo.pnp.R
import com.valnezo.pnp.ui.themes.PnpTheme
import com.valnezo.pnp.ui.themes.getColorFromAttribute

@Composable
fun ParentalCodeRecoverScreen(
    code: String,
    errorMessage: String?,
    onCodeChanged: (String) -> Unit,
    onSubmitClick: () -> Unit,
    onRecoverClick: () -> Unit,
    onCancelClick: () -> Unit
) {
    PnpTheme {
        // Tapping outside the dialog does not dismiss it, but a back press still reaches
        // onDismissRequest, so it behaves exactly like the Cancel action.
        Dialog(onDismissRequest = onCancelClick, properties = DialogProperties(dismissOnClickOutside = false)) {
            Card {
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = stringResource(R.string.parent_code_tle),
                        modifier = Modifier.padding(16.dp),
                        style = MaterialTheme.typography.titleMedium
                    )
                    Text(
                        text = stringResource(R.string.parent_code_hnt),
                        modifier = Modifier.padding(horizontal = 16.dp)
                    )

                    // Built only when an error exists: with a null errorMessage the slot stays
                    // null and no supporting line is drawn under the field.
                    val supportText: @Composable (() -> Unit)? = errorMessage?.let {
                        {
                            Text(text = it)
                        }
                    }

                    // A controlled field, so it always displays code. The filter checks length
                    // only and drops the whole edit rather than cutting it down: with "1234"
                    // entered, typing a fifth digit is ignored and "1234" stays, and pasting
                    // "12345" into an empty field leaves it empty. The Phone keyboard still lets
                    // symbols through, because only the length is tested.
                    OutlinedTextField(
                        value = code,
                        onValueChange = {
                            // The parental code has at most 4 digits
                            if (it.length <= 4)
                                onCodeChanged(it)
                        },
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp)
                            .padding(top = 16.dp),
                        label = {
                            Text(text = stringResource(R.string.parent_code_tle))
                        },
                        supportingText = supportText,
                        isError = errorMessage != null,
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
                        singleLine = true
                    )
                    // The actions are clickable Text labels rather than buttons, stacked
                    // right-aligned with 8dp between them in the order submit, cancel, recover.
                    Column(
                        modifier = Modifier.fillMaxWidth().padding(16.dp),
                        verticalArrangement = Arrangement.spacedBy(8.dp),
                        horizontalAlignment = Alignment.End
                    ) {
                        // Submitting only calls onSubmitClick; checking the code and setting
                        // errorMessage are left to the caller.
                        Text(
                            text = stringResource(R.string.general_submitform_lbl),
                            modifier = Modifier.clickable(onClick = onSubmitClick),
                            style = MaterialTheme.typography.titleMedium.copy(
                                color = R.attr.colorPrimary.getColorFromAttribute(),
                                fontWeight = FontWeight.Normal
                            )
                        )
                        Text(
                            text = stringResource(R.string.general_cancel_lbl),
                            modifier = Modifier.clickable(onClick = onCancelClick),
                            style = MaterialTheme.typography.titleMedium.copy(
                                color = R.attr.colorPrimary.getColorFromAttribute(),
                                fontWeight = FontWeight.Normal
                            )
                        )
                        // Recovery is delegated entirely to onRecoverClick, and the dialog stays
                        // on screen unless the caller removes it.
                        Text(
                            text = stringResource(R.string.parent_recover_code_lbl),
                            modifier = Modifier.clickable(onClick = onRecoverClick),
                            style = MaterialTheme.typography.titleMedium.copy(
                                color = R.attr.colorPrimary.getColorFromAttribute(),
                                fontWeight = FontWeight.Normal
                            )
                        )
                    }
                }
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun ParentalCodeRecoverScreenPreview() {
    // Preview of the empty, error-free state with no-op callbacks, so typing in it never changes
    // the shown value.
    ParentalCodeRecoverScreen("", null, {}, {}, {}, {})
}

@Preview(showBackground = true)
@Composable
private fun ParentalCodeRecoverScreenErrorPreview() {
    // Preview of the error state: a partial code with a message, which exercises isError and the
    // supporting text slot.
    ParentalCodeRecoverScreen("12", "Invalid code", {}, {}, {}, {})
}
