/*
 * Shows a modal age gate where the user types a year into four digit boxes and continues. The
 * composables hold no state: the text, the lock, the error and whether the button is enabled all
 * come from KinderAgeGateViewState. Each edit goes out through onYearChange, and the caller must
 * feed the new text back as yearInput before it appears. Both the Continue button and the
 * keyboard's Done key call the same onContinueClick. The previews render the inner content
 * directly, without the Dialog window.
 */
package com.valnezo.pnp.ui.partnership.kinder.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

import com.valnezo.pnp.R
import com.valnezo.pnp.ui.partnership.kinder.KinderAgeGateViewState
import com.valnezo.pnp.ui.themes.PnpTheme

/**
 * Wraps the content in a platform Dialog. onDismissRequest is only passed to Dialog and never
 * reaches the content, so the content itself has no close action.
 */
@Composable
fun KinderAgeGateDialog(
    state: KinderAgeGateViewState,
    onYearChange: (String) -> Unit,
    onContinueClick: () -> Unit,
    onDismissRequest: () -> Unit,
) {
    // Turning off dismissOnClickOutside means a tap on the scrim does nothing. The back key still
    // reaches onDismissRequest, because dismissOnBackPress keeps its default of true.
    Dialog(
        onDismissRequest = onDismissRequest,
        properties = DialogProperties(dismissOnClickOutside = false),
    ) {
        KinderAgeGateContent(
            state = state,
            onYearChange = onYearChange,
            onContinueClick = onContinueClick,
        )
    }
}

/**
 * Kept apart from the Dialog wrapper so that the previews below can draw the card inline, which
 * they cannot do with a dialog window.
 */
@Composable
private fun KinderAgeGateContent(
    state: KinderAgeGateViewState,
    onYearChange: (String) -> Unit,
    onContinueClick: () -> Unit,
) {
    Surface(
        shape = RoundedCornerShape(12.dp),
        color = Color.White,
    ) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = stringResource(R.string.kinder_ageGate_welcome_tle),
                modifier = Modifier
                    .fillMaxWidth()
                    .background(colorResource(R.color.darkGreen))
                    .padding(vertical = 20.dp),
                color = Color.White,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.headlineSmall,
            )

            Column(
                modifier = Modifier.padding(horizontal = 24.dp, vertical = 28.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(
                    text = stringResource(R.string.kinder_ageGate_over16_lbl),
                    style = MaterialTheme.typography.titleMedium.copy(fontWeight = FontWeight.Bold),
                    textAlign = TextAlign.Center,
                )

                // A locked state disables the field, so it can neither be edited nor focused. That
                // also means the Done key cannot fire from it while the lock lasts.
                YearInput(
                    value = state.yearInput,
                    enabled = !state.isLocked,
                    onValueChange = onYearChange,
                    onContinueClick = onContinueClick,
                    modifier = Modifier.padding(top = 24.dp),
                )

                // The message appears if either flag is set. The locked state therefore keeps it
                // visible even when showUnderageError has been cleared.
                if (state.showUnderageError || state.isLocked) {
                    Text(
                        text = stringResource(R.string.pawPatrol_ageGate_underageMessage),
                        modifier = Modifier.padding(top = 12.dp),
                        color = colorResource(R.color.pnpRed),
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.bodySmall,
                    )
                }

                // The button reads only isContinueEnabled and ignores isLocked, so the caller must
                // clear isContinueEnabled itself while the gate is locked. When disabled it keeps
                // the same red at half alpha instead of the theme's grey.
                Button(
                    onClick = onContinueClick,
                    enabled = state.isContinueEnabled,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 28.dp)
                        .height(48.dp),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = colorResource(R.color.pnpRed),
                        contentColor = Color.White,
                        disabledContainerColor = colorResource(R.color.pnpRed).copy(alpha = 0.5f),
                        disabledContentColor = Color.White,
                    ),
                ) {
                    Text(text = "Continue")
                }
            }
        }
    }
}

@Composable
private fun YearInput(
    value: String,
    enabled: Boolean,
    onValueChange: (String) -> Unit,
    onContinueClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Every edit is passed on as typed, with no length or character filtering here; NumberPassword
    // only brings up a numeric keypad. Limiting the input to four digits is up to the onYearChange
    // handler.
    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        enabled = enabled,
        singleLine = true,
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.NumberPassword,
            imeAction = ImeAction.Done,
        ),
        keyboardActions = KeyboardActions(onDone = { onContinueClick() }),
        modifier = modifier,
        // Shows the typed year as four digit boxes instead of the inner text field
        decorationBox = { innerTextField ->
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.Top,
            ) {
                // Each of the four boxes shows the character at its own index. For "19", the boxes
                // read 1, 9, Y, Y. Characters past the fourth are not drawn.
                repeat(4) { index ->
                    val char = value.getOrNull(index)
                    Box(
                        modifier = Modifier
                            .weight(1f)
                            .height(56.dp)
                            .border(1.dp, BoxBorderColor, RoundedCornerShape(8.dp)),
                        contentAlignment = Alignment.Center,
                    ) {
                        // A "Y" placeholder in grey marks an empty position, and a typed character
                        // is drawn in black.
                        Text(
                            text = char?.toString() ?: "Y",
                            color = if (char != null) Color.Black else Color.Gray,
                            style = MaterialTheme.typography.titleLarge,
                        )
                    }
                }
            }
        },
    )
}

/**
 * Light border colour shared by all four digit boxes.
 */
private val BoxBorderColor = Color(0xFFE6E6F0)

/**
 * Default state with nothing typed, so all four boxes show the grey placeholder.
 */
@Preview(name = "Age gate - empty", showBackground = true)
@Composable
private fun KinderAgeGateEmptyPreview() {
    PnpTheme {
        KinderAgeGateContent(
            state = KinderAgeGateViewState(),
            onYearChange = {},
            onContinueClick = {},
        )
    }
}

/**
 * isContinueEnabled is set by hand because the dialog never works it out from the year; whoever
 * builds the state decides it.
 */
@Preview(name = "Age gate - valid year", showBackground = true)
@Composable
private fun KinderAgeGateValidPreview() {
    PnpTheme {
        KinderAgeGateContent(
            state = KinderAgeGateViewState(yearInput = "1999", isContinueEnabled = true),
            onYearChange = {},
            onContinueClick = {},
        )
    }
}

/**
 * Sets both flags to show the locked look: the field is disabled and the underage message is
 * visible.
 */
@Preview(name = "Age gate - locked", showBackground = true)
@Composable
private fun KinderAgeGateLockedPreview() {
    PnpTheme {
        KinderAgeGateContent(
            state = KinderAgeGateViewState(
                yearInput = "2015",
                isLocked = true,
                showUnderageError = true,
            ),
            onYearChange = {},
            onContinueClick = {},
        )
    }
}
