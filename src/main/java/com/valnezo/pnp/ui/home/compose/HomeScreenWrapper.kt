/*
 * Hosts the home screen by feeding `HomeScreen` the view model's UI state and turning each screen
 * action into a view model call or a navigation callback. Error events from the model, and
 * failures from the embedded create-perso form, go through the `errorToShow` state, which opens an
 * alert dialog until it is dismissed. The embedded form's own callbacks flip
 * `showCreatePersoForm`. That flag, or the model's busy flag, puts a translucent spinner over the
 * whole screen. After the form finishes, the wrapper navigates to the created perso and then asks
 * the model to refresh.
 */
package com.valnezo.pnp.ui.home.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.valnezo.pnp.R
import com.valnezo.pnp.data.UserError
import com.valnezo.pnp.ui.forms.compose.EmbeddedCreatePersoForm
import com.valnezo.pnp.ui.home.HomeViewModel
import com.valnezo.pnp.ui.home.HomeViewState
import com.valnezo.pnp.ui.home.toPersoProductType
import com.valnezo.pnp.ui.store.videoDetails.JourneyStepAction
import com.valnezo.pnp.ui.themes.PnpTheme
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel

/**
 * Wrapper that hydrates the pure `HomeScreen` composable with model bindings and
 * the embedded create-perso form (used as the recording-method card).
 */
