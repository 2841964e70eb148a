/*
 * Runs the given callback each time the player starts playing.
 */
package com.valnezo.pnp.video

import com.google.android.exoplayer2.Player

class OnPlayListener(val listener: () -> Unit) :Player.Listener{
    override fun onIsPlayingChanged(isPlaying: Boolean) {
        if(isPlaying)
            listener()
    }
}
