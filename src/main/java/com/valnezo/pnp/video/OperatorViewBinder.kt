/*
 * Remembers the preview view, full-screen view and operator, and on each arrival hands the player
 * with every present view to the operator. Nothing is bound until an operator is set.
 */
package com.valnezo.pnp.video

import com.google.android.exoplayer2.ExoPlayer
import com.valnezo.pnp.video.operator.PlayerOperator

class OperatorViewBinder(private val player: ExoPlayer) {
    private var preview: PlayerView? = null
    private var fullScreen: PlayerView? = null
    private var operator: PlayerOperator? = null

    fun onPreviewViewCreated(view: PlayerView) {
        preview = view
        bind()
    }

    fun onPreviewViewDestroyed() {
        preview = null
        // Destroying the preview releases the shared player, while destroying the full-screen view
        // only forgets it.
        player.release()
    }

    fun onFullScreenViewCreated(view: PlayerView) {
        fullScreen = view
        bind()
    }

    fun onFullScreenViewDestroyed() {
        fullScreen = null
    }

    fun onOperatorSet(operator: PlayerOperator) {
        this.operator = operator
        bind()
    }

    private fun bind() {
        preview?.let { view -> operator?.onViewBound(player, view) }
        fullScreen?.let { view -> operator?.onViewBound(player, view) }
    }
}
