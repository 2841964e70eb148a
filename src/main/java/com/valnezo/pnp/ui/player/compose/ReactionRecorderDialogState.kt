/*
 * Holds a recipient name plus play, record and always-skip callbacks, the last taking a Boolean.
 */
package com.valnezo.pnp.ui.player.compose

/**
 * Data-class equality compares these lambdas by identity, not behavior.
 */
internal data class ReactionRecorderDialogState(
    val recipientName: String,
    val onPlay: () -> Unit,
    val onRecord: () -> Unit,
    val onAlwaysSkip: (Boolean) -> Unit,
)
