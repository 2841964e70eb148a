/*
 * Shows a multi-line form text input with an optional label above it, an error line that fades in
 * and out, and an optional character counter beneath it. It keeps a local copy of the text that is
 * rebuilt whenever the caller passes a new value. Each edit updates that copy first and is then
 * handed to the caller. The preview renders it with sample text and no error.
 */
package com.valnezo.pnp.ui.forms.compose.fields

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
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
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.valnezo.pnp.R
import com.valnezo.pnp.createPerso.ErrorMessage
import com.valnezo.pnp.data.perso.form.Label

/**
 * A maxLength of 0 or less turns the counter off. minLines and maxLines set how many rows are
 * visible before the field scrolls, and heightIn keeps the field at least 100dp tall.
 */
@Composable
fun FormTextAreaField(
    value: String,
    onValueChange: (String) -> Unit,
    label: Label?,
    placeholder: String,
    errorMessage: ErrorMessage,
    enabled: Boolean,
    modifier: Modifier = Modifier,
    maxLength: Int = 0,
    minLines: Int = 3,
    maxLines: Int = 10
) {
    // Because remember is keyed on value, a new value from the parent replaces the local text.
    // Edits still show at once even if the parent has not yet passed them back.
    var textState by remember(value) { mutableStateOf(value) }

    // Déterminer si une erreur est présente
    val hasError = errorMessage is ErrorMessage.HasError
    // The safe cast yields null for any non-error state, so errorText is only set while hasError
    // is true.
    val errorText = (errorMessage as? ErrorMessage.HasError)?.message

    // Container principal
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Afficher le label si présent
        label?.let {
            FormFieldLabel(label = it)
        }

        // During the fade-out hasError is already false and errorText is null, so the fading Text
        // shows the empty fallback rather than the previous message.
        AnimatedVisibility(
            visible = hasError,
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            // Texte d'erreur
            Text(
                text = errorText ?: "",
                color = colorResource(id = R.color.design_default_color_error),
                style = MaterialTheme.typography.bodySmall,
                modifier = Modifier.padding(bottom = 4.dp)
            )
        }

        // Field de texte multi-lignes
        OutlinedTextField(
            value = textState,
            onValueChange = { it: String ->
                textState = it
                onValueChange(it)
            },
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = 100.dp),
            enabled = enabled,
            placeholder = { Text(text = placeholder) },
            isError = hasError,
            singleLine = false,
            maxLines = maxLines,
            minLines = minLines,
            supportingText = if (maxLength > 0) {
                {
                    // Length is counted but not enforced, so typing past the limit is accepted and
                    // only changes the colour. For example, 205 characters with maxLength 200
                    // shows "205/200" in the error colour.
                    Text(
                        text = "${textState.length}/$maxLength",
                        color = if (textState.length <= maxLength)
                            MaterialTheme.colorScheme.onSurfaceVariant
                        else
                            colorResource(id = R.color.design_default_color_error)
                    )
                }
            } else null,
            colors = OutlinedTextFieldDefaults.colors(
                focusedBorderColor = colorResource(id = R.color.pnpRed),
                unfocusedBorderColor = colorResource(id = R.color.lightGray),
                errorBorderColor = colorResource(id = R.color.design_default_color_error)
            )
        )
    }
}

@Preview
@Composable
fun FormTextAreaFieldPreview() {
    // The optional parameters are left at their defaults, so maxLength is 0 and no counter
    // appears.
    FormTextAreaField(
        value = "Sample text",
        onValueChange = { },
        label = Label("Description", isRequired = false),
        placeholder = "Enter a description...",
        errorMessage = ErrorMessage.NoError,
        enabled = true
    )
}
