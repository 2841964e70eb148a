/*
 * Shows the audio player screen for one creation and wires it to its view model, its audio player
 * and its navigation callbacks. The view model's UI state picks between a progress indicator and
 * the loaded screen. For the loaded state, one-shot view model events are collected and turned
 * into dialogs, toasts or navigation. Call data is refreshed on every resume, and the audio is
 * loaded once a URL is known. Which call buttons show is worked out from the call history and the
 * scheduled call. A once-a-second timer turns the flattening estimate into a percentage label
 * until the estimate runs out.
 */
package com.valnezo.pnp.ui.myCreations.calls.compose

import android.content.Context
import android.media.AudioManager
import android.view.View
import android.widget.Toast
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.media3.ui.PlayerView
import com.valnezo.pnp.PersoId
import com.valnezo.pnp.R
import com.valnezo.pnp.ScheduledCallId
import com.valnezo.pnp.data.UserError
import com.valnezo.pnp.data.perso.PersoDto
import com.valnezo.pnp.data.perso.call.CallHistoryStatus
import com.valnezo.pnp.ui.forms.view.compose.kinderCallDates
import com.valnezo.pnp.ui.myCreations.calls.AudioPlayerNavigation
import com.valnezo.pnp.ui.myCreations.calls.AudioPlayerViewModel
import com.valnezo.pnp.ui.myCreations.calls.AudioPlayerViewState
import com.valnezo.pnp.ui.myCreations.calls.callButtonsVisible
import com.valnezo.pnp.ui.myCreations.calls.isFlattening
import com.valnezo.pnp.ui.rating.RateExperienceHost
import com.valnezo.pnp.ui.views.compose.ProgressIndicator
import com.valnezo.pnp.video.AudioPlayerFacade
import com.valnezo.pnp.video.operator.addOnPlayListener
import java.time.Instant
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * The view model comes from Koin by default and is built with persoId as its parameter, so each
 * creation gets a view model bound to its own id.
 */
