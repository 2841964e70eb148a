/*
 * Sets the social-share user tag, then calls directShare with Facebook's identifier.
 */
package com.valnezo.pnp.ui.player

class FacebookDirectShareAction(private val fragment: VideoPlayerFragment) : () -> Unit {
    override fun invoke() {
        fragment.mainModel.setUserTag("sharedVideoOnSocial")
        fragment.directShare("com.facebook.katana")
    }
}
