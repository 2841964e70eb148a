/*
 * Renders an email-entry step for login: an outlined text field with an email icon, a hint line
 * under it, and an animated message below that. EnterEmailLoginView lays out a white, full-width,
 * centred column and hands the field to EmailValidation through its own callback wrapper.
 * EmailValidation keeps the editable text in local state and reports each edit upward as a plain
 * string. The caller supplies the validity flag, attempt count and error text, so validation
 * results come in from outside and are not computed here.
 */
package com.valnezo.pnp.ui.auth.loginMethod.view.enteremail

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Email
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview

import com.valnezo.pnp.R
import com.valnezo.pnp.ui.themes.getColorFromAttribute

/**
 * Every parameter has a default so the preview can render the screen with no arguments, using a
 * sample address that counts as valid with zero attempts.
 */
@Preview
@Composable
fun EnterEmailLoginView(
    onEmailChange: (String) -> Unit = {},
    email: String = "tester+test@mail.example",
    errorMessage: String? = null,
    isEmailValid: Boolean = true,
    attempts: Int = 0,
) {
    val mutableState = remember { mutableStateOf(email) }
    // Rebuilt only when onEmailChange changes identity; it forwards the text to the caller first,
    // then records it in local state.
    val updatedOnEmailChange = remember(onEmailChange) {
        { it: String ->
            onEmailChange(it)
            mutableState.value = it
        }
    }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.size(dimensionResource(id = R.dimen.margin_mid)))
        EmailValidation(
            onEmailChange = updatedOnEmailChange,
            email = email,
            errorMessage = errorMessage,
        )
        // Shown when the email is valid, or when it is invalid after at least one attempt. For
        // example, isEmailValid false with attempts 0 keeps it hidden, while attempts 1 reveals
        // the invalid-email message.
        AnimatedVisibility(visible = isEmailValid || attempts != 0) {
            Column {
                Spacer(modifier = Modifier.size(dimensionResource(id = R.dimen.margin_mid)))
                // A valid email shows two labels joined by a single space; an invalid one shows
                // the error label. Both cases use the error colour.
                Text(
                    text = if (isEmailValid)
                        stringResource(id = R.string.authentication_logInThroughEmail_3_lbl) +
                                " " +
                                stringResource(id = R.string.authentication_logInThroughEmail_4_lbl)
                    else
                        stringResource(id = R.string.error_email_invalid_lbl),
                    style = MaterialTheme.typography.bodySmall.copy(
                        color = getColorFromAttribute(
                            R.attr.error
                        ), textAlign = TextAlign.Center
                    ),
                )
                Spacer(modifier = Modifier.size(dimensionResource(id = R.dimen.margin_mid)))
            }
        }
    }
}

/**
 * Text field whose label doubles as the error slot, with a fixed hint line underneath.
 */
@Composable
fun EmailValidation(
    onEmailChange: (String) -> Unit = {},
    email: String = "",
    errorMessage: String? = null
) {
    // Keyed on nothing, so the email argument seeds the field only on first composition; later
    // changes to it don't reset the text, cursor or selection.
    val mutableState = remember { mutableStateOf(TextFieldValue(email)) }
    val isEnabled = remember {
        mutableStateOf(true)
    }
    // Forwards just the text to the caller, then stores the full value with its selection; without
    // that store the controlled field would keep showing the old text and ignore typing.
    val updatedOnEmailChange = remember(onEmailChange) {
        { it: TextFieldValue ->
            onEmailChange(it.text)
            mutableState.value = it
        }
    }
    Column {
        // Fills 90% of the available width; indicator, label and placeholder colours use the same
        // theme attribute whether focused or not.
        OutlinedTextField(
            value = mutableState.value,
            onValueChange = updatedOnEmailChange,
            modifier = Modifier.fillMaxWidth(0.9f),
            label = {
                if (errorMessage == null) {
                    // A null errorMessage shows the prompt; any non-null message replaces it,
                    // drawn in the error colour.
                    Text(
                        text = stringResource(R.string.login_enter_email_lbl),
                        style = MaterialTheme.typography.bodySmall
                    )
                } else {
                    Text(
                        text = errorMessage,
                        style = MaterialTheme.typography.bodySmall.copy(
                            color = getColorFromAttribute(
                                R.attr.error
                            )
                        ),
                    )
                }
            },
            leadingIcon = {
                Icon(imageVector = Icons.Filled.Email, contentDescription = null)
            },
            colors = TextFieldDefaults.colors(
                focusedIndicatorColor = getColorFromAttribute(R.attr.text_weaker),
                focusedContainerColor = Color.White,
                focusedLabelColor = getColorFromAttribute(R.attr.text_weaker),
                unfocusedContainerColor = Color.White,
                unfocusedIndicatorColor = getColorFromAttribute(R.attr.text_weaker),
                unfocusedPlaceholderColor = getColorFromAttribute(R.attr.text_weaker),
                unfocusedLabelColor = getColorFromAttribute(R.attr.text_weaker),
                errorContainerColor = Color.White,
            ),
        )
        // Always shown beneath the field, whatever the error state.
        Text(
            text = stringResource(id = R.string.login_new_email_lbl),
            style = MaterialTheme.typography.bodySmall.copy(color = getColorFromAttribute(R.attr.text_weak))
        )
    }
}
