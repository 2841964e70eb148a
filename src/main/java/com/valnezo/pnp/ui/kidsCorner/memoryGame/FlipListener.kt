package com.valnezo.pnp.ui.kidsCorner.memoryGame

import android.animation.ValueAnimator
import android.view.View

/**
 * Turns a memory card over as its animator runs: at 0 the [front] (the ornament side) faces the
 * player, at 1 the [back] (the picture side). The first half turns the front edge-on, the second
 * half brings the back round; the side that is turned away is hidden. Playing the animator in
 * reverse turns the card back.
 */
class FlipListener(
    private val front: View,
    private val back: View,
) : ValueAnimator.AnimatorUpdateListener {

    init {
        show(frontSide = true)
    }

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val value = animation.animatedValue as Float
        if (value < 0.5f) {
            front.rotationY = 180f * value
            show(frontSide = true)
        } else {
            back.rotationY = -180f * (1f - value)
            show(frontSide = false)
        }
    }

    private fun show(frontSide: Boolean) {
        front.visibility = if (frontSide) View.VISIBLE else View.INVISIBLE
        back.visibility = if (frontSide) View.INVISIBLE else View.VISIBLE
    }
}
