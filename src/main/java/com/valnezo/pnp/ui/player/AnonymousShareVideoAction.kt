/*
 * Defers share-video navigation to the fragment's anonymity check, passed in as its follow-up
 * action.
 */
package com.valnezo.pnp.ui.player

class AnonymousShareVideoAction(private val fragment: VideoPlayerFragment) : () -> Unit {
    override fun invoke() {
        fragment.checkIfAnonymous(ShareVideoNavigationAction(fragment))
    }
}
