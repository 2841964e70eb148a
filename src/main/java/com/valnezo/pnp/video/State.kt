/*
 * Models a video view's display mode as a small state machine. Each state overrides only the moves
 * it allows, and every other move throws IllegalStateException naming the current state. Each move
 * returns a Transition holding the next state and whether playback should run there. States that
 * carry a wasPlaying flag use it in that decision.
 */
package com.valnezo.pnp.video

sealed interface State {
    /**
     * shouldPlay tells the caller whether to play after switching to state.
     */
    data class Transition(val state: State, val shouldPlay: Boolean)

    fun enterFullScreen(isPlaying: Boolean): Transition = throw IllegalStateException(
        "Can not enter full screen in $this state!"
    )

    fun exitFullScreen(isPlaying: Boolean): Transition = throw IllegalStateException(
        "Can not exit full screen in $this state!"
    )

    fun enterSmallScreen(isPlaying: Boolean): Transition = throw IllegalStateException(
        "Can not enter small screen in $this state!"
    )

    fun exitSmallScreen(isPlaying: Boolean): Transition = throw IllegalStateException(
        "Can not exit small screen in $this state!"
    )

    /**
     * Full screen plays if the video is playing now or was before. Small screen always asks to
     * play, so Store(false).enterSmallScreen(false) still gives shouldPlay true.
     */
    class Store(private val wasPlaying: Boolean): State {
        override fun enterFullScreen(isPlaying: Boolean) =
            Transition(OnFullScreen, isPlaying || wasPlaying)

        override fun enterSmallScreen(isPlaying: Boolean) =
            Transition(OnSmallScreen, true)
    }

    /**
     * Same as Store for full screen, but entering small screen never asks to play.
     */
    class Idle(private val wasPlaying: Boolean): State {
        override fun enterFullScreen(isPlaying: Boolean) =
            Transition(OnFullScreen, isPlaying || wasPlaying)

        override fun enterSmallScreen(isPlaying: Boolean) =
            Transition(OnSmallScreen, false)
    }

    object OnSmallScreen: State {
        /**
         * Leaving small screen keeps the current playing flag in Idle and asks for no playback.
         */
        override fun exitSmallScreen(isPlaying: Boolean) = Transition(Idle(isPlaying), false)
    }

    object OnFullScreen: State {
        override fun exitFullScreen(isPlaying: Boolean) = Transition(ExitedFullScreen(isPlaying), false)
    }

    /**
     * ExitedFullScreen(true).enterSmallScreen(false) gives shouldPlay true, while
     * enterSmallScreen(true) gives false. So small screen resumes only a video that was playing
     * when full screen was left and is not playing now.
     */
    class ExitedFullScreen(private val wasPlaying: Boolean): State {
        override fun enterFullScreen(isPlaying: Boolean) =
            Transition(OnFullScreen, isPlaying)

        override fun enterSmallScreen(isPlaying: Boolean) =
            Transition(OnSmallScreen, wasPlaying && !isPlaying)
    }
}
