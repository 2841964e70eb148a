/*
 * Adapts a PlayerView to PlayerOwner by reading and writing the view's own player.
 */
package com.valnezo.pnp.video

import com.google.android.exoplayer2.Player

class PlayerOwnerImpl(val view: PlayerView) : PlayerOwner {
    override var player: Player?
        get() = view.player
        set(value) {
            view.player = value
        }
}