@Composable
fun AudioPlayerScreenWrapper(
    audioPlayerFacade: AudioPlayerFacade,
    navigationCallbacks: AudioPlayerNavigationCallbacks,
    persoId: PersoId,
    storeProductTypeTitle: String,
    modifier: Modifier = Modifier,
    viewModel: AudioPlayerViewModel = koinViewModel { parametersOf(persoId) },
) {
    // Both flows are collected with the lifecycle, so updates pause while the screen is below the
    // started state and resume afterwards.
    val loadedUiState by viewModel.uiState.collectAsStateWithLifecycle()
    val isSubmitting by viewModel.isSubmitting.collectAsStateWithLifecycle()
    val owner = LocalLifecycleOwner.current
    val context = LocalContext.current

    // A non-null value shows the error dialog below. The value is set by the view model's error
    // event collector, and either button or a dismissal sets it back to null.
    var errorEvent: UserError? by remember { mutableStateOf(null) }
    var showDeleteConfirmDialog by remember { mutableStateOf(false) }

    errorEvent?.let { dialogErrorEvent ->
        AlertDialog(
            onDismissRequest = { errorEvent = null },
            confirmButton = {
                TextButton(
                    onClick = { errorEvent = null }
                ) {
                    ErrorDialogConfirmLabel()
                }
            },
            dismissButton = null,
            title = { ErrorDialogDismissButton() },
            text = {
                when (dialogErrorEvent) {
                    is UserError.RequestError -> {
                        Text(text = dialogErrorEvent.message)
                    }

                    else                      -> Unit
                }
            },
        )
    }

    if (showDeleteConfirmDialog) {
        AlertDialog(
            onDismissRequest = { showDeleteConfirmDialog = false },
            confirmButton = {
                TextButton(
                    onClick = {
                        viewModel.deletePerso()
                        showDeleteConfirmDialog = false
                    }
                ) {
                    DeleteConfirmLabel()
                }
            },
            dismissButton = {
                TextButton(
                    onClick = { showDeleteConfirmDialog = false }
                ) {
                    DeleteCancelLabel()
                }
            },
            title = { DeleteDialogTitle() },
            text = {
                DeleteDialogText()
            },
        )
    }

    // The local copy lets the when branch smart-cast uiState to Loaded.
    when (val uiState = loadedUiState) {
        is AudioPlayerViewState.Loaded    -> {
            // These values are remembered inside the Loaded branch. A switch to Loading and back
            // forgets them, which resets playback flags, open dialogs and the audio-loaded guard.
            var isPlaying by remember { mutableStateOf(false) }
            var percentageFlattening: String by remember { mutableStateOf("") }
            var isSeniorModalDisplayed by remember { mutableStateOf(false) }
            var scheduledCallId: ScheduledCallId? by remember { mutableStateOf(null) }
            var isAudioLoaded by remember { mutableStateOf(false) }

            // The kinder call dates are recomputed only when the from or to bounds change, not on
            // every recomposition.
            val kinderDates = remember(uiState.from, uiState.to) {
                kinderCallDates(uiState.from, uiState.to)
            }

            with(uiState) {
                // Each event collector is keyed on Unit, so it starts once and lives as long as
                // this branch stays composed. The handler argument is run in a coroutine launched
                // in the effect's scope.
                LaunchedEffect(Unit) {
                    viewModel.errorEvent.onEachEvent({ handler ->
                        launch {
                            handler()
                        }
                    }) {
                        // The event is cleared on receipt, then stored, which makes the error
                        // dialog appear on the next recomposition.
                        viewModel.errorEvent.clear()
                        errorEvent = it
                    }
                }

                LaunchedEffect(Unit) {
                    viewModel.deletedItemEvent.onEachEvent({ handler ->
                        launch {
                            handler()
                        }
                    }) {
                        viewModel.deletedItemEvent.clear()
                        // The view model signals that deletion succeeded, and only then does the
                        // screen leave.
                        navigationCallbacks.onDeleteItemAndNavigateBack()
                    }
                }

                LaunchedEffect(Unit) {
                    viewModel.goToPlaceCall.onEachEvent({ handler ->
                        launch {
                            handler()
                        }
                    }) {
                        viewModel.goToPlaceCall.clear()
                        navigationCallbacks.onNavigateToScheduleCall(AudioPlayerNavigation.CallType.PLACE_CALL)
                    }
                }

                LaunchedEffect(Unit) {
                    viewModel.showSuccessRemovedInfo.onEachEvent({ handler ->
                        launch {
                            handler()
                        }
                    }) {
                        viewModel.showSuccessRemovedInfo.clear()
                        // The toast uses the context captured from LocalContext when this
                        // composition ran.
                        Toast.makeText(
                            context,
                            context.getString(R.string.call_deleted_lbl),
                            Toast.LENGTH_LONG,
                        ).show()
                    }
                }

                LaunchedEffect(Unit) {
                    viewModel.closeKinderScheduleDialog.onEachEvent({ handler ->
                        launch {
                            handler()
                        }
                    }) {
                        viewModel.closeKinderScheduleDialog.clear()
                        // The view model can close the kinder scheduling dialog itself,
                        // independently of the dialog's own dismissal.
                        isSeniorModalDisplayed = false
                    }
                }

                // The timer writes its label into percentageFlattening, which is passed to the
                // screen as plain text.
                FlatteningTimerEffect(
                    uiState = uiState,
                    onPercentageUpdate = { percentageFlattening = it },
                )

                // Refresh the call data every time the screen comes back to the foreground.
                val currentUiState by rememberUpdatedState(uiState)
                // Keyed on owner, so a new lifecycle owner gets a fresh observer. Removing it on
                // dispose stops resume callbacks after the branch leaves composition.
                DisposableEffect(owner) {
                    val observer = LifecycleEventObserver { _, event ->
                        if (event == Lifecycle.Event.ON_RESUME) {
                            viewModel.getCallHistory()
                            // The perso is only observed once it has been loaded at least once.
                            if (currentUiState.persoDto != null) {
                                viewModel.observePersoForCall()
                            }
                        }
                    }
                    owner.lifecycle.addObserver(observer)
                    onDispose { owner.lifecycle.removeObserver(observer) }
                }

                val audioUrlString = persoDto?.audioUrl?.value
                // The isAudioLoaded guard means initialize runs at most once while this branch is
                // composed. For example, a URL that goes from null to "a" initializes once. A
                // later change from "a" to "b" reruns the effect but skips initialize.
                LaunchedEffect(audioUrlString) {
                    if (audioUrlString != null && !isAudioLoaded) {
                        audioPlayerFacade.initialize(audioUrlString)
                        isAudioLoaded = true
                    }
                }

                // The latest call is still going on (or about to).
                val hasPendingCall = callsList?.lastOrNull()?.status?.let { !isReady(it) } == true
                // This checks the first entry of the list, while hasPendingCall checks the last
                // one.
                val isPreparingStatus = callsList?.firstOrNull()?.status == CallHistoryStatus.PREPARING

                // All four conditions must hold. For example, any scheduled call, a kinder perso
                // or a pending last call hides the call buttons, even when callButtonsVisible is
                // true.
                val showCallButtons = hasPendingCall.not() &&
                        persoDto?.scheduledCall == null &&
                        callButtonsVisible && persoDto?.isKinderPerso() != true
                val showRescheduleButton = callButtonsVisible && hasPendingCall.not()
                // The same button reads as reschedule when a call is already scheduled, and as
                // schedule otherwise.
                val scheduleStringLbl = if (persoDto?.scheduledCall != null) {
                    stringResource(R.string.call_reschedule_lbl)
                } else {
                    stringResource(R.string.mobile_schedulecall_btn)
                }

                val callback = AudioPlayerCallbacks(
                    onClickPlayPause = {
                        if (audioPlayerFacade.isPlaying()) {
                            audioPlayerFacade.pause()
                            isPlaying = false
                        } else {
                            audioPlayerFacade.play()
                            isPlaying = true
                        }
                    },
                    onSchedule = {
                        persoDto?.scheduledCall?.let {
                            scheduledCallId = it.id
                        } ?: navigationCallbacks.onNavigateToScheduleCall(AudioPlayerNavigation.CallType.PLACE_CALL)
                    },
                    onReschedule = {
                        if (persoDto?.isKinderPerso() == true) {
                            isSeniorModalDisplayed = true
                        } else if (persoDto?.scheduledCall != null) {
                            navigationCallbacks.onNavigateToScheduleCall(AudioPlayerNavigation.CallType.RESCHEDULE)
                        } else {
                            navigationCallbacks.onNavigateToScheduleCall(AudioPlayerNavigation.CallType.SCHEDULE_CALL)
                        }
                    },
                    onRemoveSchedule = {
                        persoDto?.scheduledCall?.let {
                            viewModel.removeScheduleCall(it.id, false)
                            navigationCallbacks.onCallScheduled()
                        }
                    },
                    onModify = {
                        persoDto?.let {
                            navigationCallbacks.onNavigateToEditPerso(
                                it.formId,
                                it.persoLocale ?: "en"
                            )
                        }
                    },
                    onDelete = { showDeleteConfirmDialog = true },
                    onNavigateUp = navigationCallbacks.onNavigateUp,
                )

                // The dialog receives isSubmitting itself, which is why the full-screen blocking
                // overlay below stays hidden while the dialog is open.
                if (isSeniorModalDisplayed) {
                    KinderScheduleDialog(
                        onPhoneNumberChange = { viewModel.onPhoneNumberSelected(it) },
                        onDateSelectChange = { viewModel.onDateSelected(it) },
                        onTimeSelectChange = { viewModel.onTimeSelected(it) },
                        dates = kinderDates,
                        onClickNumberValidate = { viewModel.validateNumber() },
                        onDismissRequest = { isSeniorModalDisplayed = false },
                        dialPrefix = viewModel.callCountry(persoDto?.persoLocale).dialPrefix,
                        isSubmitting = isSubmitting,
                        phoneNumber = phoneNumber.orEmpty(),
                        isPhoneNumberInvalid = isPhoneNumberInvalid,
                    )
                }

                // The dialog stays up while scheduledCallId is non-null, and each option or a
                // dismissal sets it back to null. "Place now" calls removeScheduleCall with true,
                // unlike onRemoveSchedule, which passes false.
                scheduledCallId?.let { scheduleCallId ->
                    SelectionDialog(
                        title = stringResource(R.string.phonecall_generic_lbl),
                        items = listOf(
                            stringResource(R.string.mobile_unchedule_placenow_lbl) to {
                                viewModel.removeScheduleCall(scheduleCallId, true)
                                scheduledCallId = null
                            },
                            stringResource(R.string.mobile_modifyschedule_lbl) to {
                                navigationCallbacks.onNavigateToScheduleCall(AudioPlayerNavigation.CallType.RESCHEDULE)
                                scheduledCallId = null
                            },
                        ),
                        onDismiss = { scheduledCallId = null },
                    )
                }

                // The Box lets the blocking overlay match the size of the player screen that it
                // covers.
                Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
                    AudioPlayerScreen(
                        uiState = uiState,
                        callbacks = callback,
                        isPlaying = isPlaying,
                        percentageFlattening = percentageFlattening,
                        storeProductTypeTitle = storeProductTypeTitle,
                        showCallButtons = showCallButtons,
                        showRescheduleButton = showRescheduleButton,
                        scheduleStringLbl = scheduleStringLbl,
                        isScheduleCallingFeatureEnable = uiState.isFlattening.not() && !isPreparingStatus,
                        modifier = modifier,
                        playerContent = {
                            AndroidView(
                                factory = { ctx ->
                                    PlayerView(ctx).apply {
                                        // The view is used only as a host for the audio player: no
                                        // controller, no buffering spinner, and a hidden video
                                        // surface.
                                        useController = false
                                        setShowBuffering(PlayerView.SHOW_BUFFERING_NEVER)
                                        this@apply.videoSurfaceView?.visibility = View.INVISIBLE
                                    }
                                },
                                update = { playerView ->
                                    if (audioUrlString == null || playerView.player != null) return@AndroidView
                                    audioPlayerFacade.onPreviewViewCreated(owner, playerView)
                                        .addOnPlayListener { showLowVolumeWarning(context) }
                                },
                            )
                        },
                        overlay = {
                            val lastStatus = callsList?.maxByOrNull { it.callDate ?: Instant.MIN }?.status

                            if (persoDto?.canRate == true && lastStatus == CallHistoryStatus.COMPLETED) {
                                RateExperienceHost(
                                    persoId,
                                    Modifier
                                        .align(Alignment.BottomCenter)
                                        .fillMaxWidth()
                                        .padding(horizontal = 14.dp, vertical = 14.dp)
                                )
                            }
                        },
                    )

                    if (isSubmitting && !isSeniorModalDisplayed) {
                        BlockingLoadingOverlay(
                            modifier = Modifier.matchParentSize()
                        )
                    }
                }
            }
        }

        // While loading, only a progress indicator is shown. None of the dialogs or effects in the
        // Loaded branch are active.
        AudioPlayerViewState.Loading -> {
            Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                ProgressIndicator()
            }
        }
    }
}

