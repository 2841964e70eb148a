/*
 * Holds fixed sample renderings of ChoosePronunciationFullContent, plus a first-name label. Each
 * sample builds a view state and calls the same content function with no-op callbacks and an empty
 * pronunciationUrl. Only the state, the recipient name, the back flag, keyboardAvailable and
 * qaMode change between samples, so each one shows a single case on its own.
 */
package com.valnezo.pnp.ui.pronunciation.compose

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.valnezo.pnp.R
import com.valnezo.pnp.ui.pronunciation.ChoosePronunciationViewState

object ComposableSingletonsChoosePronunciationScreenWrapperKt {
    /**
     * Has no RowScope receiver, unlike the button labels, so it fits a plain composable slot.
     */
    val firstNameLabel: @Composable (() -> Unit) = {
        Text(stringResource(R.string.recipient_first_name_lbl))
    }

    /**
     * Loading case: the state has isLoading set to true, and this is the only sample with
     * keyboardAvailable turned off.
     */
    val fullContentLoading: @Composable (() -> Unit) = {
        val state = ChoosePronunciationViewState(isLoading = true)
        ChoosePronunciationFullContent(
            state = state,

            recipientName = "John",
            onBackClick = {},
            isBackEnabled = false,
            keyboardAvailable = false,
            qaMode = false,
            pronunciationUrl = "",
            changeRecipientName = {},
            downloadPronunciation = {},
            deleteAudio = {},
            navigateToWriteAMessage = {}
        )
    }

    /**
     * Loaded baseline: the state comes from sampleLoadedState with no argument, the keyboard is
     * available and qaMode is off. The next two samples each change exactly one parameter from
     * this one.
     */
    val fullContentLoadedSample: @Composable (() -> Unit) = {
        val state = sampleLoadedState()
        ChoosePronunciationFullContent(
            state = state,

            recipientName = "John",
            onBackClick = {},
            isBackEnabled = false,
            keyboardAvailable = true,
            qaMode = false,
            pronunciationUrl = "",
            changeRecipientName = {},
            downloadPronunciation = {},
            deleteAudio = {},
            navigateToWriteAMessage = {}
        )
    }

    /**
     * Same as the loaded baseline, except that qaMode is true.
     */
    val fullContentLoadedFlagged: @Composable (() -> Unit) = {
        val state = sampleLoadedState()
        ChoosePronunciationFullContent(
            state = state,

            recipientName = "John",
            onBackClick = {},
            isBackEnabled = false,
            keyboardAvailable = true,
            qaMode = true,
            pronunciationUrl = "",
            changeRecipientName = {},
            downloadPronunciation = {},
            deleteAudio = {},
            navigateToWriteAMessage = {}
        )
    }

    /**
     * Same as the loaded baseline, except that true is passed to sampleLoadedState.
     */
    val fullContentLoadedTrue: @Composable (() -> Unit) = {
        val state = sampleLoadedState(true)
        ChoosePronunciationFullContent(
            state = state,

            recipientName = "John",
            onBackClick = {},
            isBackEnabled = false,
            keyboardAvailable = true,
            qaMode = false,
            pronunciationUrl = "",
            changeRecipientName = {},
            downloadPronunciation = {},
            deleteAudio = {},
            navigateToWriteAMessage = {}
        )
    }

    /**
     * Not loading and with an empty recipient name; this is the only sample that sets
     * isBackEnabled to true.
     */
    val fullContentEmptyName: @Composable (() -> Unit) = {
        val state = ChoosePronunciationViewState(isLoading = false)
        ChoosePronunciationFullContent(
            state = state,

            recipientName = "",
            onBackClick = {},
            isBackEnabled = true,
            keyboardAvailable = true,
            qaMode = false,
            pronunciationUrl = "",
            changeRecipientName = {},
            downloadPronunciation = {},
            deleteAudio = {},
            navigateToWriteAMessage = {}
        )
    }
}
