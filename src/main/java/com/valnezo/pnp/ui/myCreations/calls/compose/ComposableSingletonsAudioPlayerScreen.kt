/*
 * Holds reusable composable content for the audio player screen: an empty box slot, edit and
 * delete labels, back and overflow icons, and several sample renderings of AudioPlayerScreen. Each
 * sample builds an AudioPlayerViewState.Loaded from previewPerso, sometimes copied with changed
 * fields, plus previewCallHistory or an empty list. It passes that state to AudioPlayerScreen with
 * a new AudioPlayerCallbacks and fixed flags and strings. Each lambda is a val on an object, so
 * every read returns the same instance.
 */
package com.valnezo.pnp.ui.myCreations.calls.compose

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.valnezo.pnp.R
import com.valnezo.pnp.ScheduledCallId
import com.valnezo.pnp.data.perso.PersoDto
import com.valnezo.pnp.data.perso.ScheduledCallDto
import com.valnezo.pnp.ui.myCreations.calls.AudioPlayerViewState
import java.time.Instant

internal object `ComposableSingletons$AudioPlayerScreenKt` {
    /**
     * Empty BoxScope content; it draws nothing inside the box.
     */
    internal val `lambda$1445273368`: @Composable BoxScope.() -> Unit = {
    }

    internal val `lambda$_1476894058`: @Composable () -> Unit = {
        Text(stringResource(R.string.call_info_edit_lbl))
    }

    internal val `lambda$_1751774149`: @Composable () -> Unit = {
        Text(stringResource(R.string.call_info_delete_lbl))
    }

    /**
     * Baseline sample: full perso with call history, and an empty string where the in-progress
     * sample passes "42%".
     */
    internal val `lambda$_609650296`: @Composable () -> Unit = {
        val viewState: AudioPlayerViewState.Loaded = AudioPlayerViewState.Loaded(previewPerso, previewCallHistory)
        AudioPlayerScreen(viewState, AudioPlayerCallbacks(), false, "", "Call", true, true, "Schedule Call", true)
    }

    /**
     * Sample of an in-progress state: audioUrl is cleared and flatteningStatus is
     * FlattenInProgress, with no history and two booleans flipped to false.
     */
    internal val `lambda$106471622`: @Composable () -> Unit = {
        val viewState: AudioPlayerViewState.Loaded = AudioPlayerViewState.Loaded(previewPerso.copy(audioUrl = null, flatteningStatus = PersoDto.FlatteningStatus.FlattenInProgress), emptyList())
        AudioPlayerScreen(viewState, AudioPlayerCallbacks(), false, "42%", "Call", false, true, "Schedule Call", false)
    }

    internal val `lambda$2090549859`: @Composable () -> Unit = {
    }

    /**
     * Same as the baseline but with the third argument true and an empty history.
     */
    internal val `lambda$1823802756`: @Composable () -> Unit = {
        val viewState: AudioPlayerViewState.Loaded = AudioPlayerViewState.Loaded(previewPerso, emptyList())
        AudioPlayerScreen(viewState, AudioPlayerCallbacks(), true, "", "Call", true, true, "Schedule Call", true)
    }

    /**
     * Instant.now() is read on every composition, so the scheduled time moves with the clock; the
     * button text changes to "Reschedule".
     */
    internal val `lambda$2144379843`: @Composable () -> Unit = {
        // One day from now
        val dateTime: Instant = Instant.now().plusSeconds(86400L)
        val viewState: AudioPlayerViewState.Loaded = AudioPlayerViewState.Loaded(previewPerso.copy(scheduledCall = ScheduledCallDto(ScheduledCallId(1), dateTime, "39", "IT", "3331234567")), previewCallHistory)
        AudioPlayerScreen(viewState, AudioPlayerCallbacks(), false, "", "Call", true, true, "Reschedule", true)
    }

    internal val `lambda$_585060827`: @Composable () -> Unit = {
        Icon(Icons.AutoMirrored.Filled.ArrowBack, stringResource(R.string.general_back_lbl))
    }

    /**
     * A null content description leaves the icon with no label for accessibility services.
     */
    internal val `lambda$1081819282`: @Composable () -> Unit = {
        Icon(Icons.Default.MoreVert, null)
    }
}