@Composable
fun HomeScreenWrapper(
    navigationCallbacks: HomeNavigationCallbacks,
    model: HomeViewModel = koinViewModel(),
) {
    // Because `uiState` is a delegated local, the action lambdas below read the current state each
    // time they run, not the state from the last recomposition.
    val uiState by model.uiState.collectAsStateWithLifecycle()
    // Null means no dialog. Error events and form failures set this value, and both dialog buttons
    // clear it back to null.
    var errorToShow by remember { mutableStateOf<UserError?>(null) }

    PnpTheme {
        // The state is copied into a plain local so the null check and the `is
        // UserError.RequestError` check can smart-cast it, which a delegated var does not allow.
        val error = errorToShow
        if (error != null) {
            AlertDialog(
                onDismissRequest = { errorToShow = null },
                confirmButton = {
                    TextButton(onClick = { errorToShow = null }) {
                        Text(stringResource(android.R.string.ok))
                    }
                },
                title = { Text(stringResource(android.R.string.dialog_alert_title)) },
                text = {
                    if (error is UserError.RequestError) {
                        // Only `RequestError` gets a message body. Any other `UserError` shows a
                        // dialog with just the title and the OK button.
                        Text(error.message)
                    }
                },
            )
        }
        // Error events are collected for the lifetime of the composition.
        LaunchedEffect(Unit) {
            // Each block handed over is launched in the effect's coroutine scope, so it is
            // cancelled when the wrapper leaves composition. Each event overwrites `errorToShow`,
            // so a newer error replaces one that is still on screen.
            model.errorEvent.onEachEvent({ block -> launch { block() } }) { errorToShow = it }
        }

        // The embedded form sets this flag to true while it is showing. Its error and completion
        // callbacks set it back to false before they report or navigate.
        var showCreatePersoForm by remember { mutableStateOf(false) }
        // The busy flag only drives the overlay below. It does not block any of the actions.
        val isRefreshing by model.isBusy().collectAsStateWithLifecycle()

        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart,
        ) {
            // Add, edit, step and free-video actions quietly do nothing unless the state is
            // `Content` and holds the data they need. A failure from the embedded form is wrapped
            // in `UserError.RequestError`, so its text shows in the dialog body.
            HomeScreen(
                state = uiState,
                actions = HomeScreenActions(
                    onSelectRecipient = model::selectRecipient,
                    onAddRecipient = {
                        val content = (uiState as? HomeViewState.Content) ?: return@HomeScreenActions
                        if (content.canAddRecipient) {
                            // The picker gets the raw ids of the recipients already listed, plus
                            // the raw journey recipient form id. For example, recipients with ids
                            // 3 and 7 pass [3, 7]. The call only happens when `canAddRecipient` is
                            // true.
                            navigationCallbacks.onNavigateToRecipientPicker(
                                content.recipients.map { it.id.value },
                                model.journeyRecipientFormId().value,
                            )
                        }
                    },
                    onEditRecipient = {
                        openJourneyForm(model, navigationCallbacks, uiState)
                    },
                    onRemoveRecipient = model::removeSelectedRecipient,
                    onCompleteMissingInfo = { openJourneyForm(model, navigationCallbacks, uiState) },
                    onOpenStep = { item ->
                        val content = uiState as? HomeViewState.Content
                        val recipientId = content?.selectedRecipientId
                        val journeyId = model.selectedJourneyId()
                        if (recipientId != null && journeyId != null) {
                            // Only reached when both a recipient and a journey are selected;
                            // otherwise the tap is ignored. personalizableItemId falls back to 0 when the step
                            // has no recipientInfo, and the prefill map is copied into a HashMap.
                            navigationCallbacks.onNavigateToStepDetails(
                                item.step.scenarioId,
                                item.kind,
                                JourneyStepAction(
                                    profileIncomplete = item.isMissingInfo,
                                    personalizableItemId = item.step.recipientInfo?.personalizableItemId ?: 0,
                                    persoType = item.step.mediaType.toPersoProductType(),
                                    sendsOn = item.sendsOnDate,
                                    recipientId = recipientId.value,
                                    journeyId = journeyId,
                                    formId = model.masterRecipientFormId().value,
                                    prefill = HashMap(model.selectedJourneyPrefill()),
                                ),
                            )
                        }
                    },
                    onFindOutMore = {
                        (uiState as? HomeViewState.Content)?.findOutMoreVideoUrl?.let {
                            // Navigation only happens when the state is `Content` and
                            // `findOutMoreVideoUrl` is non-null. Otherwise the tap does nothing.
                            navigationCallbacks.onWatchDemo(it)
                        }
                    },
                    onBuyMagicPass = navigationCallbacks.onNavigateToBuyMagicPass,
                    onCreateFirstVideo = {
                        navigationCallbacks.onNavigateToForm(model.masterRecipientFormId(), null, emptyList())
                    },
                    onCreateMoreFreeVideos = {
                        (uiState as? HomeViewState.Content)?.freeVideoScenarioId
                            ?.let { navigationCallbacks.onCreateMoreFreeVideos(it) }
                    },
                    onContactSupport = navigationCallbacks.onContactSupport,
                    onRetry = model::refresh,
                ),
                recordingMethodCard = {
                    val persoLabel = stringResource(R.string.homepage_v2_journey_acqCta_btn)
                    EmbeddedCreatePersoForm(
                        label = persoLabel,
                        onLaunchLoginPage = navigationCallbacks.onNavigateToLogin,
                        onDisplayFormInParent = { showCreatePersoForm = it },
                        onDisplayErrorInParent = { error ->
                            showCreatePersoForm = false
                            errorToShow = UserError.RequestError(error)
                        },
                        navigateToPronunciationTuto = navigationCallbacks.onNavigateToPronunciation,
                        onNavigateToNextScreen = { details ->
                            showCreatePersoForm = false
                            navigationCallbacks.onOpenCreatedPerso(details)
                            model.refresh()
                        },
                    )
                },
                isCreatePersoDisplayed = showCreatePersoForm,
            )

            // The overlay is declared after `HomeScreen` inside the same `Box`, so it draws on top
            // of it. The 0.85 alpha leaves the screen faintly visible. It shows when either flag
            // is true, for example while the form is open even if the model is idle.
            if (showCreatePersoForm || isRefreshing) {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(Color.White.copy(alpha = 0.85f)),
                    contentAlignment = Alignment.Center,
                ) {
                    // The spinner uses the app's red colour resource rather than the theme colour.
                    CircularProgressIndicator(color = colorResource(R.color.pnpRed))
                }
            }
        }
    }
}

/**
 * Returns null for every state other than `Content`, which lets callers bail out with `?: return`.
 */
private fun homeContent(uiState: HomeViewState): HomeViewState.Content? {
    return uiState as? HomeViewState.Content
}

/** Opens the journey form when both a recipient and a journey are selected. */
private fun openJourneyForm(
    model: HomeViewModel,
    callbacks: HomeNavigationCallbacks,
    uiState: HomeViewState,
) {
    // Each of the three guards returns silently, so the edit and complete-missing-info taps are
    // ignored when there is no content, no selected recipient or no selected journey. Unlike
    // `onOpenStep`, the typed form and recipient ids are passed as they are, and the prefill map
    // is not wrapped in a `HashMap`.
    val content = homeContent(uiState) ?: return
    val recipientId = content.selectedRecipientId ?: return
    val journeyId = model.selectedJourneyId() ?: return
    callbacks.onNavigateToJourneyForm(
        model.masterRecipientFormId(),
        recipientId,
        journeyId,
        model.selectedJourneyPrefill(),
    )
}
