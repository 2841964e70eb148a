/*
 * Renders the redeem-code screen, holding the typed code and the shown error in remembered state.
 * Each LaunchedEffect runs once and collects one view-model event stream, clearing the event
 * before acting on it: login and redirection events call navigation callbacks, and both error
 * streams set the error text. A redirection result of success empties the code.
 */
package com.valnezo.pnp.ui.menu.redeem.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import com.valnezo.pnp.ui.menu.redeem.RedeemViewModel
import kotlinx.coroutines.launch
import org.koin.compose.viewmodel.koinViewModel

@Composable
fun RedeemCodeScreenWrapper(
    viewModel: RedeemViewModel = koinViewModel(),
    navigationCallbacks: RedeemCodeNavigationCallbacks
) {
    val context = LocalContext.current
    var codeText by remember { mutableStateOf("") }
    var errorMessage by remember { mutableStateOf<String?>(null) }

    // Passing launch into onEachEvent starts the collector in this effect's coroutine scope, so
    // collection stops when the composable leaves.
    LaunchedEffect(Unit) {
        viewModel.requireLogin.onEachEvent(launch = { launch { it() } }) {
            viewModel.requireLogin.clear()
            navigationCallbacks.onNavigateToLogin()
        }
    }

    LaunchedEffect(Unit) {
        viewModel.showRedirectionDialog.onEachEvent(launch = { launch { it() } }) { dto ->
            viewModel.showRedirectionDialog.clear()
            // Leaving for the redirection flow drops any error still on screen.
            errorMessage = null
            navigationCallbacks.onNavigateToRedirection(dto)
        }
    }

    LaunchedEffect(Unit) {
        viewModel.formError.onEachEvent(launch = { launch { it() } }) { messageRes ->
            viewModel.formError.clear()
            // formError carries a string resource id, resolved here through the context, while
            // error already carries the text.
            errorMessage = context.getString(messageRes)
        }
    }

    LaunchedEffect(Unit) {
        viewModel.error.onEachEvent(launch = { launch { it() } }) { message ->
            viewModel.error.clear()
            errorMessage = message
        }
    }

    // Clears the entered code once the redirection flow reports success
    LaunchedEffect(Unit) {
        navigationCallbacks.observeRedirectionResult { success ->
            if (success) codeText = ""
        }
    }

    RedeemCodeScreen(
        code = codeText,
        errorMessage = errorMessage,
        onCodeChange = {
            codeText = it
            errorMessage = null
        },
        onClick = { viewModel.sendCode(codeText) },
        onDismiss = navigationCallbacks.onDismiss
    )
}
