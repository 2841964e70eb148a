/*
 * Generic share callback: sets the user tag to sharedVideoOnSocial, then hands off to the
 * fragment's sharing delegate.
 */
package com.valnezo.pnp.ui.my_creations.videos_videocall

class ShareGenericAction(
    private val fragment: VideoPlayerFragment,
) : () -> Unit {


    override fun invoke() {
        fragment.mainModel.userTag = "sharedVideoOnSocial"
        fragment.sharingDelegate.onShareClicked()
    }
}
