/*
 * A full-area overlay with a themed background and a centered spinner that blocks touches to
 * everything beneath it. Making it visible fades the container in from transparent and pops the
 * spinner in from zero scale with an overshoot. Hiding it is immediate.
 */
package com.valnezo.pnp.ui.views

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout
import android.widget.ProgressBar
import com.valnezo.pnp.R
import com.valnezo.pnp.ui.helpers.colorFromAttribute

class OverlayProgressBar(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {
    private val progressBar: ProgressBar = ProgressBar(context)

    init {
        setBackgroundColor(context.colorFromAttribute(R.attr.colorBackgroundProgressBar))
        val params = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT)
        params.gravity = Gravity.CENTER
        addView(progressBar,params)
    }

    override fun setVisibility(visibility: Int) {
        // Alpha and scale are reset to 0 before super.setVisibility, so the overlay appears
        // already at its starting values and then animates.
        if (visibility==View.VISIBLE) {
            revealProgressBar()
            revealContainer()
        }
        super.setVisibility(visibility)
    }

    private fun revealContainer() {
        alpha = 0f
        animate().alpha(1f).start()
    }

    private fun revealProgressBar() {
        progressBar.scaleX = 0f
        progressBar.scaleY = 0f
        progressBar.animate()
            .scaleX(1f)
            .scaleY(1f)
            .setInterpolator(OvershootInterpolator())
            .start()
    }

    /**
     * Returning true consumes every touch, including those on the empty area, so nothing behind
     * the overlay receives them.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Swallowing all touch events
        return true
    }
}
