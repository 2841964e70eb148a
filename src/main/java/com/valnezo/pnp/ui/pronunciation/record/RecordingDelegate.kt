/*
 * Moves the shared StateStore through the recording steps: from Ready to Recording, from Recording
 * to Recorded, and from Recorded back to Ready. Each step runs inside stateStore.setState, which
 * receives the current state and returns the next one. This means the recorder is started or
 * stopped while the new state is being built. Starting also launches a coroutine in scope that
 * stops the recording once recordingMaxLength milliseconds pass. All times come from the injected
 * now() clock.
 */
package com.valnezo.pnp.ui.pronunciation.record

import com.valnezo.pnp.state.StateStore
import java.time.Duration
import java.time.Instant
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class RecordingDelegate(
    val now: () -> Instant,
    val recorder: AudioRecorder,
    val scope: CoroutineScope,
    val stateStore: StateStore<RecordPronunciationViewState>
) {

    fun onStartClick() {
        // check throws IllegalStateException if a start click arrives in any state other than
        // Ready.
        stateStore.setState { state ->
            check(state is RecordPronunciationViewState.Ready)
            startRecording()
        }
    }

    fun onStartOverClick() {
        stateStore.setState { state ->
            check(state is RecordPronunciationViewState.Recorded)
            RecordPronunciationViewState.Ready
        }
    }

    fun startRecording(): RecordPronunciationViewState.Recording {
        recorder.start()

        return RecordPronunciationViewState.Recording(
            startedAt = now(),
            // Stops the recording automatically once the 20 second limit is reached
            awaitingEnd = scope.launch {
                delay(RecordPronunciationViewModel.recordingMaxLength)
                stateStore.setState { currentState ->
                    check(currentState is RecordPronunciationViewState.Recording)
                    stopRecording(currentState)
                }
            }
        )
    }


    fun onStop() {

        stateStore.setState { state ->
            if (state is RecordPronunciationViewState.Recording) {
                stopRecording(state)
            } else {
                state
            }
        }
    }

    fun stopRecording(recording: RecordPronunciationViewState.Recording): RecordPronunciationViewState.Recorded {
        // Cancelling first keeps the timer from stopping the recording a second time after a
        // manual stop.
        recording.awaitingEnd.cancel()
        val audioResult = recorder.stopAndGetFile()
        val ended = now()
        val duration = Duration.between(recording.startedAt, ended)
        return RecordPronunciationViewState.Recorded(
            confirmedAudioCorrect = false,
            file = audioResult,
            duration = duration,
        )
    }

}
