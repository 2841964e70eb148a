/*
 * Shows a parental arithmetic check and calls onSaved only when the typed answer matches. The
 * random operands and the expected answer are remembered once. The typed text and the error
 * message are held as state, and typing clears any error until Save is pressed again.
 */
package com.valnezo.pnp.ui.kidsCorner.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.stringResource

import com.valnezo.pnp.R

@Composable
fun ParentalQuestionScreenWrapper(
    callbacks: ParentalQuestionNavigationCallbacks,
    errorLabel: String,
) {

    // Each number is drawn from 0..10 inclusive and kept across recompositions; for example,
    // offset 3, num1 4 and num2 5 expect 23.
    val offset = remember { (0..10).random() }
    val num1 = remember { (0..10).random() }
    val num2 = remember { (0..10).random() }

    // Expected answer to the equation shown to the parent
    val result = remember { num1 * num2 + offset }
    val equation = stringResource(R.string.parental_recover_equation, offset, num1, num2)

    var userInput by remember { mutableStateOf("") }
    var errorMsg by remember { mutableStateOf<String?>(null) }

    val onUserInputChangeImpl: (String) -> Unit = remember {
        {
            userInput = it
            errorMsg = null
        }
    }

    val onClickSave: () -> Unit = remember(callbacks, errorLabel) {
        {
            // Empty or non-numeric text becomes null, which never equals result, so it shows the
            // error.
            val res = userInput.toIntOrNull()
            if (res != result) {
                errorMsg = errorLabel
            } else {
                callbacks.onSaved()
            }
        }
    }
    val onClickCancel = callbacks.onCancelled

    ParentalQuestionScreen(
        equation = equation,
        userInput = userInput,
        errorMessage = errorMsg,
        onUserInputChange = onUserInputChangeImpl,
        onSaveClick = onClickSave,
        onCancelClick = onClickCancel
    )

}
