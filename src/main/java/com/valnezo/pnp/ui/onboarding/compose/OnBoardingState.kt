/*
 * Names the onboarding stages, VIDEOS through ENDING, in declared order.
 */
package com.valnezo.pnp.ui.onboarding.compose

enum class OnBoardingState {
    VIDEOS,
    TTS,
    CALLS,
    STORIES,
    ENDING
}
