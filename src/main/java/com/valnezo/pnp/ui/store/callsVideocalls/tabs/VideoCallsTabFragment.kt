/*
 * Video calls tab of the store: it shows the shared store folder layout limited to the VIDEO_CALL
 * video type and, each time the tab resumes, reports the "video_call_store" screen view.
 */
package com.valnezo.pnp.ui.store.callsVideocalls.tabs

import androidx.lifecycle.lifecycleScope
import com.valnezo.pnp.R
import com.valnezo.pnp.VideoType
import com.valnezo.pnp.ui.helpers.pwScreenViewEvent
import com.valnezo.pnp.ui.store.AbstractStoreFolderFragment

class VideoCallsTabFragment : AbstractStoreFolderFragment(
    layoutId = R.layout.fragment_store_folder,
    navigateActionId = R.id.action_parentCorner_to_store,
    videoType = VideoType.VIDEO_CALL
) {
    override val analyticScreenName: String
        get() = getString(R.string.videocall_tab_screen)

    override fun onResume() {
        super.onResume()
        // The event is only sent once the view lifecycle reaches STARTED.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            pwScreenViewEvent("video_call_store")
        }
    }
}
