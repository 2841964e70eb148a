/*
 * Derives the screen's display values from RecordPronunciationViewState: which controls show, the
 * status string resource, the progress percentage, the time label and whether submit is enabled.
 * The boolean and status properties depend on the state alone. The progress and time functions
 * take the current instant, which defaults to Instant.now(), so callers must call them again on
 * each tick to keep them moving. Recording is measured against
 * RecordPronunciationViewModel.recordingMaxLength in milliseconds, and Listening against the
 * duration kept in its previousState.
 */
package com.valnezo.pnp.ui.pronunciation.record

import androidx.annotation.StringRes
import com.valnezo.pnp.R
import java.time.Duration
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter

val RecordPronunciationViewState.isStartVisible: Boolean get() = this is RecordPronunciationViewState.Ready
val RecordPronunciationViewState.isStopVisible: Boolean get() = this is RecordPronunciationViewState.Recording || this is RecordPronunciationViewState.Listening
val RecordPronunciationViewState.areRecordingDoneControlsDisplayed: Boolean get() = this is RecordPronunciationViewState.Recorded
val RecordPronunciationViewState.areTimeAndProgressVisible: Boolean
    get() = this is RecordPronunciationViewState.Ready || this is RecordPronunciationViewState.Recording || this is RecordPronunciationViewState.Listening

/**
 * The when has no else branch, so adding a state variant stops this from compiling until it is
 * mapped to a string.
 */
@get:StringRes
val RecordPronunciationViewState.statusText: Int
    get() =
        when (this) {
            RecordPronunciationViewState.WaitingForPermission -> R.string.alert_mic_permission_lbl
            RecordPronunciationViewState.Ready -> R.string.request_name_ready_lbl
            is RecordPronunciationViewState.Recording -> R.string.form_requestname_recording_lbl
            is RecordPronunciationViewState.Recorded -> R.string.form_requestname_done_lbl
            is RecordPronunciationViewState.Listening -> R.string.general_listening_lbl
        }

/**
 * Recording gives elapsed milliseconds times 100 divided by the limit, so with a 20000 ms limit,
 * 5000 ms elapsed gives 25. Integer division drops the fraction, so 5199 ms also gives 25.
 */
fun RecordPronunciationViewState.progressPercent(now: Instant = Instant.now()): Int=
    when (this) {
        RecordPronunciationViewState.WaitingForPermission, RecordPronunciationViewState.Ready -> 0
        is RecordPronunciationViewState.Recording -> {
            val timeDiff = Duration.between(startedAt, now).toMillis()
            // Maximum recording length is 20 seconds
            (timeDiff * 100 / RecordPronunciationViewModel.recordingMaxLength).toInt()
        }
        is RecordPronunciationViewState.Recorded -> 0
        is RecordPronunciationViewState.Listening -> {
            // Listening measures progress against the clip that was recorded, not the limit: 1500
            // ms into a 3000 ms clip gives 50.
            val timeDiff = Duration.between(startedAt, now).toMillis().toInt()
            timeDiff * 100 / previousState.duration.toMillis().toInt()
        }
    }

fun RecordPronunciationViewState.timeText(now: Instant = Instant.now()): String =
    when (this) {
        RecordPronunciationViewState.WaitingForPermission -> ""
        // Ready shows the full limit as mm:ss. Recording and Listening instead count up from their
        // startedAt instant.
        RecordPronunciationViewState.Ready -> {
            format(Duration.ofMillis(RecordPronunciationViewModel.recordingMaxLength))
        }
        is RecordPronunciationViewState.Recording -> {
            format(Duration.between(startedAt, now))
        }
        is RecordPronunciationViewState.Recorded -> ""
        is RecordPronunciationViewState.Listening -> {
            format(Duration.between(startedAt, now))
        }
    }

val RecordPronunciationViewState.submitEnabled: Boolean
    get() =
        when (this) {
            // Submit is enabled only in Recorded, and only after confirmedAudioCorrect is set.
            RecordPronunciationViewState.WaitingForPermission,
            RecordPronunciationViewState.Ready,
            is RecordPronunciationViewState.Recording, is RecordPronunciationViewState.Listening
                    -> false
            is RecordPronunciationViewState.Recorded -> confirmedAudioCorrect
        }

/**
 * Adds the duration to midnight at the epoch and prints minutes and seconds. Fractions are
 * dropped, so 1.9 s shows 00:01. Hours are not printed, so 3725 s shows 02:05.
 */
fun format(duration: Duration): String =
    LocalDateTime.ofEpochSecond(0, 0, ZoneOffset.UTC)
        .plus(duration)
        .format(DateTimeFormatter.ofPattern("mm:ss"))
