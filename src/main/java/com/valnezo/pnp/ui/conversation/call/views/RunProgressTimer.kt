/*
 * Suspends the caller while the timer progress animates linearly to 1, so the call returns only
 * when the animation ends.
 */
package com.valnezo.pnp.ui.conversation.call.views

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import com.valnezo.pnp.ui.conversation.call.InteractionState

internal suspend fun runProgressTimer(
    progressTimer: Animatable<Float, AnimationVector1D>,
    conversationTag: String,
    isTalking: Boolean,
    interactionState: InteractionState?
) {
    // The tween duration is in milliseconds and runs in full from any start value; from 0,
    // progress reaches 0.5 at 5 s.
    progressTimer.animateTo(1f, tween(10_000, easing = LinearEasing))
    val isListeningToUser = {
        interactionState == InteractionState.LISTENING_TO_USER
    }
}
