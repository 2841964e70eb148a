/*
 * Decides whether a play request goes straight to playback or first shows a modal suggesting the
 * reaction recorder. The modal appears at most once while interceptedOnce is false, and only when
 * the current perso allows suggestions. interceptedOnce is written into the fragment's saved state
 * and read back in init, so recreating the fragment does not bring the prompt back. perso must be
 * assigned before any play is intercepted. A ticked checkbox turns off further suggestions for
 * that perso's id.
 */
package com.valnezo.pnp.ui.parent.perso

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.savedstate.SavedStateRegistry
import com.afollestad.materialdialogs.callbacks.onDismiss
import com.afollestad.materialdialogs.checkbox.checkBoxPrompt
import com.valnezo.pnp.R
import com.valnezo.pnp.data.perso.DisableReactionRecorderSuggestion
import com.valnezo.pnp.data.perso.VideoPersoDto
import com.valnezo.pnp.ui.showModal
import com.valnezo.pnp.video.PlayInterceptor

class ReactionRecorderSuggestingPlayInterceptor(
    val fragment: VideoPlayerFragment,
    private val disableReactionRecorderSuggestion: DisableReactionRecorderSuggestion
) : PlayInterceptor {

    /**
     * Reading this before it is assigned throws, so the owner must set it before the first
     * onPlayIntercepted.
     */
    lateinit var perso: VideoPersoDto

    private var interceptedOnce = false

    init {
        fragment.savedStateRegistry.registerSavedStateProvider(
            "VideoPlayerView::ReactionRecordingSuggestion",
            object : SavedStateRegistry.SavedStateProvider {
                override fun saveState(): Bundle {
                    return bundleOf("InterceptedOnce" to interceptedOnce)
                }
            }
        )
        // This returns null on a fresh start, which leaves interceptedOnce false.
        fragment.savedStateRegistry.consumeRestoredStateForKey("VideoPlayerView::ReactionRecordingSuggestion")
            ?.apply {
                interceptedOnce = getBoolean("InterceptedOnce")
            }
    }

    private val VideoPersoDto.suggestReactionRecorder: Boolean
        get() {
            // Disabled never suggests; Enabled suggests only when its withSuggestionOnPlay flag is
            // true.
            return when (val reaction = reactionRecordingPossibility) {
                VideoPersoDto.ReactionRecordingPossibility.Disabled -> false
                is VideoPersoDto.ReactionRecordingPossibility.Enabled -> reaction.withSuggestionOnPlay
            }
        }

    internal fun disableSuggestionsIfNeeded(hasChecked: Boolean) {
        if (hasChecked) {
            disableReactionRecorderSuggestion(perso.id)
        }
    }

    override fun onPlayIntercepted(play: () -> Unit) {
        if (perso.suggestReactionRecorder && !interceptedOnce) {
            // The flag is set before the modal opens, so any later play request skips the prompt.
            interceptedOnce = true
            // The toggle lambda updates this, and each button reads it when pressed.
            var hasChecked = false
            fragment.showModal {
                // Each button dismisses the dialog itself.
                this.autoDismissEnabled = false
                this.title(text = fragment.getString(R.string.reaction_recorder_prompt_message, perso.recipientName.value))
                this.checkBoxPrompt(
                    res = R.string.reaction_recorder_prompt_btn3,
                    onToggle = { checked -> hasChecked = checked })
                this.negativeButton(R.string.reaction_recorder_prompt_btn2) {
                    this.dismiss()
                    disableSuggestionsIfNeeded(hasChecked)
                    // Only this button starts playback.
                    play()
                }
                this.positiveButton(R.string.general_yes_lbl) {
                    this.dismiss()
                    disableSuggestionsIfNeeded(hasChecked)
                    // The recorder is opened from the dismiss callback, and play() is never called
                    // on this path.
                    this.onDismiss {
                        fragment.goToReactionRecorder()
                    }
                }
            }
        } else {
            play()
        }
    }
}
