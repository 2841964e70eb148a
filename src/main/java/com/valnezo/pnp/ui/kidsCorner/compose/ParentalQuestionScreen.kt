/*
 * Shows a modal dialog that asks a math question and collects a typed answer, with cancel and done
 * buttons. The screen keeps no state of its own. The caller passes in the question, the current
 * answer text and an optional message. It gets back each edit, save and cancel through the
 * callbacks. Two previews render the plain state and the state with a message shown.
 */
package com.valnezo.pnp.ui.kidsCorner.compose

import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.ui.Alignment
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
 * The caller controls answer. The field shows only what the caller passes back, so onAnswerChanged
 * must feed the new text into answer, or typing has no visible effect.
 */
@Composable
fun ParentalQuestionScreen(
    question: String,
    answer: String,
    answerInput: String?,
    onAnswerChanged: (String) -> Unit,
    onSaveClick: () -> Unit,
    onCancelClick: () -> Unit,
) {
    // Applies the app theme inside the function, so MaterialTheme.typography below reads from
    // PnpTheme wherever the screen is placed.
    PnpTheme {
        // Tapping outside the card does nothing. A back press still dismisses by default and, like
        // the cancel button, calls onCancelClick.
        Dialog(
            onDismissRequest = onCancelClick,
            properties = DialogProperties(
                dismissOnClickOutside = false
            )
        ) {
            Card() {
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    Text(
                        stringResource(id = R.string.parent_code_tle),
                        modifier = Modifier.padding(16.dp),
                        style = MaterialTheme.typography.titleMedium
                    )
                    Text(
                        stringResource(id = R.string.parent_code_math_lbl),
                        modifier = Modifier.padding(horizontal = 16.dp)
                    )
                    // The question is shown exactly as passed in; the screen does not compute or
                    // parse it.
                    Text(
                        question,
                        modifier = Modifier
                            .padding(horizontal = 16.dp)
                            .padding(top = 8.dp),
                        style = MaterialTheme.typography.headlineSmall
                    )

                    // KeyboardType.Phone only requests a numeric-style keypad and does not filter
                    // input, so any text can still reach onAnswerChanged. supportingText is null
                    // when answerInput is null, which leaves no helper row under the field.
                    OutlinedTextField(
                        value = answer,
                        onValueChange = onAnswerChanged,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp)
                            .padding(top = 16.dp),
                        label = {
                            Text(stringResource(id = R.string.parent_code_answer_lbl))
                        },
                        supportingText = if(answerInput != null) {
                            { Text(answerInput)}
                        } else null,
                        isError = answerInput != null,
                        singleLine = true,
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone)
                    )

                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(16.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        TextButton(onClick = onCancelClick) {
                            Text(text = stringResource(id = R.string.parent_code_cancel_btn))
                        }
                        // The weighted spacer takes all leftover width, which pushes Cancel to the
                        // start of the row and Done to the end.
                        Spacer(modifier = Modifier.weight(1f))
                        // Done only reports the click. Checking the answer and setting answerInput
                        // are up to the caller.
                        TextButton(onClick = onSaveClick) {
                            Text(text = stringResource(id = R.string.parent_code_done_btn))
                        }
                    }
                }
            }

        }
    }
}

@Preview(showBackground = true)
@Composable
private fun ParentalQuestionScreenPreview() {
    // In this plain state the answer is empty and answerInput is null, so there is no supporting
    // text and no error color.
    ParentalQuestionScreen(
        question = "3 + (5 x 2) = ?",
        answer = "",
        answerInput = null,
        onAnswerChanged = {},
        onSaveClick = {},
        onCancelClick = {},
    )
}

@Preview(showBackground = true)
@Composable
private fun ParentalQuestionScreenErrorPreview() {
    // A non-null answerInput turns on isError and shows the message under the field, next to the
    // typed answer "10".
    ParentalQuestionScreen(
        question = "3 + (5 x 2) = ?",
        answer = "10",
        answerInput = "Wrong answer",
        onAnswerChanged = {},
        onSaveClick = {},
        onCancelClick = {},
    )
}