/**
 * Publishes a flattening progress label every second, computed from the perso's start time and
 * estimated duration. It publishes only while flattening is in progress.
 */
@Composable
private fun FlatteningTimerEffect(
    uiState: AudioPlayerViewState.Loaded,
    onPercentageUpdate: (String) -> Unit,
) {
    val perso = uiState.persoDto
    val flatteningStatus = perso?.callVideoStreamingFlattening
    val startedAt = perso?.startedAt
    val estimatedSeconds = perso?.flatteningTimeEstimate

    // A change in status, start time or estimate cancels the running loop and starts a new one
    // with the new values.
    LaunchedEffect(flatteningStatus, startedAt, estimatedSeconds) {
        if (perso == null || perso.callVideoStreamingFlattening !is PersoDto.FlatteningStatus.FlattenInProgress) {
            return@LaunchedEffect
        }
        val totalMillis = perso.flatteningTimeEstimate * 1000L
        // Taking epochSecond drops the sub-second part of the start time, so elapsed time can read
        // up to just under a second too high.
        val startedAtMillis = perso.startedAt.epochSecond * 1000

        // The loop publishes an empty label once the estimate is reached, then stops. This clears
        // the shown percentage instead of leaving it at the last value.
        while (true) {
            val currentTimeMillis = System.currentTimeMillis()
            val label = callFlatteningPercentLabel(
                elapsedMs = currentTimeMillis - startedAtMillis,
                estimateMs = totalMillis,
            )
            onPercentageUpdate(label)
            if (label.isEmpty()) break
            delay(1000)
        }
    }
}

