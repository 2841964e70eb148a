package com.valnezo.pnp.ui.forms.compose.fields

import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.listSaver

/**
 * Per-field gate for the pronunciation-preview interaction.
 *
 * - [revealedFor] is the name of the field whose preview has finished (or failed). It is kept
 *   when a later preview is stopped early.
 * - [playingFor] is the name of the field whose preview is currently in flight.
 *
 * All transitions return copies; the caller never mutates [PronunciationPreviewGate].
 */
data class PronunciationPreviewGate(
    val revealedFor: String? = null,
    val playingFor: String? = null,
) {
    /** True once the preview for this [name] has finished. */
    fun isRevealedFor(name: String): Boolean = revealedFor == name

    /** Tapping play: the field is now showing its pronunciation preview. */
    fun onPreviewStarted(name: String): PronunciationPreviewGate = copy(playingFor = name)

    /** The preview finished: the playing field becomes the revealed one and playback ends. */
    fun onPreviewCompleted(): PronunciationPreviewGate =
        copy(revealedFor = playingFor ?: revealedFor, playingFor = null)

    /** The preview failed: handled the same as a completed preview. */
    fun onPreviewFailed(): PronunciationPreviewGate = onPreviewCompleted()

    /** User navigated before the preview finished: abandon it without a reveal. */
    fun onPreviewStopped(): PronunciationPreviewGate = copy(playingFor = null)

    /**
     * The saved form is a one-element list holding revealedFor, which may be null. Restore reads
     * index 0 and leaves playingFor null, so a preview that was playing when state was saved comes
     * back neither playing nor revealed, the same result as onPreviewStopped rather than
     * onPreviewCompleted.
     */
    companion object {
        // Only the revealed field survives saving; an in-flight preview is dropped.
        val saver: Saver<PronunciationPreviewGate, Any> = listSaver(
            save = { listOf(it.revealedFor) },
            restore = { restored ->
                PronunciationPreviewGate(revealedFor = restored[0])
            },
        )
    }
}
