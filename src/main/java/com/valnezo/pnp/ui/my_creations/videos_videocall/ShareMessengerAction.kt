/*
 * Messenger share callback: sets the user tag to sharedVideoOnSocial, then asks the fragment to
 * share straight to that app's package.
 */
package com.valnezo.pnp.ui.my_creations.videos_videocall

class ShareMessengerAction(
    private val fragment: VideoPlayerFragment,
) : () -> Unit {


    override fun invoke() {
        fragment.mainModel.userTag = "sharedVideoOnSocial"
        fragment.directShare("com.facebook.orca")
    }

}
