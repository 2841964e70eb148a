/*
 * Plays one of two raw sounds, chosen by whether the isOpen flag passed in is true.
 */
package com.valnezo.pnp.ui.main

import com.valnezo.pnp.R
import com.valnezo.pnp.ui.helpers.playAudio

class OnCreateSoundLambda(private val activity: MainActivity) : (Boolean) -> Unit {
    override fun invoke(isOpen: Boolean) {
        activity.playAudio(if (isOpen) R.raw.pnp_santa_laugh else R.raw.pnp_shooting_star)
    }
}
