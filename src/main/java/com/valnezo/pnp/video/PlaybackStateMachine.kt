package com.valnezo.pnp.video

import com.google.android.exoplayer2.Player

/**
 * Simple (finite) state machine that manages whether the player should be playing or be paused at the end of transitions.
 */
class PlaybackStateMachine(
    private val player: Player,
    private val fullScreenOnly: Boolean,
    startStored: Boolean,
) {
    /**
     * Both starting states begin paused.
     */
    private var state: State = if (startStored) State.Store(false) else State.Idle(false)

    fun enterSmallScreen() {
        state.enterSmallScreen(fullScreenOnly).applyTransition()
    }

    fun exitSmallScreen() {
        // Exit transitions receive the current playWhenReady, while entry transitions receive only
        // fullScreenOnly.
        state.exitSmallScreen(player.playWhenReady).applyTransition()
    }

    fun enterFullScreen() {
        state.enterFullScreen(fullScreenOnly).applyTransition()
    }

    fun exitFullScreen() {
        state.exitFullScreen(player.playWhenReady).applyTransition()
    }

    private fun State.Transition.applyTransition() {
        // Every transition writes playWhenReady, even when unchanged, and the new state is stored
        // afterwards.
        player.playWhenReady = shouldPlay
        this@PlaybackStateMachine.state = this.state
    }
}
