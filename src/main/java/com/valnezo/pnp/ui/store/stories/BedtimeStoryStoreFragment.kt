/*
 * Bedtime-story store screen on the shared store-folder base: passes up its layout and navigation
 * action, forces portrait, and logs a screen view on each resume.
 */
package com.valnezo.pnp.ui.store.stories

import androidx.lifecycle.lifecycleScope
import com.valnezo.pnp.R
import com.valnezo.pnp.ui.helpers.pwScreenViewEvent
import com.valnezo.pnp.ui.orientation.ForcedScreenOrientation
import com.valnezo.pnp.ui.orientation.HasForcedOrientation
import com.valnezo.pnp.ui.store.AbstractStoreFolderFragment

class BedtimeStoryStoreFragment :
    AbstractStoreFolderFragment(
        R.layout.fragment_store_folder,
        R.id.action_parentCorner_to_store
    ), HasForcedOrientation {

    override val orientation: ForcedScreenOrientation
        get() = ForcedScreenOrientation.PORTRAIT
    override val analyticScreenName: String
        get() = getString(R.string.story_store_screen)

    override fun onResume() {
        super.onResume()
        // Scoped to the view lifecycle, so logging waits until started and is cancelled with the
        // view.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            pwScreenViewEvent("bedtime-story-store")
        }
    }
}
