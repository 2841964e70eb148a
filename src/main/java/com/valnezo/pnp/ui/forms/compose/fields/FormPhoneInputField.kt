package com.valnezo.pnp.ui.forms.compose.fields

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.valnezo.pnp.R
import com.valnezo.pnp.createPerso.ErrorMessage
import com.valnezo.pnp.data.perso.form.Label

/**
 * A phone input field that displays a phone number with an optional country code.
 * Only digits are allowed in the phone number, and the content is shown in an OutlinedTextField.
 *
 * @param phoneNumber The phone number value
 * @param onPhoneNumberChange Callback when the phone number changes
 * @param formattedNumber The country code shown with the phone number
 * @param onFormattedNumberChange Callback when the formatted number changes (editable if not null)
 * @param label Optional label for the field
 * @param placeholder Placeholder text
 * @param errorMessage Error state of the field
 * @param enabled Whether the field is enabled
 * @param modifier Modifier for the composable
 * @param showSupportingText Whether to show supporting text below the field
 * @param supportingText The supporting text to display
 */
@Composable
fun FormPhoneInputField(
    phoneNumber: String,
    onPhoneNumberChange: (String) -> Unit,
    formattedNumber: String?,
    onFormattedNumberChange: ((String) -> Unit)?,
    label: Label?,
    placeholder: String,
    errorMessage: ErrorMessage,
    enabled: Boolean,
    modifier: Modifier = Modifier,
    showSupportingText: Boolean = false,
    supportingText: String? = null
) {
    // Local copies of the values shown in the fields, reset when the inputs change
    var textFieldValue by remember(phoneNumber) { mutableStateOf(phoneNumber) }
    // Null is stored as "" so the country code field always gets a String. Keying remember on the
    // input resets the local copy whenever the caller passes a new value, while typed text shows
    // at once even before the caller recomposes.
    var formattedNumberValue by remember(formattedNumber) { mutableStateOf(formattedNumber ?: "") }

    // Both the red borders and the fading error text above the fields follow this one flag.
    val hasError = errorMessage is ErrorMessage.HasError
    // Read separately because the animated content below needs its own nullable text.
    val errorMessageText = if (errorMessage is ErrorMessage.HasError) errorMessage.message else null

    // Exactly one layout is chosen from the three conditions below: an 80dp editable code field
    // beside a weighted number field, one number field with the code as a read-only prefix, or one
    // plain number field. In the code field, digits and '+' are kept, so "+ 44" becomes "+44".
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Label
        if (label != null) {
            // With no label, the error text or the fields sit at the top of the column.
            FormFieldLabel(label)
        }

        // Error message
        AnimatedVisibility(
            visible = hasError,
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            // The "" fallback keeps Text given a String while the content fades out after the
            // error has cleared.
            Text(
                text = errorMessageText ?: "",
                color = colorResource(R.color.design_default_color_error),
                style = MaterialTheme.typography.bodySmall,
                modifier = Modifier.padding(bottom = 4.dp)
            )
        }

        // Phone input with country code
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start
        ) {
            // Country code field
            if (onFormattedNumberChange != null) {
                // Editable country code field
                OutlinedTextField(
                    value = formattedNumberValue,
                    onValueChange = { newValue ->
                        // For country code, we keep digits and '+' character
                        val filtered = newValue.filter { it.isDigit() || it == '+' }
                        formattedNumberValue = filtered
                        onFormattedNumberChange(filtered)
                    },
                    modifier = Modifier
                        .width(80.dp)
                        .padding(end = 8.dp),
                    enabled = enabled,
                    singleLine = true,
                    isError = hasError,
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
                    placeholder = { Text("+1") },
                    colors = OutlinedTextFieldDefaults.colors(
                        focusedBorderColor = colorResource(R.color.pnpRed),
                        unfocusedBorderColor = colorResource(R.color.lightGray),
                        errorBorderColor = colorResource(R.color.design_default_color_error)
                    )
                )
            } else if (!formattedNumber.isNullOrEmpty()) {
                // Phone number field with the country code shown as a prefix
                OutlinedTextField(
                    value = textFieldValue,
                    onValueChange = { newValue ->
                        // Filter out non-digit characters
                        val filtered = newValue.filter { it.isDigit() }
                        textFieldValue = filtered
                        onPhoneNumberChange(filtered)
                    },
                    modifier = Modifier.fillMaxWidth(),
                    enabled = enabled,
                    singleLine = true,
                    isError = hasError,
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
                    prefix = { Text(formattedNumber) },
                    colors = OutlinedTextFieldDefaults.colors(
                        focusedBorderColor = colorResource(R.color.pnpRed),
                        unfocusedBorderColor = colorResource(R.color.lightGray),
                        errorBorderColor = colorResource(R.color.design_default_color_error)
                    ),
                    placeholder = { Text(placeholder) }
                )
            }

            // Phone number input (only shown separately when we have a separate country code field)
            if (onFormattedNumberChange != null) {
                // weight(1f) gives this field the width left after the 80dp code field. Like every
                // number field, it keeps digits only, so pasting "(555) 123-4567" stores and
                // reports "5551234567".
                OutlinedTextField(
                    value = textFieldValue,
                    onValueChange = { newValue ->
                        // Filter out non-digit characters
                        val filtered = newValue.filter { it.isDigit() }
                        textFieldValue = filtered
                        onPhoneNumberChange(filtered)
                    },
                    modifier = Modifier.weight(1f),
                    enabled = enabled,
                    singleLine = true,
                    isError = hasError,
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
                    placeholder = { Text(placeholder) },
                    colors = OutlinedTextFieldDefaults.colors(
                        focusedBorderColor = colorResource(R.color.pnpRed),
                        unfocusedBorderColor = colorResource(R.color.lightGray),
                        errorBorderColor = colorResource(R.color.design_default_color_error)
                    )
                )
            }

            // If no explicit country code fields are provided, show a simple phone input field
            if (onFormattedNumberChange == null && formattedNumber.isNullOrEmpty()) {
                // This is the exact complement of the first two branches, so at least one number
                // field is always shown. An empty code with no callback falls through to here
                // rather than showing an empty prefix.
                OutlinedTextField(
                    value = textFieldValue,
                    onValueChange = { newValue ->
                        // Filter out non-digit characters
                        val filtered = newValue.filter { it.isDigit() }
                        textFieldValue = filtered
                        onPhoneNumberChange(filtered)
                    },
                    modifier = Modifier.fillMaxWidth(),
                    enabled = enabled,
                    singleLine = true,
                    isError = hasError,
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
                    placeholder = { Text(placeholder) },
                    colors = OutlinedTextFieldDefaults.colors(
                        focusedBorderColor = colorResource(R.color.pnpRed),
                        unfocusedBorderColor = colorResource(R.color.lightGray),
                        errorBorderColor = colorResource(R.color.design_default_color_error)
                    )
                )
            }
        }

        // Supporting text
        if (showSupportingText && !supportingText.isNullOrEmpty()) {
            // Both the flag and non-empty text are required. A null or empty supportingText hides
            // the row even when showSupportingText is true, and the null check lets supportingText
            // be used as a String.
            Text(
                text = supportingText,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.labelSmall,
                modifier = Modifier.padding(top = 4.dp)
            )
        }
    }
}
