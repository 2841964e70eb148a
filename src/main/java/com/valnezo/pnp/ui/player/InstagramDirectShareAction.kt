/*
 * Sets the social-share user tag, then calls directShare with the Instagram identifier.
 */
package com.valnezo.pnp.ui.player

internal class InstagramDirectShareAction(private val fragment: VideoPlayerFragment) : () -> Unit {
    override fun invoke() {
        fragment.mainModel.setUserTag("sharedVideoOnSocial")
        fragment.directShare("com.instagram.android")
    }
}
