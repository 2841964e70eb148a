/*
 * Hides the video surface at construction when the view's transparentBeforePlay attribute is set,
 * and shows it once playback is reported. This class never hides it again.
 */
package com.valnezo.pnp.video

import android.content.Context
import android.util.AttributeSet
import android.view.View

class TransparencyDelegate(
    private val context: Context,
    private val attrs: AttributeSet?,
    private val videoSurfaceView: View?
) {

    /**
     * Defaults to false. The typed array is recycled in finally even if reading throws.
     */
    private fun shouldBeTransparentBeforePlay(): Boolean =
        context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.PnpPlayerView,
            0, 0
        ).run {
            try {
                getBoolean(R.styleable.PnpPlayerView_transparentBeforePlay, false)
            } finally {
                recycle()
            }
        }

    init {
        // A null surface view leaves nothing to hide, so the attribute then has no effect.
        if (shouldBeTransparentBeforePlay() && videoSurfaceView != null) {
            videoSurfaceView.visibility = View.INVISIBLE
        }
    }

    fun onPlayerStateChanged(isPlaying: Boolean) {
        if (isPlaying) {
            videoSurfaceView?.visibility = View.VISIBLE
        }
    }
}
