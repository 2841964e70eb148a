/*
 * An overlay that centres a ProgressBar on a background colour taken from the theme and swallows
 * every touch so views beneath get none. Each time it is made visible, the container fades in
 * while the spinner scales up from zero with an overshoot.
 */
package com.valnezo.pnp.ui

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

class OverlayProgressBar(context: Context, attrs: AttributeSet) :
    FrameLayout(context, attrs) {

    private val progressBar = ProgressBar(context)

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

    init {
        setBackgroundColor(context.colorFromAttribute(R.attr.colorBackgroundProgressBar))
        // Wrap-content size with centre gravity keeps the spinner in the middle of the overlay.
        LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            gravity = Gravity.CENTER
            addView(progressBar, this)
        }
    }

    override fun setVisibility(visibility: Int) {
        // The animations restart on every VISIBLE call, even when already visible; other values
        // are applied with no animation.
        if (visibility == View.VISIBLE) {
            revealProgressBar()
            revealContainer()
        }
        super.setVisibility(visibility)
    }

    // Consume all touch events so they don't reach the views underneath

    override fun onTouchEvent(event: MotionEvent?) = true
}
