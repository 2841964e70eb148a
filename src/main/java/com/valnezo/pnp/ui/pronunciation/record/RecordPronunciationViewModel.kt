/*
 * Runs the pronunciation recording screen by passing each UI callback to a recording, listening or
 * submitting delegate. All three delegates share one state store, which is backed by the
 * SavedStateHandle. observeState turns each stored state into a flow: static states emit once,
 * while Recording and Listening re-emit every 100 ms. transformLatest cancels the running inner
 * flow as soon as the store emits a new state, so a ticking flow ends when recording or playback
 * ends.
 */
package com.valnezo.pnp.ui.pronunciation.record

import androidx.lifecycle.SavedStateHandle
import com.valnezo.pnp.RecipientName
import com.valnezo.pnp.audioplayer.AndroidAudioPlayer
import com.valnezo.pnp.audioplayer.AudioPlayer
import com.valnezo.pnp.data.auth.ObserveIsUserLoggedIn
import com.valnezo.pnp.data.pronunciation.RequestNewNamePronunciation
import com.valnezo.pnp.state.EventBus
import com.valnezo.pnp.ui.base.BaseViewModel
import com.valnezo.pnp.ui.helpers.StateEmitter
import com.valnezo.pnp.ui.myCreations.email.PersistentStateStore
import com.valnezo.pnp.ui.pronunciation.record.RecordPronunciationViewState.Listening
import com.valnezo.pnp.ui.pronunciation.record.RecordPronunciationViewState.Ready
import com.valnezo.pnp.ui.pronunciation.record.RecordPronunciationViewState.Recorded
import com.valnezo.pnp.ui.pronunciation.record.RecordPronunciationViewState.Recording
import com.valnezo.pnp.ui.pronunciation.record.RecordPronunciationViewState.WaitingForPermission
import java.time.Instant
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.transformLatest

class RecordPronunciationViewModel(
    savedStateHandle: SavedStateHandle,
    requestNewPronunciation: RequestNewNamePronunciation,
    name: RecipientName,
    observeIsUserLoggedIn: ObserveIsUserLoggedIn,
    now: () -> Instant = { Instant.now() },
    recorder: AudioRecorder,
    player: AudioPlayer = AndroidAudioPlayer(),
    scope: CoroutineScope? = null,
    locale: String? = null,
) : BaseViewModel(scope = scope), StateEmitter<RecordPronunciationViewState> {

    // The store starts from RecordPronunciationViewState(), which returns WaitingForPermission.
    // Recording, listening and submitting all read and write this one store.
    private val stateStore = PersistentStateStore(
        handle = savedStateHandle,
        default = RecordPronunciationViewState.RecordPronunciationViewState(),
    )

    // this.scope is the view model's own scope property, not the nullable constructor argument of
    // the same name, which would shadow it here.
    private val recordingDelegate = RecordingDelegate(
        now = now,
        recorder = recorder,
        scope = this.scope,
        stateStore = stateStore,
    )

    private val listeningDelegate = ListeningDelegate(now = now, player = player, stateStore = stateStore)
    private val submittingDelegate = SubmittingDelegate(
        requestNewPronunciation = requestNewPronunciation,
        scope = this.scope,
        stateStore = stateStore,
        name = name,
        observeIsUserLoggedIn = observeIsUserLoggedIn,
        locale = locale,
    )

    // These expose the submitting delegate's event buses, so the UI can react to a successful
    // submit or to a required login.
    val submittedSuccess: EventBus<Unit> = submittingDelegate.submittedSuccess
    val requireLogin: EventBus<Unit> = submittingDelegate.requireLogin

    // Only WaitingForPermission moves to Ready. Any other state is returned unchanged, so a
    // repeated permission callback can't reset an ongoing or finished recording.
    fun onPermissionGranted() {
        stateStore.setState {
            if (it is WaitingForPermission) Ready else it
        }
    }

    fun onStartClick() = recordingDelegate.onStartClick()
    fun onStartOverClick() = recordingDelegate.onStartOverClick()
    // Both delegates are told to stop, because either recording or playback may be running when
    // this is called.
    fun onStop() {
        recordingDelegate.onStop()
        listeningDelegate.onStop()
    }

    fun onListenClick() = listeningDelegate.onListenClick()
    fun onConfirmAudioCorrect(confirmed: Boolean) = submittingDelegate.onConfirmAudioCorrect(confirmed)
    fun onSubmitClick() = submittingDelegate.onSubmitClick()

    override fun observeState(): Flow<RecordPronunciationViewState> {
        return stateStore.observe().transformLatest<
            RecordPronunciationViewState,
            RecordPronunciationViewState,
            > { state ->
            val flow: Flow<RecordPronunciationViewState> = when (state) {
                // These states have no running clock, so a single emission is enough.
                WaitingForPermission,
                Ready,
                is Recorded,
                -> flowOf(state)

                is Recording -> state.emitEvery(100L)
                is Listening -> state.emitEvery(100L)
            }

            // For ticking flows emitAll never returns on its own; it ends only when
            // transformLatest cancels it for the next state.
            emitAll(flow)
        }
    }

    // Re-emits the same state periodically so time-dependent UI keeps updating.
    private fun RecordPronunciationViewState.emitEvery(milliseconds: Long): Flow<RecordPronunciationViewState> =
        flow {
            emit(this@emitEvery)
            while (true) {
                delay(milliseconds)
                emit(this@emitEvery)
            }
        }

    companion object {
        const val recordingMaxLength = 20_000L
    }
}
