/*
 * Gates back navigation behind a random sum that is built once. The typed answer and any error are
 * held in Compose state. onNavigateUp is called only when the answer exactly matches the result,
 * while the system back button calls onFinishActivity.
 */
package com.valnezo.pnp.ui.blockingback.compose

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue

@Composable
internal fun BlockingBackScreenWrapper(
    navigationCallbacks: BlockingStreamBackNavigationCallbacks,
) {
    BackHandler(onBack = { navigationCallbacks.onFinishActivity() })

    // Simple arithmetic check the user must solve before navigating back.
    val calculation = remember {
        val a = (0..10).random()
        val b = (0..10).random()
        val c = (0..20).random()
        Calculation(
            displayText = "$c + ($a x $b)",
            result = c + a * b,
        )
    }
    var userInput by remember { mutableStateOf("") }
    var errorMessage by remember { mutableStateOf<String?>(null) }
    fun onUserInputChanged(input: String) {
        userInput = input
        // Any edit clears the previous error.
        errorMessage = null
    }

    fun onValidateClick() {
        // This compares strings, so "017" or "17 " fails even though the value is 17.
        if (userInput == calculation.result.toString()) {
            navigationCallbacks.onNavigateUp()
        } else {
            // Empty or whitespace-only input gets its own prompt instead of "wrong".
            errorMessage =
                if (userInput.isNotBlank()) "The calculation is wrong" else "Please enter a result"
        }
    }

    BlockingBackScreen(
        calculationText = calculation.displayText,
        userInput = userInput,
        errorMessage = errorMessage,
        onUserInputChanged = ::onUserInputChanged,
        onValidateClick = ::onValidateClick,
    )
}
