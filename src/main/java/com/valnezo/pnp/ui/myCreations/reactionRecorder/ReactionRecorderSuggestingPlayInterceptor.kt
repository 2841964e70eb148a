/*
 * Decides whether a play request starts the video or first shows a modal suggesting the reaction
 * recorder. The modal appears only if the perso enables reaction recording with a suggestion on
 * play, and only once. That once-only flag is kept in the fragment's saved state, so it survives
 * the fragment being recreated. Ticking the checkbox then calls the injected action to turn off
 * suggestions for that perso id.
 */
package com.valnezo.pnp.ui.myCreations.reactionRecorder

import androidx.core.os.bundleOf
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.callbacks.onDismiss
import com.afollestad.materialdialogs.checkbox.checkBoxPrompt
import com.valnezo.pnp.R
import com.valnezo.pnp.data.perso.DisableReactionRecorderSuggestion
import com.valnezo.pnp.data.perso.VideoPersoDto
import com.valnezo.pnp.ui.helpers.showModal
import com.valnezo.pnp.ui.player.VideoPlayerFragment
import com.valnezo.pnp.video.PlayInterceptor

class ReactionRecorderSuggestingPlayInterceptor(
    val fragment: VideoPlayerFragment,
    private val disableReactionRecorderSuggestion: DisableReactionRecorderSuggestion,

    ) : PlayInterceptor {

    /**
     * Must be assigned before the first interception, since reading an unassigned lateinit throws.
     */
    lateinit var perso: VideoPersoDto
    private var interceptedOnce = false

    init {
        // The provider reads the field when state is saved, so it always stores the current value.
        fragment.savedStateRegistry.registerSavedStateProvider("VideoPlayerView::ReactionRecordingSuggestion") {
            bundleOf(
                "InterceptedOnce" to interceptedOnce,
            )
        }
        val bundle =
            fragment.savedStateRegistry.consumeRestoredStateForKey("VideoPlayerView::ReactionRecordingSuggestion")
        if (bundle != null) {
            interceptedOnce = bundle.getBoolean("InterceptedOnce")
        }
    }

    override fun onPlayIntercepted(play: () -> Unit) {
        if (getSuggestReactionRecorder(perso) && interceptedOnce.not()) {
            // Set before the dialog shows, so any later play request, even one made while the
            // dialog is open, plays at once.
            interceptedOnce = true
            // Written by the checkbox callback and read only when a button is pressed.
            var alwaysSkip = false
            fragment.showModal {
                // With auto-dismiss off, each button must call dismiss() itself.
                noAutoDismiss()
                title(text = fragment.getString(R.string.reaction_recorder_prompt_message,perso.recipientName.value))
                checkBoxPrompt(R.string.reaction_recorder_prompt_btn3) {
                    alwaysSkip = it
                }
                negativeButton(R.string.reaction_recorder_prompt_btn2) {
                    dismiss()
                    disableSuggestionsIfNeeded(alwaysSkip)
                    play()
                }
                positiveButton(R.string.general_yes_lbl) {
                    dismiss()
                    disableSuggestionsIfNeeded(alwaysSkip)
                    // Navigation waits for the dismiss callback, and play() is never called on
                    // this path.
                    onDismiss {
                        fragment.goToReactionRecorder()
                    }
                }
            }
        } else {
            play()
        }
    }

    private fun getSuggestReactionRecorder(dto: VideoPersoDto): Boolean {
        // The when is exhaustive over Disabled and Enabled, so no else branch is needed.
        return when (val possibility = dto.reactionRecordingPossibility) {
            VideoPersoDto.ReactionRecordingPossibility.Disabled -> false
            is VideoPersoDto.ReactionRecordingPossibility.Enabled -> {
                possibility.withSuggestionOnPlay
            }
        }
    }

    fun disableSuggestionsIfNeeded(alwaysSkip: Boolean) {
        if (alwaysSkip)
            disableReactionRecorderSuggestion(perso.id)
    }
}
