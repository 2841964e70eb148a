/*
 * Moves one Player between a small owner and a full-screen owner, and swaps a cast player in or
 * out on whichever owner holds a player. Opening full screen takes the small view's player, or the
 * default player if there is none, and clears the small view. Closing full screen hands that
 * player back.
 */
package com.valnezo.pnp.video

import com.google.android.exoplayer2.Player

class PlayerViewBinder(
    private val player: Player,
    private val castPlayer: Player?,
) {
    private var smallView: PlayerOwner? = null
    private var fullScreenView: PlayerOwner? = null

    fun onSmallViewCreated(view: PlayerOwner) {
        view.player = player
        smallView = view
    }

    fun onFullScreenCreated(view: PlayerOwner) {
        val currentPlayer = smallView?.player ?: player
        view.player = currentPlayer

        smallView?.player = null

        fullScreenView = view
    }

    fun onFullScreenDestroyed() {
        smallView?.player = fullScreenView?.player

        fullScreenView?.player = null
        fullScreenView = null
    }

    fun onSmallScreenDestroyed() {
        smallView?.player = null
        smallView = null
    }

    fun onCastCreated() {
        // The small view counts as active only while it holds a player; if neither owner exists,
        // nothing changes.
        if (smallView?.player != null) {
            smallView?.player = castPlayer
        } else {
            fullScreenView?.player = castPlayer
        }
    }

    fun onCastDestroyed() {
        if (smallView?.player != null) {
            smallView?.player = player
        } else {
            fullScreenView?.player = player
        }
    }
}
