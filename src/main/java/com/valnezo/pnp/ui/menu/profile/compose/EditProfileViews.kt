/*
 * Three modal profile dialogs, each drawn as a rounded Surface inside a Compose Dialog with a
 * title, optional body text, an input or message, and a row of text buttons. The text-editing
 * dialogs keep their own input in remembered state and derive validation flags from it on every
 * recomposition. Results leave only through the callbacks the caller passes in. None of the
 * dialogs hides itself, so each stays on screen until the caller stops composing it, typically
 * from inside those callbacks.
 */
package com.valnezo.pnp.ui.menu.profile.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.valnezo.pnp.R
import com.valnezo.pnp.ui.helpers.isEmptyOrBlank
import com.valnezo.pnp.ui.themes.getColorFromAttribute

/**
 * Edits one text property, starting from defaultValue. Save is enabled only when the text differs
 * from defaultValue, is not empty or blank by the isEmptyOrBlank helper, and is within maxLength
 * when one is given. Save hands the current text to onSave. Cancel, back press and outside taps
 * all call onDismiss.
 */
@Composable
fun ChangeProfilePropertyDialog(
    title: String,
    defaultValue: String,
    maxLength: Int? = null,
    errorMessage: String? = null,
    onDismiss: () -> Unit,
    onSave: (String) -> Unit,
) {
    // The remember has no key, so if the caller passes a new defaultValue while the dialog is
    // shown, the field keeps the user's text and is not reset.
    var text = remember { mutableStateOf(defaultValue) }
    // These flags are recomputed on each recomposition from the latest text.
    val isSameValue = text.value == defaultValue
    // With maxLength 40, a 41-character entry makes this true, while exactly 40 characters is
    // still allowed. A null maxLength means no length limit at all.
    val isTooLong = maxLength != null && text.value.length > maxLength
    // An over-long value only shows the red error state when the caller supplied errorMessage.
    // Without it, Save is still disabled but the field gives no hint why.
    val showError = isTooLong && errorMessage != null
    // Any one condition disables Save. For example, the unchanged default "John" disables it
    // silently, with no error text.
    val isDisabled = isSameValue || isTooLong || text.value.isEmptyOrBlank()

    // Default DialogProperties are used here, so both a back press and a tap outside route to
    // onDismiss.
    Dialog(
        onDismissRequest = onDismiss,
    ) {
        Surface(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            shape = RoundedCornerShape(size = 8.dp),
            color = getColorFromAttribute(R.attr.background),
        ) {
            Column(
                modifier = Modifier.padding(dimensionResource(R.dimen.dialogs_margin)),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = title,
                    style = MaterialTheme.typography.titleLarge.copy(
                        fontFamily = FontFamily.Serif,
                    ),
                    color = getColorFromAttribute(R.attr.text_strong),
                )
                Spacer(Modifier.size(dimensionResource(id = R.dimen.margin_mid)))
                // Every keystroke is stored unfiltered, including over-long input. Length is
                // enforced by disabling Save rather than by rejecting characters.
                OutlinedTextField(
                    modifier = Modifier.fillMaxWidth(),
                    value = text.value,
                    onValueChange = { text.value = it },
                    label = { Text(title) },
                    colors = OutlinedTextFieldDefaults.colors(
                        focusedBorderColor = getColorFromAttribute(R.attr.colorPrimary),
                        unfocusedBorderColor = getColorFromAttribute(R.attr.text_weaker),
                        errorBorderColor = getColorFromAttribute(R.attr.colorError),

                        focusedLabelColor = getColorFromAttribute(R.attr.colorPrimary),
                        unfocusedLabelColor = getColorFromAttribute(R.attr.text_weaker),
                        errorLabelColor = getColorFromAttribute(R.attr.colorError),

                        cursorColor = getColorFromAttribute(R.attr.colorPrimary),
                        focusedContainerColor = Color.Transparent,
                        unfocusedContainerColor = Color.Transparent,
                        errorContainerColor = Color.Transparent,
                    ),

                    isError = showError,
                    supportingText = if (showError) {
                        { Text(text = errorMessage ?: "") }
                    } else null,
                    singleLine = true,
                )
                Spacer(Modifier.size(dimensionResource(id = R.dimen.margin_mid)))
                Row(
                    Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top,
                ) {
                    // This label is a literal string rather than a string resource.
                    TextButton(
                        onClick = onDismiss,
                        content = {
                            Text("Cancel")
                        }
                    )
                    // An explicit Text color overrides the button's own disabled content color.
                    // The color is therefore switched by hand to match the enabled flag.
                    TextButton(
                        onClick = { onSave(text.value) },
                        content = {
                            Text(
                                text = stringResource(id = R.string.general_save_lbl),
                                color = if (isDisabled) {
                                    getColorFromAttribute(R.attr.text_weaker)
                                } else {
                                    getColorFromAttribute(R.attr.colorPrimary)
                                }
                            )
                        },
                        enabled = !isDisabled,
                    )
                }
            }
        }
    }
}

