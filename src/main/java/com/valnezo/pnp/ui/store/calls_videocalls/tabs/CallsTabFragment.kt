/*
 * Calls tab of the store: sets up the shared folder fragment with null where the video-call tab
 * passes a video type, and logs a screen view on each resume.
 */
package com.valnezo.pnp.ui.store.calls_videocalls.tabs

import androidx.lifecycle.lifecycleScope
import com.valnezo.pnp.R
import com.valnezo.pnp.ui.helpers.pwScreenViewEvent
import com.valnezo.pnp.ui.store.AbstractStoreFolderFragment

class CallsTabFragment:
    AbstractStoreFolderFragment(
        R.layout.fragment_store_folder,
        R.id.action_parentCorner_to_store,
        null
    ) {

    override val analyticScreenName get() = getString(R.string.call_tab_screen)

    override fun onResume() {
        super.onResume()
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            pwScreenViewEvent("call_store")
        }
    }
}
