/*
 * Stops the conversation timer's progress animation and sets it at once to 0, with no animated
 * return.
 */
package com.valnezo.pnp.ui.conversation.call.views

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

internal suspend fun resetProgressTimer(
    progressTimer: Animatable<Float, AnimationVector1D>,
    conversationTag: String
) {
    progressTimer.stop()
    progressTimer.snapTo(0f)
}
