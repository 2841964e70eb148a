/*
 * Calls tab of the store: it shows the shared store folder layout with no video type set and, each
 * time the tab resumes, reports the "call_store" screen view.
 */
package com.valnezo.pnp.ui.store.callsVideocalls.tabs

import androidx.lifecycle.lifecycleScope
import com.valnezo.pnp.R
import com.valnezo.pnp.ui.helpers.pwScreenViewEvent
import com.valnezo.pnp.ui.store.AbstractStoreFolderFragment

class CallsTabFragment : AbstractStoreFolderFragment(
    layoutId = R.layout.fragment_store_folder,
    navigateActionId = R.id.action_parentCorner_to_store,
    videoType = null,
) {
    override val analyticScreenName: String
        get() = getString(R.string.call_tab_screen)

    override fun onResume() {
        super.onResume()
        // The event waits until the view lifecycle is at least STARTED.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            pwScreenViewEvent("call_store")
        }
    }
}
