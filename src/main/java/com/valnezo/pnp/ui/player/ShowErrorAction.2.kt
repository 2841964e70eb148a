/*
 * Turns a (Unit) -> Unit event callback into a call to the fragment's showError.
 */
package com.valnezo.pnp.ui.player

import com.valnezo.pnp.ui.helpers.showError

class ShowErrorAction(private val fragment: VideoPlayerFragment) : (Unit) -> Unit {
    override fun invoke(it: Unit) = fragment.showError()
}
