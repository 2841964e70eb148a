/*
 * Renders a form text input as a full-width column holding an optional label, an animated error
 * line and an outlined field. The shown text is kept in local state that is rebuilt whenever the
 * caller passes a different value. Each keystroke updates that state first and then calls
 * onValueChange, so the field shows input before the caller's value catches up. Whether
 * errorMessage is ErrorMessage.HasError decides both the visible message and the field's error
 * border. A positive maxLength adds a character counter under the field.
 */
package com.valnezo.pnp.ui.forms.compose.fields

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp

import com.valnezo.pnp.R
import com.valnezo.pnp.createPerso.ErrorMessage
import com.valnezo.pnp.data.perso.form.Label

/**
 * A customizable text input field with label and error handling.
 */
@Composable
fun FormTextField(
    value: String,
    onValueChange: (String) -> Unit,
    label: Label?,
    placeholder: String,
    errorMessage: ErrorMessage,
    enabled: Boolean,
    modifier: Modifier = Modifier,
    maxLength: Int = 0,
    singleLine: Boolean = true,
    maxLines: Int = 1,
    keyboardType: KeyboardType = KeyboardType.Text,
    prefix: String? = null
) {
    // State for the text field
    val textState = remember(value) { mutableStateOf(value) }
    
    // Determine if there's an error
    val isError = errorMessage is ErrorMessage.HasError
    // This is null for any errorMessage that is not HasError, so message text exists only while
    // the error is shown.
    val errorText = (errorMessage as? ErrorMessage.HasError)?.message
    
    // The caller's modifier is applied first, so this full width and padding are added on top of
    // whatever it sets.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Field label if provided
        if (label != null) {
            // The label comes first, above the error line, which in turn sits above the field.
            FormFieldLabel(label)
        }
        
        // Error message if present
        AnimatedVisibility(
            visible = isError,
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            // Once errorMessage stops being HasError, errorText becomes null while the line fades
            // out, so the empty fallback keeps the fading Text valid.
            Text(
                text = errorText ?: "",
                color = colorResource(R.color.design_default_color_error),
                style = MaterialTheme.typography.bodySmall,
                modifier = Modifier.padding(bottom = 4.dp)
            )
        }
        
        // Text field
        OutlinedTextField(
            value = textState.value,
            onValueChange = { 
                textState.value = it
                onValueChange(it)
            },
            modifier = Modifier.fillMaxWidth(),
            enabled = enabled,
            placeholder = { Text(placeholder) },
            prefix = if (prefix != null) {
                { Text(prefix) }
            } else null,
            supportingText = if (maxLength > 0) {
                { 
                    // The counter only reports length; input longer than maxLength is still
                    // accepted and passed on, so 12 characters with maxLength 10 shows "12/10".
                    Text(
                        text = "${textState.value.length}/$maxLength",
                        color = if (textState.value.length > maxLength) {
                            // The error color starts only once the length exceeds maxLength, so
                            // exactly 10 of 10 still uses the normal color.
                            colorResource(R.color.design_default_color_error)
                        } else {
                            MaterialTheme.colorScheme.onSurfaceVariant
                        }
                    )
                }
            } else null,
            isError = isError,
            keyboardOptions = KeyboardOptions(keyboardType = keyboardType),
            singleLine = singleLine,
            maxLines = maxLines,
            colors = OutlinedTextFieldDefaults.colors(
                focusedBorderColor = colorResource(R.color.pnpRed),
                unfocusedBorderColor = colorResource(R.color.lightGray),
                errorBorderColor = colorResource(R.color.design_default_color_error)
            )
        )
    }
}