/**
 * Works in whole milliseconds with integer division. For example, 45,000 ms elapsed of 120,000
 * gives 4,500,000 / 120,000 = 37, so the label is "37%". A negative elapsed time is clamped to 0
 * and gives "0%". An estimate of zero or less, or an elapsed time at or past the estimate, gives
 * "".
 */
fun callFlatteningPercentLabel(
    elapsedMs: Long,
    estimateMs: Long,
): String {
    if (estimateMs <= 0L) return ""
    val clampedElapsedMillis = elapsedMs.coerceAtLeast(0L)
    val percent = (clampedElapsedMillis * 100) / estimateMs
    return if (percent < 100) "$percent%" else ""
}

/**
 * Only the four listed statuses return false, and hasPendingCall treats those as pending. Every
 * other status, including null, returns true.
 */
private fun isReady(status: CallHistoryStatus?) = when (status) {
    CallHistoryStatus.COMPLETED,
    CallHistoryStatus.RINGING,
    CallHistoryStatus.ANSWERED,
    CallHistoryStatus.PREPARING -> false

    else                        -> true
}

/**
 * Shows one full-width text button per item and runs that item's action on click. The dialog never
 * closes itself, so each action must clear the caller's state, as the scheduledCallId actions do.
 */
@Composable
private fun SelectionDialog(
    title: String,
    items: List<Pair<String, () -> Unit>>,
    onDismiss: () -> Unit,
) {
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            SelectionDialogConfirmButton()
        },
        dismissButton = {
            TextButton(
                onClick = onDismiss,
            ) {
                SelectionDialogDismissLabel()
            }
        },
        title = {
            Text(text = title)
        },
        text = {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                for (item in items) {
                    val text = item.first
                    val onClick = item.second
                    TextButton(
                        modifier = Modifier.fillMaxWidth(),
                        onClick = onClick,
                    ) {
                        Text(
                            text = text,
                            modifier = Modifier.fillMaxWidth(),
                        )
                    }
                }
            }
        },
    )
}

/**
 * Compares the music stream volume as a whole-number percentage of its maximum. For example, 4 of
 * 15 gives 400 / 15 = 26, which shows the warning, while 5 of 15 gives 33, which does not.
 */
private fun showLowVolumeWarning(context: Context) {
    val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    val currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
    val maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
    if (currentVolume * 100 / maxVolume <= 30) {
        Toast.makeText(context, R.string.general_warning_low_volume, Toast.LENGTH_LONG).show()
    }
}
