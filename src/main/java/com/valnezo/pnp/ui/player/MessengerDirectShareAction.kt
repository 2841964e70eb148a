/*
 * Sets the social-share user tag, then calls directShare with the Messenger identifier.
 */
package com.valnezo.pnp.ui.player

internal class MessengerDirectShareAction(private val fragment: VideoPlayerFragment) : () -> Unit {
    override fun invoke() {
        fragment.mainModel.setUserTag("sharedVideoOnSocial")
        fragment.directShare("com.facebook.orca")
    }
}
