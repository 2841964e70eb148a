// Stands in for ExoPlayer's Cast extension (com.google.android.exoplayer:extension-cast, not served here): the player
// that plays on a Cast device. A Cast device can't be reached from this build, so no Cast session ever starts and,
// as a player, it offers no command (what the app asks of it is ignored, as by any player that allows none).
package com.google.android.exoplayer2.ext.cast

import android.os.Looper
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleBasePlayer
import com.google.android.gms.cast.framework.CastContext

class CastPlayer(private val castContext: CastContext) : SimpleBasePlayer(Looper.getMainLooper()) {

    private var sessionAvailabilityListener: SessionAvailabilityListener? = null

    /** Told when a Cast session starts or ends; none does here. */
    fun setSessionAvailabilityListener(listener: SessionAvailabilityListener?) {
        sessionAvailabilityListener = listener
    }

    override fun getState(): State = State.Builder().setAvailableCommands(Player.Commands.EMPTY).build()
}

interface SessionAvailabilityListener {
    fun onCastSessionAvailable()
    fun onCastSessionUnavailable()
}
