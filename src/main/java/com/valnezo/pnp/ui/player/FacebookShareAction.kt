/*
 * Routes Facebook direct sharing through the fragment's anonymity check first.
 */
package com.valnezo.pnp.ui.player

class FacebookShareAction(private val fragment: VideoPlayerFragment) : () -> Unit {
    override fun invoke() {
        fragment.checkIfAnonymous(FacebookDirectShareAction(fragment))
    }
}
