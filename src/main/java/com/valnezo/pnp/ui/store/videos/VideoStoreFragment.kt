/*
 * Video section of the store, built on the shared store folder base with the folder layout and a
 * navigation action.
 */
package com.valnezo.pnp.ui.store.videos

import androidx.lifecycle.lifecycleScope
import com.valnezo.pnp.R
import com.valnezo.pnp.ui.helpers.pwScreenViewEvent
import com.valnezo.pnp.ui.store.AbstractStoreFolderFragment

class VideoStoreFragment : AbstractStoreFolderFragment(R.layout.fragment_store_folder, R.id.action_parentCorner_to_store) {
    override val analyticScreenName: String
        get() = getString(R.string.video_store_screen)

    override fun onResume() {
        super.onResume()
        // Runs on the view lifecycle scope, so the "video-store" event fires once the view is
        // started, on every resume.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            pwScreenViewEvent("video-store")
        }
    }
}
