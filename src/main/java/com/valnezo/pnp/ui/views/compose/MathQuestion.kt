/*
 * Shows a card that asks the user to solve a small sum and hand back the typed answer. The typed
 * text is held in remembered state inside the composable and is kept to digits only. It is passed
 * unchanged to onClick when the keyboard's Done action or the button is used. The composable never
 * computes or checks the answer: the caller decides and reports a wrong or missing answer back
 * through isError, which only changes how the field and its message look.
 */
package com.valnezo.pnp.ui.views.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Alignment.Companion.CenterHorizontally
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.valnezo.pnp.R
import com.valnezo.pnp.ui.themes.getColorFromAttribute

/**
 * The caller supplies the numbers and the judgement. With base 3, multiplierA 4 and multiplierB 5
 * the user sees "3 + (4 * 5)" and would need to enter 23, but that value is never derived here.
 */
@Composable
fun MathQuestion(onClick: (String) -> Unit, isError: Boolean, base: Int, multiplierA: Int, multiplierB: Int) {
    // fillMaxSize followed by wrapContentHeight makes the surface span the available width, shrink
    // to its content's height and sit vertically centred in the remaining space.
    Surface(modifier = Modifier
        .fillMaxSize()
        .wrapContentHeight()
        .padding(
            horizontal = dimensionResource(id = R.dimen.margin_large),
            vertical = 0.dp
        ),
        shape = RoundedCornerShape(8.dp),
        color = getColorFromAttribute(
            attr = R.attr.background
        )
    ) {

        // The state starts empty, so submitting right away sends "" to onClick. Because it uses
        // remember rather than rememberSaveable, the entered text does not survive the composable
        // leaving composition.
        val state = remember { mutableStateOf("") }
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Spacer(Modifier.size(dimensionResource(id = R.dimen.margin_large)))
            Text(
                text = stringResource(id = R.string.livestream_keepsafe_parentcorner_lbl),
                modifier = Modifier
                    .padding(dimensionResource(id = R.dimen.margin_mid))
                    .align(alignment = CenterHorizontally),
                style = MaterialTheme.typography.titleLarge.copy(fontWeight = FontWeight.Bold),
                textAlign = TextAlign.Center
            )

            // The numbers are interpolated as plain integers, so a negative value prints with its
            // own minus sign, e.g. base -2 gives "-2 + (4 * 5)".
            Text(
                text = "$base + ($multiplierA * $multiplierB)",
                modifier = Modifier
                    .align(CenterHorizontally),
                style = MaterialTheme.typography.titleSmall.copy(fontWeight = FontWeight.W300)
            )

            // Each change is stripped to digits, so pasting "1a2-3" stores "123". Minus signs and
            // decimal points cannot be entered, so only non-negative whole-number answers can be
            // typed.
            OutlinedTextField(
                value = state.value, onValueChange = { newValue ->
                    state.value = newValue.filter { it.isDigit() }
                }, modifier = Modifier
                    .fillMaxWidth()
                    .padding(dimensionResource(id = R.dimen.margin_mid)),
                label = {
                    Text(text = stringResource(id = R.string.parent_code_result_lbl))
                },
                placeholder = {
                    Text(text = "?")
                },
                isError = isError,
                keyboardOptions = KeyboardOptions.Default.copy(
                    keyboardType = KeyboardType.Number, imeAction = ImeAction.Done
                ),
                keyboardActions = KeyboardActions(
                    onDone = {
                        onClick(state.value)
                    },
                ),
                supportingText = {
                    if (isError) {
                        // The branch follows the current text, not the moment of submission. If
                        // the user clears the field while isError is still true, the message
                        // switches from "wrong calculation" back to the prompt label.
                        if (state.value.isEmpty()) {
                            Text(
                                text = stringResource(id = R.string.parent_code_result_lbl),
                                color = MaterialTheme.colorScheme.error
                            )
                        } else {
                            Text(
                                text = stringResource(id = R.string.parent_code_calculationWrong_lbl),
                                color = MaterialTheme.colorScheme.error
                            )
                        }
                    }
                })

            // The button and the Done action both submit the same current text, so either path
            // produces an identical onClick call.
            PrimaryButton(
                modifier = Modifier.align(CenterHorizontally),
                text = stringResource(id = R.string.reaction_ok_lbl),
                onClick = { onClick(state.value) }
            )
            // The bottom spacer matches the top one, so the content has equal space above and
            // below.
            Spacer(Modifier.size(dimensionResource(id = R.dimen.margin_large)))
        }
    }
}

/**
 * Renders the card with sample values that display "3 + (4 * 5)". onClick does nothing here, so
 * submitting in the preview has no effect.
 */
@Composable
@Preview
fun MathQuestionPreview(){
    MathQuestion(onClick = {}, isError = false, base= 3,
        multiplierA= 4, multiplierB= 5)
}
