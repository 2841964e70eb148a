/*
 * Connects the recipients view model to the recipients screen. The model's UI state is collected
 * with lifecycle awareness: a centered spinner shows while loading, and once loaded
 * RecipientsScreen is rendered with callbacks that either call the model or pass control to the
 * navigation callbacks. Two remembered nullable states drive the delete-confirmation and error
 * dialogs: a non-null value shows the dialog, and setting it back to null hides it. While the
 * state is loaded, three effects run: one collects error events, one collects removal events, and
 * one acts on a "recipient" query parameter in the launching intent.
 */
package com.valnezo.pnp.ui.menu.recipients.compose

import android.widget.Toast
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.valnezo.pnp.R
import com.valnezo.pnp.RecipientId
import com.valnezo.pnp.data.UserError
import com.valnezo.pnp.ui.menu.recipients.RecipientViewState
import com.valnezo.pnp.ui.menu.recipients.RecipientsViewModel
import com.valnezo.pnp.ui.themes.PnpTheme
import com.valnezo.pnp.ui.views.compose.ProgressIndicator
import kotlinx.coroutines.launch
import org.koin.compose.viewmodel.koinViewModel

@Composable
fun RecipientsScreenWrapper(
    model: RecipientsViewModel = koinViewModel<RecipientsViewModel>(),
    navigationCallbacks: RecipientsNavigationCallbacks
) {
    // LocalActivity can be null, so the deep-link lookup below chains with ?. and does nothing
    // when there is no activity.
    val activity = LocalActivity.current
    val context = LocalContext.current
    // Collection pauses when the lifecycle drops below its active state, so this composable only
    // follows the model while visible.
    val uiState by model.uiState.collectAsStateWithLifecycle()

    // State to manage the delete confirmation dialog
    val recipientToDelete = remember { mutableStateOf<RecipientId?>(null) }

    // State to manage error dialog
    val errorToShow = remember { mutableStateOf<UserError?>(null) }

    PnpTheme {
        // Delete confirmation dialog
        recipientToDelete.value?.let { recipientId ->
            AlertDialog(
                onDismissRequest = {
                    recipientToDelete.value = null
                },
                text = {
                    Text(stringResource(R.string.are_you_sure))
                },
                confirmButton = {
                    TextButton(
                        onClick = {
                            // Delete the recipient
                            model.deleteRecipient(recipientId)
                            recipientToDelete.value = null
                        }
                    ) {
                        // The confirm click calls deleteRecipient with the captured id, then
                        // clears the state so the dialog closes at once; the result comes back
                        // later through onRecipientRemoved or errorEvent.
                        Text(stringResource(R.string.remove))
                    }
                },
                dismissButton = {
                    TextButton(
                        onClick = {
                            recipientToDelete.value = null
                        }
                    ) {
                        Text(stringResource(R.string.cancel))
                    }
                }
            )
        }

        // Error dialog
        errorToShow.value?.let { error ->
            AlertDialog(
                onDismissRequest = {
                    errorToShow.value = null
                },
                title = {
                    Text(stringResource(R.string.alert_error_title))
                },
                text = {
                    if (error is UserError.RequestError) {
                        // Only a RequestError supplies body text; any other UserError shows the
                        // dialog with just the title and button.
                        Text(error.message)
                    }
                },
                confirmButton = {
                    TextButton(
                        onClick = {
                            errorToShow.value = null
                        }
                    ) {
                        Text("OK")
                    }
                }
            )
        }

        // uiState is copied into a local val because a delegated property cannot be smart-cast;
        // this lets viewState be used as Loaded inside the lambdas below.
        when (val viewState = uiState) {
            is RecipientViewState.Loaded -> {
                // collect error events
                LaunchedEffect(Unit) {
                    // The LaunchedEffect(Unit) keys never change, so each effect starts when the
                    // Loaded branch enters composition and restarts only if the state leaves
                    // Loaded and returns. The first argument launches each block it receives as a
                    // child of this effect's scope, so that work is cancelled along with the
                    // effect.
                    model.errorEvent.onEachEvent({ block -> launch { block() } }) { error ->
                        errorToShow.value = error
                    }
                }

                LaunchedEffect(Unit) {
                    model.onRecipientRemoved.onEachEvent({ block -> launch { block() } }) {
                        // A removal event from the model is turned into navigation here rather
                        // than in the dialog, so navigation happens only after the model reports
                        // the removal.
                        navigationCallbacks.onRecipientRemoved()
                    }
                }

                // Open the recipient passed in the launching deep link, if any
                LaunchedEffect(Unit) {
                    // For intent data with "?recipient=42" this yields 42L; a missing or
                    // non-numeric value such as "abc" yields null and no navigation. The same
                    // intent is read again each time this effect restarts.
                    val recipientId = activity?.intent?.data?.getQueryParameter("recipient")?.toLongOrNull()
                    if (recipientId != null) {
                        // Unlike the New button, which passes null, this call passes the recipient
                        // id from the deep link along with the form id of the loaded state.
                        navigationCallbacks.onNavigateToNewRecipient(
                            viewState.formRecipientId,
                            RecipientId(recipientId)
                        )
                    }
                }

                // For certificates, a toast is shown first and certificateUrl is set before
                // downloadCertificate is called, because that call takes no argument. Deleting
                // only records the id to open the confirmation dialog, and its second argument is
                // ignored.
                RecipientsScreen(
                    recipients = viewState.recipients,
                    onNavigateUp = navigationCallbacks.onNavigateUp,
                    onNewRecipient = {
                        navigationCallbacks.onNavigateToNewRecipient(viewState.formRecipientId, null)
                    },
                    onModify = { item ->
                        navigationCallbacks.onNavigateToCreatePerso(item)
                    },
                    onCertificateAction = { certificateUrl ->
                        Toast.makeText(context, R.string.download_certificate_lbl, Toast.LENGTH_LONG).show()

                        model.certificateUrl = certificateUrl
                        model.downloadCertificate()
                    },
                    onToggleBirthdayVideoAllowed = { recipientId, allowed ->
                        model.onToggleBirthdayVideoAllowed(recipientId, allowed)
                    },
                    onDeleteRecipient = { recipientId, _ ->
                        // Show confirmation dialog
                        recipientToDelete.value = recipientId
                    },
                )
            }

            // Loaded and Loading are the only branches handled here.
            RecipientViewState.Loading ->
                Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    ProgressIndicator()
                }
        }
    }
}
