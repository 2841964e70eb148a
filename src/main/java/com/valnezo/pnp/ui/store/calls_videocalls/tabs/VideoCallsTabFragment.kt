/*
 * Video-call tab of the store: sets up the shared folder fragment with the video-call type and
 * logs a screen view on each resume.
 */
package com.valnezo.pnp.ui.store.calls_videocalls.tabs

import androidx.lifecycle.lifecycleScope
import com.valnezo.pnp.R
import com.valnezo.pnp.VideoType
import com.valnezo.pnp.ui.helpers.pwScreenViewEvent
import com.valnezo.pnp.ui.store.AbstractStoreFolderFragment

class VideoCallsTabFragment :
    AbstractStoreFolderFragment(
        R.layout.fragment_store_folder,
        R.id.action_parentCorner_to_store,
        VideoType.VIDEO_CALL
    ) {

    override val analyticScreenName get() = getString(R.string.videocall_tab_screen)

    override fun onResume() {
        super.onResume()
        // Runs once the view lifecycle reaches STARTED and is cancelled along with the view.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            pwScreenViewEvent("video_call_store")
        }
    }
}
