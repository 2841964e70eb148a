/*
 * Routes WhatsApp direct sharing through the fragment's anonymity check before it runs.
 */
package com.valnezo.pnp.ui.player

internal class WhatsAppShareAction(private val fragment: VideoPlayerFragment) : () -> Unit {
    override fun invoke() {
        fragment.checkIfAnonymous(WhatsAppDirectShareAction(fragment))
    }
}
