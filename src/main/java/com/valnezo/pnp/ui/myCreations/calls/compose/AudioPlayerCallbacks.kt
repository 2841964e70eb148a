/*
 * Bundles the audio player's click and navigation handlers; each defaults to a no-op, so callers
 * pass only those they need.
 */
package com.valnezo.pnp.ui.myCreations.calls.compose

data class AudioPlayerCallbacks(
    val onPlayPausePreview: () -> Unit = {},
    val onPlaceCallClick: () -> Unit = {},
    val onScheduleCallClick: () -> Unit = {},
    val onCancelScheduleClick: () -> Unit = {},
    val onEditClick: () -> Unit = {},
    val onDeleteClick: () -> Unit = {},
    val onNavigateUp: () -> Unit = {},
)
