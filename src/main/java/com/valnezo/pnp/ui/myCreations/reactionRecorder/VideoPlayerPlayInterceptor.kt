/*
 * Decides what a play press does: show ads, handle a multi-video perso, offer a one-time reaction
 * recording suggestion, or just play. The host must set perso and the lateinit callbacks before
 * the first press. The "already suggested" flag is saved through SavedStateRegistry so it survives
 * recreation, and the dialog's boolean callback can disable suggestions for this perso.
 */
package com.valnezo.pnp.ui.myCreations.reactionRecorder

import android.annotation.SuppressLint
import androidx.core.os.bundleOf
import androidx.savedstate.SavedStateRegistry
import com.valnezo.pnp.PersoProductType
import com.valnezo.pnp.data.perso.DisableReactionRecorderSuggestion
import com.valnezo.pnp.data.perso.PersoDto
import com.valnezo.pnp.data.perso.canRecordReaction
import com.valnezo.pnp.data.perso.productType
import com.valnezo.pnp.video.PlayInterceptor

private const val INTERCEPTED_ONCE = "InterceptedOnce"
class VideoPlayerPlayInterceptor(
    savedStateRegistry: SavedStateRegistry,
    private val disableReactionRecorderSuggestion: DisableReactionRecorderSuggestion,
    private val showReactionRecorderDialog: (recipientName: String, playDoNotRecord: () -> Unit, goToReactionRecorder: () -> Unit, disableSuggestionsIfNeeded: (Boolean) -> Unit) -> Unit,
    private val goToReactionRecorder: () -> Unit,
) : PlayInterceptor {
    lateinit var perso: PersoDto
    lateinit var showAds: () -> Unit
    lateinit var openOnlyFullScreenUlcf: () -> Unit
    lateinit var onMultiVideoPlay: () -> Unit

    var shouldShowAds = false

    var isUltraLowCost = false

    var suggestRecordReaction = true

    /**
     * Set when the dialog is shown, so this instance and a restored successor suggest at most
     * once.
     */
    private var interceptedOnce = false

    init {
        // A second provider under the same key throws IllegalArgumentException; the catch leaves
        // the existing provider in place.
        try {
            savedStateRegistry.registerSavedStateProvider("VideoPlayerView::ReactionRecordingSuggestion") {
                bundleOf(INTERCEPTED_ONCE to interceptedOnce)
            }
        } catch (ignore: IllegalArgumentException) {
            // A provider is already registered for this key
        }

        // Null on first creation, leaving the flag false; after recreation the saved value comes
        // back.
        savedStateRegistry.consumeRestoredStateForKey("VideoPlayerView::ReactionRecordingSuggestion")
            ?.also {
                interceptedOnce = it.getBoolean(INTERCEPTED_ONCE)
            }
    }

    @SuppressLint("CheckResult")
    override fun onPlayIntercepted(play: () -> Unit) {
        // Branch order matters: ads take precedence and skip play() here, and a multi-video perso
        // plays before the suggestion is checked, so it never sees the dialog.
        when {
            shouldShowAds ->
                showAds()
            perso.productType == PersoProductType.MULTI_VIDEO -> {
                onMultiVideoPlay()
                play()
            }
            getSuggestReactionRecorder(perso) && !interceptedOnce && !isUltraLowCost -> {
                interceptedOnce = true
                // play goes to the dialog unchanged, so playback can start from there instead of
                // here.
                showReactionRecorderDialog(
                    perso.recipient.value,
                    play,
                    goToReactionRecorder
                ) { disableSuggestionsIfNeeded(it) }
            }
            else -> play()
        }
    }

    private fun getSuggestReactionRecorder(perso: PersoDto): Boolean {
        return perso.canRecordReaction && suggestRecordReaction
    }

    private fun disableSuggestionsIfNeeded(shouldDisable: Boolean) {
        if (shouldDisable) {
            disableReactionRecorderSuggestion(perso.id)
        }
    }
}
