/*
 * Models the recording screen as a closed set of states that can be stored and restored. toPersist
 * decides what survives: Recorded keeps itself, Listening falls back to the Recorded it came from,
 * and the other states become the initial WaitingForPermission.
 */
package com.valnezo.pnp.ui.pronunciation.record

import com.valnezo.pnp.ui.myCreations.email.Persistable
import java.io.File
import java.time.Duration
import java.time.Instant
import kotlinx.coroutines.Job

sealed class RecordPronunciationViewState : Persistable {
    object WaitingForPermission : RecordPronunciationViewState()
    object Ready : RecordPronunciationViewState()
    /**
     * awaitingEnd is a live Job, which is one reason toPersist drops Recording instead of saving
     * it.
     */
    data class Recording(
        val startedAt: Instant,
        val awaitingEnd: Job,
    ) : RecordPronunciationViewState()

    data class Recorded(
        val confirmedAudioCorrect: Boolean,
        val file: File,
        val duration: Duration,
        val isSubmitting: Boolean = false,
    ) : RecordPronunciationViewState()

    /**
     * previousState keeps the finished recording, so playback can go back to it unchanged.
     */
    data class Listening(
        val startedAt: Instant,
        val previousState: Recorded,
    ) : RecordPronunciationViewState()

    /**
     * For example, Listening(t, Recorded(false, f, 3s)) persists as Recorded(false, f, 3s).
     */
    override val toPersist: Persistable
        get() = when (this) {
            WaitingForPermission,
            Ready,
            is Recording,
            -> RecordPronunciationViewState.RecordPronunciationViewState()

            is Recorded -> this

            is Listening -> this.previousState
        }

    companion object {
        /**
         * This is a function named like the class. Calling RecordPronunciationViewState()
         * therefore returns WaitingForPermission, not a new object.
         */
        fun RecordPronunciationViewState(): RecordPronunciationViewState = WaitingForPermission
    }
}