/**
 * Starts from the default value, so the preview shows Save in its disabled color.
 */
@Preview
@Composable
fun ChangeProfilePropertyDialog_Preview() {
    ChangeProfilePropertyDialog(
        title = "First Name",
        defaultValue = "John",
        maxLength = 40,
        errorMessage = "Name is too long",
        onDismiss = {},
        onSave = {}
    )
}

/**
 * Sets, changes or removes a four-digit parental PIN. Besides the specific callback (onSave,
 * onRemove or onDismiss), every exit also reports to onResult which action was taken.
 */
@Composable
fun ParentalCodeDialog(
    initialCode: String = "",
    onDismiss: () -> Unit,
    onSave: (String) -> Unit,
    onRemove: () -> Unit,
    onResult: (ParentalCodeDialogResult) -> Unit,
) {
    // Set when Save is pressed with an incomplete PIN, and cleared by the next accepted edit. It
    // alone drives the field's error color and warning text.
    var isTouched by remember { mutableStateOf(false) }

    var text = remember { mutableStateOf(initialCode) }
    // Based on the code passed in, not the current text. Clearing the field therefore does not
    // hide the Remove button.
    val hasCode = initialCode.isNotEmpty()
    // The input filter allows at most four digits, so this is true only for exactly four. For
    // example, "123" is false and "1234" is true.
    val isEnabled = !text.value.isBlank() && text.value.length >= 4

    // Keyed on both callbacks so a new caller lambda is picked up. CANCEL is reported before
    // onDismiss runs.
    val onCancel = remember(onResult, onDismiss) {{
        onResult(ParentalCodeDialogResult.CANCEL)
        onDismiss()
    }}

    // Outside taps are ignored, so an accidental tap cannot discard a half-typed PIN. A back press
    // still goes through onCancel.
    Dialog(
        onDismissRequest = onCancel,
        properties = DialogProperties(
            dismissOnClickOutside = false,
        )
    ) {
        Surface(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            shape = RoundedCornerShape(size = 8.dp),
            color = getColorFromAttribute(R.attr.background),
        ) {
            Column(
                modifier = Modifier.padding(dimensionResource(R.dimen.dialogs_margin)),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = stringResource(id = R.string.parent_code_tle),
                    style = MaterialTheme.typography.titleLarge.copy(
                        fontFamily = FontFamily.Serif,
                    ),
                    color = getColorFromAttribute(R.attr.text_strong),
                )
                Spacer(Modifier.size(dimensionResource(id = R.dimen.margin_mid)))
                Text(
                    text =stringResource(id = R.string.parent_code_lbl),
                    style = MaterialTheme.typography.bodyMedium,
                    color = getColorFromAttribute(R.attr.text_strong),
                )
                Spacer(Modifier.size(dimensionResource(id = R.dimen.margin_mid)))
                // A rejected edit returns without updating state, so the field keeps showing the
                // previous value. For example, typing "12a" or "12345" leaves "12" or "1234" in
                // place. An empty string passes both checks, so the field can be cleared.
                OutlinedTextField(
                    modifier = Modifier.fillMaxWidth(),
                    value = text.value,
                    onValueChange = {
                        // Only digits, at most four of them
                        if (it.any { shar -> !shar.isDigit() }) return@OutlinedTextField
                        if (it.length > 4) return@OutlinedTextField

                        text.value = it
                        isTouched = false
                    },
                    label = { Text("PIN") },
                    colors = OutlinedTextFieldDefaults.colors(
                        focusedBorderColor = getColorFromAttribute(R.attr.colorPrimary),
                        unfocusedBorderColor = getColorFromAttribute(R.attr.text_weaker),
                        errorBorderColor = getColorFromAttribute(R.attr.colorError),

                        focusedLabelColor = getColorFromAttribute(R.attr.colorPrimary),
                        unfocusedLabelColor = getColorFromAttribute(R.attr.text_weaker),
                        errorLabelColor = getColorFromAttribute(R.attr.colorError),

                        cursorColor = getColorFromAttribute(R.attr.colorPrimary),
                        focusedContainerColor = Color.Transparent,
                        unfocusedContainerColor = Color.Transparent,
                        errorContainerColor = Color.Transparent,
                    ),
                    isError = isTouched,
                    supportingText = if (isTouched) {
                        { Text(text = stringResource(id = R.string.parent_code_empty_warn_lbl)) }
                    } else null,
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Number,
                    ),
                    singleLine = true,
                )
                Spacer(Modifier.size(dimensionResource(id = R.dimen.margin_mid)))
                Row(
                    Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top,
                ) {
                    TextButton(
                        onClick = onCancel,
                        content = {
                            Text(stringResource(id = R.string.parent_code_cancel_btn))
                        }
                    )
                    // Offered only when a PIN already existed. onRemove runs before the REMOVE
                    // result, which is the reverse of the cancel path's order.
                    if (hasCode) {
                        val onRemoveClick = remember(onRemove, onResult) {{
                            onRemove()
                            onResult(ParentalCodeDialogResult.REMOVE)
                        }}
                        TextButton(
                            onClick = onRemoveClick,
                            content = {
                                Text(stringResource(id = R.string.parent_code_delete_btn))
                            }
                        )
                    }
                    // Save always looks enabled. An incomplete PIN shows the warning instead of
                    // calling onSave. A valid one calls onSave, then reports SAVE. This lambda is
                    // not remembered, so it is rebuilt on every recomposition and always reads the
                    // current isEnabled.
                    val onSaveClick = { if (!isEnabled) isTouched = true else {
                        onSave(text.value)
                        onResult(ParentalCodeDialogResult.SAVE)
                    }}
                    TextButton(
                        onClick = onSaveClick,
                        content = {
                            Text(stringResource(id = R.string.parent_code_save_btn))
                        },
                    )
                }
            }
        }
    }
}

