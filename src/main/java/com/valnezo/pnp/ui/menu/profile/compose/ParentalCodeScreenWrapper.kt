/*
 * Hosts the parental code screen and keeps the typed code, whether a stored code exists, and the
 * current error as remembered Compose state. On first composition it asks the view model to load
 * the stored code and listens for the result to prefill the field. Create validates the length
 * before saving and notifying the callbacks, while Remove deletes the code before reporting.
 */
package com.valnezo.pnp.ui.menu.profile.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import com.valnezo.pnp.ParentalCode
import com.valnezo.pnp.ui.menu.profile.ParentalCodeViewModel
import kotlinx.coroutines.launch

@Composable
fun ParentalCodeScreenWrapper(
    viewModel: ParentalCodeViewModel,
    callbacks: ParentalCodeNavigationCallbacks,
    errorLabel: String,
) {
    val scope = rememberCoroutineScope()
    var code by remember { mutableStateOf("") }
    var hasExistingCode by remember { mutableStateOf(false) }
    // Null hides the error, and any edit to the code resets it to null.
    var errorText by remember { mutableStateOf<String?>(null) }

    // Keyed on Unit, so the load runs only once for this composition.
    LaunchedEffect(Unit) {
        viewModel.getParentalCode()
    }

    LaunchedEffect(Unit) {
        // Event handlers run in the composition's coroutine scope
        viewModel.currentParentalCode.onEachEvent({ block -> scope.launch { block() } }) { parentalCode ->
            if (parentalCode.value.isNotEmpty()) {
                // Only a non-empty loaded value prefills the field; an empty one leaves
                // hasExistingCode false.
                code = parentalCode.value
                hasExistingCode = true
            }
        }
    }

    ParentalCodeScreen(
        code = code,
        errorText = errorText,
        hasExistingCode = hasExistingCode,
        onCodeChanged = {
            code = it
            errorText = null
        },
        onCreateClicked = {
            if (code.isBlank() || code.length < 4) {
                // A blank code or one under four characters, such as "123" or four spaces, shows
                // errorLabel and nothing is saved.
                errorText = errorLabel
            } else {
                val parentalCode = ParentalCode(code)
                // The same ParentalCode instance is saved and then passed to onSaved.
                viewModel.updateParentalCode(parentalCode)
                callbacks.onSaved(parentalCode)
            }
        },
        onRemoveClicked = {
            viewModel.deleteParentalCode()
            callbacks.onRemoved()
        },
        onCancelClicked = callbacks.onCancelled,
    )
}
