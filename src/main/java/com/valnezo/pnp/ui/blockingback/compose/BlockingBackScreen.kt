/*
 * Renders a stateless Compose screen with a heading, an arithmetic prompt, a single-line answer
 * field and a button, all driven by the caller's parameters. Each edit goes back out through
 * onUserInputChanged. The keyboard's Go action and the button both call the same onValidateClick,
 * so the caller alone decides what counts as a correct answer. A non-null errorMessage switches
 * the field to error styling and shows the message beneath it. Two previews render the empty state
 * and the error state.
 */
package com.valnezo.pnp.ui.blockingback.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.valnezo.pnp.R
import com.valnezo.pnp.ui.themes.PnpTheme

/**
 * The field is controlled, so the caller must pass back the text it receives in onUserInputChanged
 * as userInput, or typed characters will not appear.
 */
@Composable
internal fun BlockingBackScreen(
    calculationText: String,
    userInput: String,
    errorMessage: String?,
    onUserInputChanged: (String) -> Unit,
    onValidateClick: () -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            stringResource(R.string.livestream_keepsafe_parentcorner_lbl),
            fontSize = 28.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 64.dp, vertical = 64.dp)
        )

        // The prompt is shown exactly as given, such as "15 + (7 x 8)"; the screen never parses or
        // evaluates it.
        Text(
            text = calculationText,
            fontSize = 22.sp,
            modifier = Modifier.padding(horizontal = 32.dp),
        )

        Spacer(modifier = Modifier.height(16.dp))

        // KeyboardType.Number only selects the soft keyboard layout and filters nothing, so any
        // text, including letters or spaces, can reach onUserInputChanged.
        OutlinedTextField(
            value = userInput,
            onValueChange = onUserInputChanged,
            label = {
                Text("Answer")
            },
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Number,
                imeAction = ImeAction.Go,
            ),
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            keyboardActions = KeyboardActions(
                onGo = { onValidateClick() },
            ),
            supportingText = if (errorMessage != null) ({
                // This slot is built only when there is an error; otherwise null is passed and no
                // supporting text is shown.
                Text(errorMessage)
            }) else null,
            isError = errorMessage != null,
            singleLine = true,
        )

        Spacer(modifier = Modifier.height(16.dp))

        // The button shares its callback with the keyboard's Go action, so both ways of submitting
        // follow the same validation path.
        Button(
            onClick = onValidateClick,
            modifier = Modifier.padding(horizontal = 32.dp),
        ) {
            Text("Validate")
        }
    }
}

/**
 * Shows the initial state, with an empty answer and no error.
 */
@Preview(showBackground = true)
@Composable
private fun BlockingBackScreenPreview() {
    PnpTheme {
        BlockingBackScreen(
            calculationText = "15 + (7 x 8)",
            userInput = "",
            errorMessage = null,
            onUserInputChanged = {},
            onValidateClick = {},
        )
    }
}

/**
 * Shows a wrong answer: 15 + 7 × 8 = 71, not 100, so the message appears and isError turns the
 * field red.
 */
@Preview(showBackground = true)
@Composable
private fun BlockingBackScreenErrorPreview() {
    PnpTheme {
        BlockingBackScreen(
            calculationText = "15 + (7 x 8)",
            userInput = "100",
            errorMessage = "The calculation is wrong",
            onUserInputChanged = {},
            onValidateClick = {},
        )
    }
}