@Preview
@Composable
fun ParentalCodeDialog_Preview() {
    // A non-empty initial code makes the Remove button appear.
    ParentalCodeDialog(
        initialCode = "1234",
        onDismiss = {},
        onSave = {},
        onRemove = {},
        onResult = {}
    )
}

@Preview
@Composable
fun ParentalCodeDialog_Empty_Preview() {
    // With no initial code, only Cancel and Save are shown.
    ParentalCodeDialog(
        initialCode = "",
        onDismiss = {},
        onSave = {},
        onRemove = {},
        onResult = {}
    )
}

@Preview
@Composable
fun DeleteAccountDialog(
    onConfirm: () -> Unit = {},
    onDismiss: () -> Unit = {},
) {
    // Wraps onDismiss in a lambda keyed on it, so the Dialog receives a stable reference until the
    // caller's callback changes.
    val onDismissRequest = remember(onDismiss) {{
        onDismiss()
    }}

    // Outside taps are disabled so the warning cannot be dismissed by accident. A back press still
    // calls onDismiss.
    Dialog(
        onDismissRequest = onDismissRequest,
        properties = DialogProperties(
            dismissOnClickOutside = false,
        )
    ) {
        Surface(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            shape = RoundedCornerShape(size = 8.dp),
            color = getColorFromAttribute(R.attr.background),
        ) {
            Column(
                modifier = Modifier.padding(dimensionResource(R.dimen.dialogs_margin)),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // No explicit color is set here, so the title takes the content color supplied by
                // the Surface rather than the text_strong attribute the other dialogs use.
                Text(
                    text = stringResource(id = R.string.account_delete_lbl),
                    style = MaterialTheme.typography.titleLarge.copy(
                        fontFamily = FontFamily.Serif,
                    )
                )
                Spacer(Modifier.size(dimensionResource(id = R.dimen.margin_mid)))
                // Turns each literal two-character backslash-n sequence in the resource text into
                // a real line break before display.
                Text(
                    text =stringResource(id = R.string.account_delete_message_txt2_spc)
                        .replace("\\n", "\n")
                )
                Spacer(Modifier.size(dimensionResource(id = R.dimen.margin_mid)))
                Row(
                    Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top,
                ) {
                    val onDismissClick = remember(onDismiss) {{
                        onDismiss()
                    }}
                    TextButton(
                        onClick = onDismissClick,
                        content = {
                            Text("Cancel")
                        }
                    )
                    val onConfirmClick = remember(onConfirm) {{
                        onConfirm()
                    }}
                    // The error color marks this as the destructive action. Pressing it calls
                    // onConfirm without dismissing, so the caller must also remove the dialog.
                    TextButton(
                        onClick = onConfirmClick,
                        content = {
                            Text(
                                text = "Delete",
                                color = getColorFromAttribute(R.attr.colorError),
                            )
                        },
                    )
                }
            }
        }
    }
}
