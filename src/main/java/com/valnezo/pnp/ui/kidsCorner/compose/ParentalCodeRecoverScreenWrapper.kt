/*
 * Keeps the entered code and the error text as remembered Compose state and passes them, with
 * handlers, to ParentalCodeRecoverScreen. Typing replaces the code and clears any error shown.
 * Recover and cancel clicks go straight to the navigation callbacks.
 */
package com.valnezo.pnp.ui.kidsCorner.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import com.valnezo.pnp.ui.kidsCorner.ParentalCodeRecoverViewModel
import kotlinx.coroutines.launch

@Composable
fun ParentalCodeRecoverScreenWrapper(
    viewModel: ParentalCodeRecoverViewModel,
    callbacks: ParentalCodeRecoverNavigationCallbacks,
    errorLabel: String
) {
    val scope = rememberCoroutineScope()
    var code by remember { mutableStateOf("") }
    var error by remember { mutableStateOf<String?>(null) }
    
    val onCodeChanged: (String) -> Unit = {
        code = it
        error = null
    }
    
    // The lambda reads code and error through delegated state when it runs, so it sees the latest
    // input without using code as a key.
    val onSubmit = remember(viewModel, errorLabel, scope, callbacks) {
        {
            // A short code such as "123" is rejected here, without calling the view model.
            if (code.length < 4) {
                error = errorLabel
            } else {
                viewModel.getParentalCode()
                // Effects run in this composition's scope; the stored code is compared with the entered one
                viewModel.parentalCode.onEachEvent({ block ->
                    scope.launch { block() }
                }) { parentalCode ->
                    if (parentalCode == code) {
                        callbacks.onSubmitted()
                    } else {
                        error = errorLabel
                    }
                }
            }
        }
    }
    
    ParentalCodeRecoverScreen(
        code = code,
        errorMessage = error,
        onCodeChanged = onCodeChanged,
        onSubmitClick = onSubmit,
        onRecoverClick = callbacks.onRecover,
        onCancelClick = callbacks.onCancelled
    )
}
