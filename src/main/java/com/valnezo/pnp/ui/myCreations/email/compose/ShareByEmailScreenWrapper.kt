/*
 * Connects the share-by-email view model to ShareByEmailScreen and to the caller's navigation
 * callbacks. View state is collected as Compose state and passed down, while user actions in the
 * screen are forwarded as view model calls. Three one-shot event streams are handled once: a sent
 * email triggers navigation, and the two validation errors set a string resource id that opens an
 * error dialog.
 */
package com.valnezo.pnp.ui.myCreations.email.compose

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.valnezo.pnp.Email
import com.valnezo.pnp.PersoId
import com.valnezo.pnp.R
import com.valnezo.pnp.ScenarioId
import com.valnezo.pnp.analytics.AnalyticsFacade
import com.valnezo.pnp.ui.helpers.onEachEvent
import com.valnezo.pnp.ui.myCreations.email.ShareByEmailViewModel
import com.valnezo.pnp.ui.myCreations.email.ShareByEmailViewState
import com.valnezo.pnp.ui.myCreations.email.emailItems
import com.valnezo.pnp.ui.myCreations.email.previewHtml
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf

@Composable
fun ShareByEmailScreenWrapper(
    persoId: PersoId,
    scenarioId: ScenarioId,
    surface: AnalyticsFacade.ShareSurface,
    navigationCallbacks: ShareByEmailNavigationCallbacks,
    model: ShareByEmailViewModel = koinViewModel {
        // Koin passes these positionally, so their order must match the order the view model's
        // definition expects; this default runs only when the caller supplies no model.
        parametersOf(persoId, scenarioId, surface)
    },
) {
    // Until the first emission, the screen renders a default ShareByEmailViewState, and collection
    // follows the owner's lifecycle.
    val state by model.observeState().collectAsStateWithLifecycle(initialValue = ShareByEmailViewState())
    val owner = LocalLifecycleOwner.current
    // Zero means no error; any other value is a string resource id to show, kept with remember
    // across recompositions.
    val errorMessageRes = remember { mutableIntStateOf(0) }

    // The check keeps stringResource from being called with id 0, which is not a valid resource.
    if (errorMessageRes.intValue != 0) {
        AlertDialog(
            onDismissRequest = {
                errorMessageRes.intValue = 0
            },
            confirmButton = {
                TextButton(onClick = { errorMessageRes.intValue = 0 }) {
                    Text("OK")
                }
            },
            title = { Text("Error") },
            text = { Text(stringResource(errorMessageRes.intValue)) }
        )
    }

    // Each LaunchedEffect(Unit) starts once when this composable enters composition, so the screen
    // view is logged once per entry.
    LaunchedEffect(Unit) {
        navigationCallbacks.onLogScreenView()
    }

    LaunchedEffect(Unit) {
        model.emailSent.onEachEvent(
            lifecycleOwner = owner,
            process = {
                navigationCallbacks.onEmailSent()
            }
        )
    }

    LaunchedEffect(Unit) {
        model.showIncorrectAddressError.onEachEvent(
            lifecycleOwner = owner,
            process = {
                errorMessageRes.intValue = R.string.error_email_invalid_lbl
                model.showIncorrectAddressError.clear()
            }
        )
    }

    LaunchedEffect(Unit) {
        model.showErrorToEmailFields.onEachEvent(
            lifecycleOwner = owner,
            process = { allEmpty ->
                errorMessageRes.intValue = if (allEmpty) {
                    R.string.error_email_all_required_lbl
                } else {
                    R.string.error_email_required_lbl
                }
                model.showErrorToEmailFields.clear()
            }
        )
    }
    // The screen only reports index and text; wrapping the text in Email and choosing the view
    // model action happen here.
    ShareByEmailScreen(
        emailItems = state.emailItems,
        showSuccess = state.showSuccess,
        isSending = state.isSending,
        previewHtml = state.previewHtml,
        emailPreviewVisibility = state.emailPreviewVisibility,
        navigateUp = navigationCallbacks.onNavigateUp,
        onAddressFieldChange = { index, text ->
            model.onEmailChanged(index, Email(text))
        },
        onDeleteField = { index ->
            model.onDeleteEmailClick(index)
        },
        onAddMoreEmails = {
            model.onAddEmailClick()
        },
        onCustomize = {
            model.onPreviewActionClick()
        },
        onRequestDownloadLink = {
            model.onSendClick()
        },
    )
}
