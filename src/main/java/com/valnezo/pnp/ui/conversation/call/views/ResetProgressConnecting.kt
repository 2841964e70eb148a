/*
 * Halts any running animation on the connecting progress and snaps its value straight back to 0.
 */
package com.valnezo.pnp.ui.conversation.call.views

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

internal suspend fun resetProgressConnecting(progressConnecting: Animatable<Float, AnimationVector1D>) {
    progressConnecting.stop()
    progressConnecting.snapTo(0f)
}
